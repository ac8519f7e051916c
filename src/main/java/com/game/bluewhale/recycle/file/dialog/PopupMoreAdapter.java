/*
 * RecyclerView adapter whose items are string resource ids. Each row inflates item_more and sets
 * its title from that id.
 */
package com.game.bluewhale.recycle.file.dialog;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.bluewhale.recycle.file.R;

public class PopupMoreAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public PopupMoreAdapter() {
        super(R.layout.item_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer integer) {
        // The Integer is used as a string resource id, so every item must name a valid string
        // resource or the lookup throws.
        baseViewHolder.setText(R.id.title, integer);
    }
}
