/*
 * Binds each ApkInfoBean to a list row: the row layout comes from the constructor, Glide loads the
 * icon value into the icon view, the name is set as text, and a mark view is shown only when
 * isBackup() is true.
 */
package com.game.bluewhale.recycle.file.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.model.ApkInfoBean;

import java.util.List;

public class ApkAdapter extends BaseQuickAdapter<ApkInfoBean , BaseViewHolder> {

    public ApkAdapter(@LayoutRes int resId, @Nullable List<ApkInfoBean> data) {
        super(resId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ApkInfoBean item ) {
        ImageView imageView = holder.getView(R.id.item_apk_icon);
        Glide.with(imageView).load(item.getApkIcon()).into(imageView);
        holder.setText(R.id.item_apk_name , item.getApkName());
        // Both branches set the mark's visibility because row views are recycled and would
        // otherwise keep the state of an earlier item.
        if (item.isBackup()){
            holder.getView(R.id.item_apk_mark).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.item_apk_mark).setVisibility(View.GONE);
        }
    }
}
