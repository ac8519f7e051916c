// Stand-in for androidx.recyclerview.widget.GridLayoutManager (recyclerview, an Android archive): RecyclerView lays
// its items out in rows of spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    /**
     * There is no SpanSizeLookup, so each item takes exactly one column.
     */
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
