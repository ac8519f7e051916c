/*
 * Holds typed references to the views of activity_main, handed in by the generated Impl's
 * constructor, plus the one bindable click listener that the Impl pushes onto the clickable views.
 * inflate and bind are the entry points. inflate goes through ViewDataBinding.inflateInternal with
 * this layout id, and bind maps an already inflated view through the data-binding mapper.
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

import com.game.bluewhale.recycle.file.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Data-binding base for activity_main. The login icon, the ten home buttons and the app-backup card all
 * get the one bindable click listener; the native ad view and the recycle-bin badge are only located.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor from the Impl's mapped array; none
   * is looked up again.
   */
  @NonNull
  public final RelativeLayout mainBackup;

  @NonNull
  public final RelativeLayout mainDocument;

  @NonNull
  public final RelativeLayout mainFree;

  @NonNull
  public final RelativeLayout mainMy;

  @NonNull
  public final RelativeLayout mainPhoto;

  @NonNull
  public final RelativeLayout mainRecycle;

  @NonNull
  public final RelativeLayout mainRefund;

  @NonNull
  public final RelativeLayout mainRepair;

  @NonNull
  public final RelativeLayout mainSubs;

  @NonNull
  public final ImageView mainToolbarLogin;

  @NonNull
  public final RelativeLayout mainVideo;

  /**
   * The Impl never sets a listener on the ad view; it is only located.
   */
  @NonNull
  public final TemplateView nativeAdView;

  /**
   * Found by id only; no binding expression writes to it.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Written by the Impl's setter, which also marks it dirty and requests a rebind. Assigning the
   * field directly skips both, so the views keep the old listener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainBackup, RelativeLayout mainDocument, RelativeLayout mainFree,
      RelativeLayout mainMy, RelativeLayout mainPhoto, RelativeLayout mainRecycle,
      RelativeLayout mainRefund, RelativeLayout mainRepair, RelativeLayout mainSubs,
      ImageView mainToolbarLogin, RelativeLayout mainVideo, TemplateView nativeAdView,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBackup = mainBackup;
    this.mainDocument = mainDocument;
    this.mainFree = mainFree;
    this.mainMy = mainMy;
    this.mainPhoto = mainPhoto;
    this.mainRecycle = mainRecycle;
    this.mainRefund = mainRefund;
    this.mainRepair = mainRepair;
    this.mainSubs = mainSubs;
    this.mainToolbarLogin = mainToolbarLogin;
    this.mainVideo = mainVideo;
    this.nativeAdView = nativeAdView;
    this.subtitleText = subtitleText;
  }

  /**
   * Implemented by the Impl; setVariable with BR.onClickListener reaches it as well.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload lets a caller pass its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's XML layout parameters take effect
    // only once it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil returns a view's existing binding if it has one. Otherwise the mapper checks
    // the tag layout/activity_main_0. The cast expects activity_main's binding to come back.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
