/*
 * Connects activity_main's mapped views to the one click listener through two dirty bits: 0x1
 * marks a new listener and 0x2 a full refresh. Setting the listener or invalidating requests a
 * rebind. executeBindings, run later by the binding framework, then takes and clears the flags
 * under the lock. If either bit is set, it gives the same listener to all eleven targets.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.file.BR;
import com.game.bluewhale.recycle.file.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are the listener targets, found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // The views found by id take slots 12 and 13, after the tagged ones; mapBindings is sized
        // 14 to hold slots 0 to 13.
        sViewsWithIds.put(R.id.subtitle_text, 12);
        sViewsWithIds.put(R.id.native_ad_view, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must stay one more than the highest slot used, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 11 is mainBackup,
        // slot 1 the login icon and slot 13 the ad view. The 0 means no observable fields are
        // tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mainBackup.setTag(null);
        this.mainDocument.setTag(null);
        this.mainFree.setTag(null);
        this.mainMy.setTag(null);
        this.mainPhoto.setTag(null);
        this.mainRecycle.setTag(null);
        this.mainRefund.setTag(null);
        this.mainRepair.setTag(null);
        this.mainSubs.setTag(null);
        this.mainToolbarLogin.setTag(null);
        this.mainVideo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root to this binding, so DataBindingUtil finds it later instead of binding the
        // view again.
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings applies the listener even if it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1. That is harmless, because
                // 0x2 alone passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether a new listener or a refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.clickListener has the same value, 1, so it lands here as well.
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
        // executeBindings reads this field when it runs, so only the latest listener set before
        // that run is applied.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks of BR.onClickListener; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed together under the lock. A listener set while the
            // views are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both bits, so either a new listener (0x1) or a refresh (0x2) updates all
        // eleven targets. A null listener removes theirs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mainBackup.setOnClickListener(onClickListener);
            this.mainDocument.setOnClickListener(onClickListener);
            this.mainFree.setOnClickListener(onClickListener);
            this.mainMy.setOnClickListener(onClickListener);
            this.mainPhoto.setOnClickListener(onClickListener);
            this.mainRecycle.setOnClickListener(onClickListener);
            this.mainRefund.setOnClickListener(onClickListener);
            this.mainRepair.setOnClickListener(onClickListener);
            this.mainSubs.setOnClickListener(onClickListener);
            this.mainToolbarLogin.setOnClickListener(onClickListener);
            this.mainVideo.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
