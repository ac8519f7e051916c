/*
 * Shows MediaFile rows with a name, a formatted size and a thumbnail or document icon, and adds a
 * multi-select state on top of them. The selection is stored in each MediaFile's selected flag
 * rather than in the adapter, so getSelectedPaths, getSelectedItems and isAllSelected all read it
 * back from getData(). A caller turns selectionMode on with setSelectionMode. toggleItemSelection
 * or toggleAllSelection then flip flags, refresh rows and report the all-selected state to the
 * registered listener, and turning the mode off clears every flag.
 */
package com.game.bluewhale.recycle.file.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.bluewhale.recycle.file.R;

import java.util.ArrayList;
import java.util.List;

import model.MediaFile;
import format.FileSizeFormatter;

public class MediaRestoreAdapter extends BaseQuickAdapter<MediaFile, BaseViewHolder> implements LoadMoreModule {

    /**
     * Called after each toggle with whether every item is now selected; it may stay null, and the
     * toggles check for that.
     */
    public OnSelectionChangedListener selectionListener;
    public boolean selectionMode = false;
    
    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean isAllSelected);
    }

    public MediaRestoreAdapter(){
        super(R.layout.item_restore_media);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaFile item) {
        String path = item.getProtectPath();
        String fileName = item.getFileName();
        long fileSize = item.getFileSize();

        holder.setText(R.id.media_name, fileName);
        holder.setText(R.id.media_size, FileSizeFormatter.format(fileSize));

        ImageView icon = holder.getView(R.id.media_icon);
        // File type 0 is shown with the document icon instead of a preview
        if (item.getFileType() == 0) {
            icon.setImageResource(R.drawable.ic_recover_doc);
        } else {
            Glide.with(getContext()).load(path).into(icon);
        }

        CheckBox checkBox = holder.getView(R.id.check_view);
        // Outside selection mode the checkbox is gone, so a recycled checkbox's old checked state
        // is never visible; it is only refreshed from the item while shown.
        checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        if (selectionMode) {
            checkBox.setChecked(item.isSelected());
        }
    }

    public List<String> getSelectedPaths() {
        List<MediaFile> list = getData();
        List<String> paths = new ArrayList<>(list.size());

        for (MediaFile item : list) {
            if (item.isSelected()) {
                paths.add(item.getProtectPath());
            }
        }

        return paths;
    }
    
    public List<MediaFile> getSelectedItems() {
        List<MediaFile> list = getData();
        List<MediaFile> selectedItems = new ArrayList<>(list.size());
        
        for (MediaFile item : getData()) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        
        return selectedItems;
    }
    
    public boolean isSelectionMode() {
        return selectionMode;
    }
    
    public boolean isAllSelected() {
        // Compares the adapter's item count with the number of flagged items in the data; an empty
        // list gives 0 == 0, so it reports true.
        int itemCount = getDefItemCount();
        int selectedCount = 0;

        for (MediaFile item : getData()) {
            if (item.isSelected()) {
                selectedCount++;
            }
        }

        return itemCount == selectedCount;
    }

    public void setSelectionMode(boolean enabled) {
        // Asking for the current mode again returns early, with no clearing and no refresh.
        if (enabled == selectionMode) {
            return;
        }
        
        selectionMode = enabled;
        
        // Leaving selection mode clears every flag, so the next session starts with nothing
        // selected and getSelectedPaths returns an empty list.
        if (!enabled) {
            for (MediaFile item : getData()) {
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }
        }

        // A full refresh is needed because the checkbox visibility of every row depends on
        // selectionMode.
        notifyDataSetChanged();
    }


    public void toggleItemSelection(int position) {
        // Ignored outside selection mode; positions at or past the end of the data are dropped
        // without a change.
        if (!selectionMode) return;

        List<MediaFile> list = getData();

        if (position >= list.size()) {
            return;
        }

        MediaFile item = list.get(position);
        
        item.setSelected(!item.isSelected());
        
        notifyItemChanged(position);

        if (selectionListener != null) {
            // isAllSelected recounts the whole list, so each single toggle costs one pass over the
            // data.
            selectionListener.onSelectionChanged(isAllSelected());
        }
    }

    public void toggleAllSelection() {
        // If everything is already selected this clears all, otherwise it selects all; e.g. with 3
        // of 5 selected newState is true and all 5 become selected. It does not check
        // selectionMode.
        boolean newState = !isAllSelected();
        
        for (MediaFile item : getData()) {
            item.setSelected(newState);
        }

        notifyDataSetChanged();

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(newState);
        }
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }
}
