/*
 * Concrete binding for activity_vip_second that maps the inflated views into a nine-slot array and
 * pushes the click listener onto backLayout and closeImage. dirtyFlags uses bit 0x1 for a listener
 * change and bit 0x2 for a full rebind. The setters set a bit and call requestRebind, and
 * executeBindings takes the bits under the same lock. The constructor ends with invalidateAll, so
 * the first pass applies the current listener even when it is null.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.file.BR;
import com.game.bluewhale.recycle.file.R;

public class ActivityVipSecondBindingImpl extends ActivityVipSecondBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 5 to 8 hold views found by id alone. For example, vip_refund_note goes to slot 8,
    // which the constructor passes on as refundNote.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vip_refund_title, 5);
    sViewsWithIds.put(R.id.vip_second_bottom, 6);
    sViewsWithIds.put(R.id.vip_refund_pay_tip, 7);
    sViewsWithIds.put(R.id.vip_refund_note, 8);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @Nullable
  public final IncludeVipPrivilegeBinding privilegeInclude;

  // State Field.
  public long dirtyFlags;

  public ActivityVipSecondBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivityVipSecondBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[8], (TextView) bindings[7],
        (TextView) bindings[5], (RelativeLayout) bindings[3], (RelativeLayout) bindings[6], (ImageView) bindings[1]
        );
    this.dirtyFlags = -1;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[2];
    this.contentLayout.setTag(null);
    // Null when slot 4 is empty after mapping; otherwise it is a separate binding built over that
    // included view.
    this.privilegeInclude = bindings[4] != null ? IncludeVipPrivilegeBinding.bind((View) bindings[4]) : null;
    this.backLayout.setTag(null);
    this.closeImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending 0x1 with 0x2. Both bits pass the 0x3 mask in executeBindings, so
        // the listener is still applied.
        dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // The views receive the listener only when executeBindings runs, not here.
      dirtyFlags |= 0x1L;
    }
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
    synchronized(this) {
      // Copying and clearing the flags in one locked step means a setter that runs during this
      // pass sets fresh bits for another pass, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      this.backLayout.setOnClickListener(onClickListener);
      this.closeImage.setOnClickListener(onClickListener);
    }
  }
}
