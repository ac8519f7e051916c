// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (recyclerview, an Android archive): RecyclerView
// lays its items out in one column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // The orientation is stored but not read, so HORIZONTAL still gives one column.
        this.orientation = orientation;
    }
}
