/*
 * Declares the data-binding contract for the fragment_scan layout: two view fields, for a native
 * ad template and a RecyclerView, plus a bindable click-listener variable. The static inflate and
 * bind factories go through ViewDataBinding, which uses a binding component to create the concrete
 * binding for this layout. When no component is given, the default from DataBindingUtil is used.
 * Subclasses implement setOnClickListener, and getClickListener reads back the stored field.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game.bluewhale.recycle.file.R;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class FragmentScanBinding extends ViewDataBinding {
  @NonNull
  public final TemplateView scanPhotoNativeView;

  @NonNull
  public final RecyclerView scanPhotoRecyclerView;

  @Bindable
  public View.OnClickListener mClickListener;

  public FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView scanPhotoNativeView, RecyclerView scanPhotoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanPhotoNativeView = scanPhotoNativeView;
    this.scanPhotoRecyclerView = scanPhotoRecyclerView;
  }

  /**
   * Implementations must store the value in mClickListener so that getClickListener can return it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_scan and maps the resulting tree to a binding.
    // attachToParent has its usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the binding mapper which binding to build for this view. The cast
    // assumes the view came from fragment_scan.
    return (FragmentScanBinding)bind(component, view, R.layout.fragment_scan);
  }
}
