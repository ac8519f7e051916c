/*
 * Declares the typed handle for the activity_vip_second layout: six view fields and a bindable
 * click listener, all supplied through the constructor by a concrete subclass. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_vip_second. Both
 * bind overloads end in ViewDataBinding's bind for that same layout. Overloads that take no
 * component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.file.R;

public abstract class ActivityVipSecondBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView refundNote;

  @NonNull
  public final TextView refundPayTip;

  @NonNull
  public final TextView refundTitle;

  /**
   * Holds the last listener given to setOnClickListener, and getOnClickListener reads it directly;
   * whether and when the views receive it is decided by the subclass.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Arguments arrive in a different order from the field declarations, with refundNote first and
   * closeImage last, so callers must follow this parameter list and not the field list.
   */
  public ActivityVipSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refundNote, TextView refundPayTip, TextView refundTitle, RelativeLayout backLayout,
      RelativeLayout bottomLayout, ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundNote = refundNote;
    this.refundPayTip = refundPayTip;
    this.refundTitle = refundTitle;
    this.backLayout = backLayout;
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
  }

  /**
   * Abstract, so the subclass decides how the stored listener reaches the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVipSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipSecondBinding>inflateInternal(inflater, R.layout.activity_vip_second, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // root to a hierarchy itself.
    return ViewDataBinding.<ActivityVipSecondBinding>inflateInternal(inflater, R.layout.activity_vip_second, null, false, component);
  }

  public static ActivityVipSecondBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipSecondBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipSecondBinding)bind(component, view, R.layout.activity_vip_second);
  }
}
