// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule: an adapter that implements it has a
// BaseLoadMoreModule (getLoadMoreModule()).
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
