/*
 * Concrete binding for fragment_scan. mapBindings walks the root and fills a three-slot array,
 * with the root at index 0 and the two views carrying IDs at the indices set in sViewsWithIds. The
 * second constructor passes those views to the superclass. Dirty flags track pending work:
 * invalidateAll sets them and requests a rebind, and executeBindings clears them without touching
 * any view.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game.bluewhale.recycle.file.BR;
import com.game.bluewhale.recycle.file.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class FragmentScanBindingImpl extends FragmentScanBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view IDs to slots in the bindings array: the recycler view goes to 1 and the native
    // view to 2, while slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scan_photo_recycler_view, 1);
    sViewsWithIds.put(R.id.scan_photo_native_view, 2);
  }
  @NonNull
  public final RelativeLayout mboundView0;

  public FragmentScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable local fields. With none, onFieldChange has nothing to
    // track and returns false.
    super(bindingComponent, root, 0
        , (TemplateView) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag attaches this binding to the root view, so a later lookup on the same view can
    // find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings report true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // Returns false for unknown variable IDs, so callers can tell the variable does not belong to
    // this layout. A clickListener value of the wrong type throws ClassCastException.
    if (BR.clickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener ClickListener) {
    // Only stores the listener; no dirty flag is set and no rebind is requested.
    this.mClickListener = ClickListener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flags under the lock is the whole of this method; no view is updated.
      mDirtyFlags = 0;
    }
  }
  /**
   * Set to all ones just after the superclass constructor returns, then replaced by invalidateAll
   * in the constructor body. Every shown read and write of it happens inside synchronized(this).
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
