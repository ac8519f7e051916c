/*
 * Declares the typed views of activity_scan and the static ways to obtain a binding for it. The
 * inflate overloads end in ViewDataBinding.inflateInternal with the layout id and bind casts the
 * base bind's result, so callers get the subclass the data-binding library picks for this layout.
 * The bindable click listener is stored here while the subclass setter stores it and flags the
 * back button for rebinding.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.file.R;

/**
 * Data-binding base for activity_scan: the back button gets the bindable click listener, the title is
 * set by the scan type and the container hosts the scan fragment.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scanBack;

  @NonNull
  public final FrameLayout scanContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getOnClickListener; only the subclass setter also requests a rebind, so writing the
   * field directly leaves the back button unchanged.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView scanBack, FrameLayout scanContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanBack = scanBack;
    this.scanContainer = scanContainer;
    this.titleText = titleText;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches the tree to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout_ attributes are not applied until the view is added
    // somewhere.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for R.layout.activity_scan, which is why the cast to this type
    // holds.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
