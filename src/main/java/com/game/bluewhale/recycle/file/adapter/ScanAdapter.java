/*
 * Binds ScanFileBean items to a row that holds either a document layout or an image layout, chosen
 * by comparing the file type with VipManager.documentType. Documents show their name and a date
 * built from getFileDate() as milliseconds. Other files show a size from formatFileSize, an image
 * that Glide loads from the file path with a transition option built from a TransitionFactory, and
 * a mark when isRecovery() is true.
 */
package com.game.bluewhale.recycle.file.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.model.ScanFileBean;
import com.game.bluewhale.recycle.file.utils.VipManager;

import options.ImageTransitions;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import transition.TransitionFactory;

public class ScanAdapter extends BaseQuickAdapter<ScanFileBean, BaseViewHolder> {

    public Activity activity ;

    public ScanAdapter(@LayoutRes int resId, @Nullable List<ScanFileBean> data , Activity activity){
        super(resId, data);
        this.activity = activity;
    }

    public static String formatFileSize(long size) {
        NumberFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        
        // Sizes strictly above 1048576 bytes (1024 × 1024) print as MB with two decimals and all
        // others as KB; e.g. 2097152 gives "2.00MB", while exactly 1048576 gives "1024.00KB".
        if (size > 1048576) {
            fileSizeString = df.format((float) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((float) size / 1024) + "KB";
        }
        
        return fileSizeString;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ScanFileBean item) {
        // Each branch shows its own layout and hides the other, because a recycled row may have
        // been bound to the other kind before.
        if (item.getFileType().equals(VipManager.documentType)){
            holder.setVisible(R.id.document_layout, true);
            holder.setGone(R.id.item_scan_image_layout , true);
            holder.setText(R.id.document_name , item.getFileName());
            // A new formatter is made on each bind and uses the device's default time zone and
            // locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            holder.setText(R.id.document_time , sdf.format(new Date(item.getFileDate())));
        }else {
            holder.setVisible(R.id.item_scan_image_layout, true);
            holder.setGone(R.id.document_layout, true);
            holder.setText(R.id.item_scan_size,formatFileSize(item.getFileSize()));
            ImageView imageView = holder.getView(R.id.item_scan_image);
            TransitionFactory.Builder crossFadeBuilder = new TransitionFactory.Builder();
            crossFadeBuilder.enabled = true;
            TransitionFactory crossFadeFactory = crossFadeBuilder.build();
            Glide.with(imageView).u().load(item.getFilePath()).H1(ImageTransitions.of(crossFadeFactory)).into(imageView);
            if (item.isRecovery()){
                holder.getView(R.id.item_scan_mark).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.item_scan_mark).setVisibility(View.GONE);
            }
            // Making the layout non-clickable lets taps fall through to the row instead of being
            // consumed by this layout.
            holder.getView(R.id.item_scan_image_layout).setClickable(false);
        }
    }

}
