/*
 * Declares the typed views of activity_media_viewer and the static ways to obtain a binding for
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with the layout id, and bind
 * casts what the base bind returns, so callers always get the concrete subclass the data-binding
 * library picks for this layout. The click listener lives in a bindable field here, while its
 * setter is left to the subclass, which also marks the views for rebinding.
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
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Data-binding base for activity_media_viewer: the back and restore buttons get the bindable click
 * listener, the player view shows the video and the status layout is padded below the status bar.
 */
public abstract class ActivityMediaViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mediaViewBack;

  @NonNull
  public final TextView mediaViewRestore;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout statusLayout;

  /**
   * Only read here, by getOnClickListener; the subclass setter writes it and flags a rebind, so
   * assigning this field directly would never reach the buttons.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public ActivityMediaViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mediaViewBack, TextView mediaViewRestore, PlayerView playerView,
      RelativeLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaViewBack = mediaViewBack;
    this.mediaViewRestore = mediaViewRestore;
    this.playerView = playerView;
    this.statusLayout = statusLayout;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component; the tree is added to root only when root is non-null
    // and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaViewerBinding>inflateInternal(inflater, R.layout.activity_media_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root element's layout_ attributes are not turned into layout params until
    // the view is added somewhere.
    return ViewDataBinding.<ActivityMediaViewerBinding>inflateInternal(inflater, R.layout.activity_media_viewer, null, false, component);
  }

  public static ActivityMediaViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for R.layout.activity_media_viewer, which is why the result can be
    // cast to this type.
    return (ActivityMediaViewerBinding)bind(component, view, R.layout.activity_media_viewer);
  }
}
