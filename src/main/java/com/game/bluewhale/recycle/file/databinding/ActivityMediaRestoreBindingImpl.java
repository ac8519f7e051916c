/*
 * Connects the recycle-bin screen's inflated view tree to the typed view fields of
 * ActivityMediaRestoreBinding. The first constructor asks ViewDataBinding.mapBindings to gather
 * the views into an 11-slot array, placed by the ids in sViewsWithIds, and the second hands those
 * slots to the base constructor with slot 0 as the root. The layout has no variables and no
 * observed fields, so executeBindings only clears the dirty flags and no view is ever written by
 * this binding.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.myView.MediaItemView;
import com.google.android.ads.nativetemplates.TemplateView;

public class ActivityMediaRestoreBindingImpl extends ActivityMediaRestoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * A nonzero value means a rebind is pending: invalidateAll sets it to 1, executeBindings sets
     * it back to 0, and hasPendingBindings reports it.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityMediaRestoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the slot count: the root in slot 0 plus slots 1 to 10 from sViewsWithIds, so
        // any slot put there must stay below 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityMediaRestoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[9], (TextView) bindings[8], (ImageView) bindings[2],
                (MediaItemView) bindings[4], (MediaItemView) bindings[3], (MediaItemView) bindings[6],
                (MediaItemView) bindings[5], (TemplateView) bindings[10], (ImageView) bindings[1],
                (RecyclerView) bindings[7]);

        mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it; setRootTag then
        // stores this binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        // Slot numbers must match the indexes the constructor casts: recycler_view is put in slot
        // 7, which becomes the RecyclerView argument, and native_ads_view in slot 10 becomes the
        // TemplateView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_back, 1);
        sViewsWithIds.put(R.id.ic_more, 2);
        sViewsWithIds.put(R.id.item_recover, 3);
        sViewsWithIds.put(R.id.item_delete, 4);
        sViewsWithIds.put(R.id.item_share, 5);
        sViewsWithIds.put(R.id.item_select_all, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.action_container, 9);
        sViewsWithIds.put(R.id.native_ads_view, 10);
    }

    @Override
    public void invalidateAll() {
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
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
