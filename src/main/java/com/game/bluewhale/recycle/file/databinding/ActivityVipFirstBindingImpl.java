/*
 * Concrete binding for activity_vip_first: it resolves every view of the inflated layout into an
 * index-keyed array, passes the entries to the parent constructor, and applies the single bindable
 * click listener to closeButton and actionLayout. Its state is a dirty-flag word guarded by
 * synchronizing on the instance. setOnClickListener and invalidateAll set bits and request a
 * rebind; executeBindings later takes and clears the bits and pushes the listener to the views. No
 * observable fields or included layouts are tracked, so the setter and invalidateAll are how this
 * class schedules work.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.file.BR;
import com.game.bluewhale.recycle.file.R;

public class ActivityVipFirstBindingImpl extends ActivityVipFirstBinding {

    /**
     * Null because this layout includes no child binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array.
     * Slots 0 to 2 are left for the root, closeButton and actionLayout, which mapBindings finds by
     * their binding tags instead. Example: R.id.vip_start_ads is stored at 16, so the constructor
     * reads bindings[16] as adsLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_start_top, 3);
        sViewsWithIds.put(R.id.vip_start_title, 4);
        sViewsWithIds.put(R.id.vip_start_title_sub, 5);
        sViewsWithIds.put(R.id.vip_start_scan, 6);
        sViewsWithIds.put(R.id.vip_start_scan_logo, 7);
        sViewsWithIds.put(R.id.vip_start_free, 8);
        sViewsWithIds.put(R.id.vip_start_free_logo, 9);
        sViewsWithIds.put(R.id.vip_start_photo, 10);
        sViewsWithIds.put(R.id.vip_start_photo_logo, 11);
        sViewsWithIds.put(R.id.vip_start_video, 12);
        sViewsWithIds.put(R.id.vip_start_video_logo, 13);
        sViewsWithIds.put(R.id.vip_start_refund, 14);
        sViewsWithIds.put(R.id.vip_start_refund_logo, 15);
        sViewsWithIds.put(R.id.vip_start_ads, 16);
        sViewsWithIds.put(R.id.vip_start_ads_logo, 17);
        sViewsWithIds.put(R.id.vip_start_base, 18);
        sViewsWithIds.put(R.id.vip_start_base_text, 19);
        sViewsWithIds.put(R.id.vip_start_base_scan, 20);
        sViewsWithIds.put(R.id.vip_start_base_free, 21);
        sViewsWithIds.put(R.id.vip_start_base_photo, 22);
        sViewsWithIds.put(R.id.vip_start_base_video, 23);
        sViewsWithIds.put(R.id.vip_start_base_refund, 24);
        sViewsWithIds.put(R.id.vip_start_base_no_ads, 25);
        sViewsWithIds.put(R.id.vip_start_pro, 26);
        sViewsWithIds.put(R.id.vip_start_pro_text, 27);
        sViewsWithIds.put(R.id.vip_start_pro_scan, 28);
        sViewsWithIds.put(R.id.vip_start_pro_free, 29);
        sViewsWithIds.put(R.id.vip_start_pro_photo, 30);
        sViewsWithIds.put(R.id.vip_start_pro_video, 31);
        sViewsWithIds.put(R.id.vip_start_pro_refund, 32);
        sViewsWithIds.put(R.id.vip_start_pro_no_ads, 33);
        sViewsWithIds.put(R.id.vip_start_bottom, 34);
        sViewsWithIds.put(R.id.vip_start_pay_tip, 35);
        sViewsWithIds.put(R.id.vip_start_note, 36);
    }

    /**
     * The layout's root view, kept here because the parent class has no field for it.
     */
    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full refresh. The initial all-ones value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityVipFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the size of the bindings array: one more than 36, the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Each argument is cast from a fixed array slot into the parent's fixed parameter order, so
     * both the slot and the position must be right. A wrong index gives a ClassCastException or a
     * field that points at the wrong view.
     */
    public ActivityVipFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags mapBindings used to locate these three views; once the
        // references are stored, the tags are no longer needed.
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        this.actionLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first pass so the current listener, still null here, is applied to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; executeBindings treats it like a listener change
                // because both bits fall under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any flag bit is set; with no included bindings there are
        // no children to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.onClickListener, so generic callers know the
        // variable did not apply. A value that is not a View.OnClickListener makes the cast throw.
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The value is stored before bit 0x1 is set under the lock, so a pass that reads the bit
        // also sees the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.onClickListener are told at once, while the views change only when the
        // scheduled pass runs.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding tracks no observable objects (local field count 0), so
        // no field change can mark it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost. Example: after
        // setOnClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so both views get the
        // listener and mDirtyFlags is back at 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Either bit leads to the same two setter calls; when the flags are 0, the views keep
        // whatever listener they have.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(onClickListener);
            this.actionLayout.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
