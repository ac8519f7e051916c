// Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreModule: when the adapter's last row is
// bound (the list reached its end) and the last page was complete, asks its listener for the next
// page, once, on the main looper; loadMoreComplete allows the next request, loadMoreEnd stops them
// until the adapter's list is set anew.
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Shows no footer row and has no failed state, while BRVAH's module adds a load-more row for
 * loading, end and retry.
 */
public class BaseLoadMoreModule {
    private enum Status { COMPLETE, LOADING, END }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadMoreListener listener;
    private Status status = Status.COMPLETE;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void loadMoreComplete() {
        status = Status.COMPLETE;
    }

    public void loadMoreEnd() {
        status = Status.END;
    }

    /** The adapter bound its last row. */
    public void onLastItemBound() {
        handler.post(() -> {
            if (listener != null && status == Status.COMPLETE) {
                status = Status.LOADING;
                listener.onLoadMore();
            }
        });
    }

    /** The adapter's list was replaced. */
    public void reset() {
        status = Status.COMPLETE;
    }
}
