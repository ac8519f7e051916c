// Stand-in for BaseRecyclerViewAdapterHelper's OnLoadMoreListener: the list wants its next page.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
