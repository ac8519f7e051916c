// Stand-in for androidx.recyclerview.widget.DividerItemDecoration (recyclerview, an Android archive): draws the
// theme's list divider (android:listDivider) below each item of the column and leaves room for it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final Drawable divider;

    /** RecyclerView here lays items out in a column, so the divider always goes below each item. */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    private int height() {
        return divider == null ? 0 : Math.max(0, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent) {
        outRect.set(0, 0, 0, height());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The child's translation is not added, unlike the library, which moves the divider
            // with an animating item.
            int top = child.getBottom() + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height());
            divider.draw(c);
        }
    }
}
