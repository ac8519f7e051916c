/*
 * Concrete binding for custom_image_viewer that maps the root, close image and restore button into
 * a three-slot array and hands the last two to the base class. No bindable value drives any view
 * here: setOnClickListener only stores the listener, and executeBindings only clears dirtyFlags.
 * invalidateAll and hasPendingBindings still follow the usual flag protocol. A rebind request
 * after construction therefore runs one pass that does nothing but reset the flags.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.file.BR;
import com.game.bluewhale.recycle.file.R;

public class CustomImageViewerBindingImpl extends CustomImageViewerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 becomes closeImage and slot 2 becomes restoreButton in the constructor; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.image_viewer_close, 1);
    sViewsWithIds.put(R.id.image_viewer_restore, 2);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  // State Field.
  public long dirtyFlags;

  public CustomImageViewerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CustomImageViewerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[2]
        );
    this.dirtyFlags = -1;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Sets no dirty bit and requests no rebind, so hasPendingBindings is unaffected. The listener
    // can be read back only through getOnClickListener.
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resets every bit, including the 0x2 left by invalidateAll, so hasPendingBindings returns
    // false afterwards.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
