/*
 * Concrete binding for activity_vip_offer: it resolves every view of the inflated layout into an
 * index-keyed array, passes the entries to the parent constructor, and applies the single bindable
 * click listener to closeButton, offerLayout and actionLayout. A dirty-flag word, guarded by
 * synchronizing on the instance, links the two halves. setOnClickListener and invalidateAll set
 * bits and request a rebind, and executeBindings later takes and clears them before updating the
 * views. With no observable fields or included layouts, the setter and invalidateAll are how this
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

public class ActivityVipOfferBindingImpl extends ActivityVipOfferBinding {

    /**
     * Null because this layout includes no child binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array.
     * Slots 0 to 3 are left for the root, closeButton, actionLayout and offerLayout, which
     * mapBindings finds by their binding tags. Example: R.id.vip_rec_offer_tip is stored at 37, so
     * the constructor reads bindings[37] as offerTipText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_rec_top, 4);
        sViewsWithIds.put(R.id.vip_rec_title, 5);
        sViewsWithIds.put(R.id.vip_rec_title_sub, 6);
        sViewsWithIds.put(R.id.vip_rec_scan, 7);
        sViewsWithIds.put(R.id.vip_rec_scan_logo, 8);
        sViewsWithIds.put(R.id.vip_rec_free, 9);
        sViewsWithIds.put(R.id.vip_rec_free_logo, 10);
        sViewsWithIds.put(R.id.vip_rec_photo, 11);
        sViewsWithIds.put(R.id.vip_rec_photo_logo, 12);
        sViewsWithIds.put(R.id.vip_rec_video, 13);
        sViewsWithIds.put(R.id.vip_rec_video_logo, 14);
        sViewsWithIds.put(R.id.vip_rec_refund, 15);
        sViewsWithIds.put(R.id.vip_rec_refund_logo, 16);
        sViewsWithIds.put(R.id.vip_rec_ads, 17);
        sViewsWithIds.put(R.id.vip_rec_ads_logo, 18);
        sViewsWithIds.put(R.id.vip_rec_base, 19);
        sViewsWithIds.put(R.id.vip_rec_base_text, 20);
        sViewsWithIds.put(R.id.vip_rec_base_scan, 21);
        sViewsWithIds.put(R.id.vip_rec_base_free, 22);
        sViewsWithIds.put(R.id.vip_rec_base_photo, 23);
        sViewsWithIds.put(R.id.vip_rec_base_video, 24);
        sViewsWithIds.put(R.id.vip_rec_base_refund, 25);
        sViewsWithIds.put(R.id.vip_rec_base_no_ads, 26);
        sViewsWithIds.put(R.id.vip_rec_pro, 27);
        sViewsWithIds.put(R.id.vip_rec_pro_text, 28);
        sViewsWithIds.put(R.id.vip_rec_pro_scan, 29);
        sViewsWithIds.put(R.id.vip_rec_pro_free, 30);
        sViewsWithIds.put(R.id.vip_rec_pro_photo, 31);
        sViewsWithIds.put(R.id.vip_rec_pro_video, 32);
        sViewsWithIds.put(R.id.vip_rec_pro_refund, 33);
        sViewsWithIds.put(R.id.vip_rec_pro_no_ads, 34);
        sViewsWithIds.put(R.id.vip_rec_bottom, 35);
        sViewsWithIds.put(R.id.vip_rec_pay_tip, 36);
        sViewsWithIds.put(R.id.vip_rec_offer_tip, 37);
        sViewsWithIds.put(R.id.vip_rec_note, 38);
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

    public ActivityVipOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the size of the bindings array: one more than 38, the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Each argument is cast from a fixed array slot into the parent's fixed parameter order. Here
     * offerLayout comes from tag slot 3 and offerTipText from id slot 37; a wrong index gives a
     * ClassCastException or a field that points at the wrong view.
     */
    public ActivityVipOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags mapBindings used to locate these four views; once the references
        // are stored, the tags are no longer needed.
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        this.offerLayout.setTag(null);
        this.actionLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first pass so the current listener, still null here, is applied to all three
        // clickable views.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a listener set mid-pass sets fresh
        // bits and schedules another pass instead of being dropped. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so all three views receive the
        // current listener and mDirtyFlags returns to 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Either bit leads to the same three setter calls; when the flags are 0, the views keep
        // whatever listener they have.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(onClickListener);
            this.offerLayout.setOnClickListener(onClickListener);
            this.actionLayout.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
