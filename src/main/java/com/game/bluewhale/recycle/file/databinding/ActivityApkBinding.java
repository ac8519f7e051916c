/*
 * Declares the data-binding type for the activity_apk layout. It holds the back button, recycler
 * view, title and toolbar views, plus a bindable click listener that the concrete subclass
 * applies. The static inflate and bind methods route through ViewDataBinding with the default
 * binding component and the activity_apk layout id. Callers then use the returned object's fields
 * instead of looking views up themselves.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game.bluewhale.recycle.file.R;

public abstract class ActivityApkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView apkBack;

  @NonNull
  public final RecyclerView apkRecyclerView;

  @NonNull
  public final TextView apkTitle;

  @NonNull
  public final RelativeLayout apkToolbar;

  /**
   * Holds the listener last passed to setOnClickListener; views pick it up only when the subclass
   * executes its bindings.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView apkBack, RecyclerView apkRecyclerView, TextView apkTitle,
      RelativeLayout apkToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apkBack = apkBack;
    this.apkRecyclerView = apkRecyclerView;
    this.apkTitle = apkTitle;
    this.apkToolbar = apkToolbar;
  }

  /**
   * The concrete binding implements this: it stores the listener, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_apk and returns its binding; with attachToRoot true the layout is also
    // added to root. The deprecated overloads take an explicit binding component.
    return ViewDataBinding.<ActivityApkBinding>inflateInternal(inflater, R.layout.activity_apk, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApkBinding>inflateInternal(inflater, R.layout.activity_apk, null, false, component);
  }

  /**
   * Wraps an already inflated activity_apk view using the default binding component.
   */
  public static ActivityApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApkBinding)bind(component, view, R.layout.activity_apk);
  }
}
