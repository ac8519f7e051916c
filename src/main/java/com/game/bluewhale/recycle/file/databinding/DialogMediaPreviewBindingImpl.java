/*
 * Supplies a concrete media preview binding that has no variables and no expressions. The
 * constructor asks ViewDataBinding.mapBindings to gather the root and nine views into a 10-slot
 * array, placing each view by the static sViewsWithIds table, then hands the slots to the
 * superclass. The dirty-flag methods only track whether a rebind was requested, and
 * executeBindings has nothing to apply beyond clearing that flag.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.common.widget_view.pictureview.PhotoView;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.myView.MediaItemView;

public class DialogMediaPreviewBindingImpl extends DialogMediaPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1. Any nonzero
     * value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogMediaPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: slot 0 for the root layout plus slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogMediaPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the numbers in sViewsWithIds, not in parameter order. For example,
        // file_delete_time maps to 6, so bindings[6] becomes fileDeleteTime, the first view
        // argument.
        super(bindingComponent, root, 0,
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5],
                (MediaItemView) bindings[8], (MediaItemView) bindings[7], (MediaItemView) bindings[9],
                (PhotoView) bindings[3], (CardView) bindings[1], (VideoView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Records this binding on the root view so it can be found from the view later.
        // invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_scroll_view, 1);
        sViewsWithIds.put(R.id.media_video, 2);
        sViewsWithIds.put(R.id.media_img, 3);
        sViewsWithIds.put(R.id.file_oringal_path, 4);
        sViewsWithIds.put(R.id.file_size, 5);
        sViewsWithIds.put(R.id.file_delete_time, 6);
        sViewsWithIds.put(R.id.item_recover, 7);
        sViewsWithIds.put(R.id.item_delete, 8);
        sViewsWithIds.put(R.id.item_share, 9);
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes here and in executeBindings consistent with reads in
        // hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable ID and stores nothing, because no field here holds a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never requests a rebind. With a local field count
        // of 0, none are observed anyway.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
