// Stand-in for androidx.recyclerview.widget.RecyclerView (recyclerview, an Android archive): a plain ViewGroup
// that creates and binds a holder for every item of its adapter and lays the item views out top to bottom, in
// rows of the GridLayoutManager's span count (one column otherwise), with the item decorations' offsets and
// drawing. The adapter's notify calls rebind or insert the holders concerned, or rebuild them all. It
// does not recycle or scroll.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(@Nullable Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
            this.adapter.onDetachedFromRecyclerView(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public void setLayoutManager(@Nullable LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void addItemDecoration(@NonNull ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
    }

    private void rebuild() {
        for (ViewHolder holder : holders) {
            holder.owner = null;
        }
        holders.clear();
        removeAllViews();
        if (adapter != null) {
            insert(0, adapter.getItemCount());
        }
    }

    @SuppressWarnings("unchecked")
    private void insert(int start, int count) {
        for (int position = start; position < start + count; position++) {
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = adapter.onCreateViewHolder(this, viewType);
            holder.itemViewType = viewType;
            holder.owner = this;
            holders.add(position, holder);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView, position);
        }
    }

    @SuppressWarnings("unchecked")
    private void change(int start, int count) {
        for (int position = start; position < start + count && position < holders.size(); position++) {
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    private int spanCount() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
    }

    private Rect offsets(View child) {
        Rect offsets = new Rect();
        Rect one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            decoration.getItemOffsets(one, child, this);
            offsets.left += one.left;
            offsets.top += one.top;
            offsets.right += one.right;
            offsets.bottom += one.bottom;
        }
        return offsets;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int spans = spanCount();
        int column = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / spans);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        // Every item is measured and laid out, whether on screen or not, unlike the library, which
        // lays out only the items that fit in view.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect offsets = offsets(child);
            child.measure(
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(column, MeasureSpec.EXACTLY),
                            lp.leftMargin + lp.rightMargin + offsets.left + offsets.right, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            lp.topMargin + lp.bottomMargin + offsets.top + offsets.bottom, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    + offsets.top + offsets.bottom);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spanCount();
        int column = Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight()) / spans);
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect offsets = offsets(child);
            int left = getPaddingLeft() + (i % spans) * column + lp.leftMargin + offsets.left;
            int childTop = top + lp.topMargin + offsets.top;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    + offsets.top + offsets.bottom);
            if (i % spans == spans - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                // Every holder is dropped and recreated, so onCreateViewHolder runs again for each
                // item; the library reuses holders through its recycled view pool.
                recyclerView.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (recyclerView != null) {
                // Rebinds the existing holders at once, inside the caller's call; the library
                // defers the rebind to its next layout pass.
                recyclerView.change(positionStart, itemCount);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            if (recyclerView != null) {
                // Holders are created, bound and added right away, and holders after the insert
                // are not rebound; the library applies inserts in its next layout pass.
                recyclerView.insert(positionStart, itemCount);
            }
        }
    }

    public abstract static class ViewHolder {
        @NonNull
        public final View itemView;
        private RecyclerView owner;
        private int itemViewType;

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : owner.holders.indexOf(this);
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent) {
        }

        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        }
    }
}
