/*
 * Declares the typed handle for the custom_image_viewer layout: a close image, a restore button
 * and a bindable click listener, all supplied through the constructor by a concrete subclass.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.custom_image_viewer. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.file.R;

public abstract class CustomImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Button restoreButton;

  /**
   * Last listener given to setOnClickListener; whether it reaches closeImage or restoreButton is
   * left to the subclass.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public CustomImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, Button restoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.restoreButton = restoreButton;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static CustomImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, the inflated view comes back unattached whatever attachToRoot says.
   */
  @NonNull
  public static CustomImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomImageViewerBinding>inflateInternal(inflater, R.layout.custom_image_viewer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<CustomImageViewerBinding>inflateInternal(inflater, R.layout.custom_image_viewer, null, false, component);
  }

  public static CustomImageViewerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which picks the binding for the given layout id.
   */
  @Deprecated
  public static CustomImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomImageViewerBinding)bind(component, view, R.layout.custom_image_viewer);
  }
}
