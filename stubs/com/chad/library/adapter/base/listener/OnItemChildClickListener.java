// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener: a child of a row, among the
// adapter's child click ids, was clicked.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
