/*
 * Gives typed, final references to ten views of activity_media_restore, passed in by the generated
 * Impl once the layout is mapped. Callers get an instance through inflate, which inflates
 * R.layout.activity_media_restore through ViewDataBinding.inflateInternal. bind does the same for
 * a view already inflated from that layout. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.myView.MediaItemView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Data-binding form of activity_media_restore, with no variable: the activity sets its own click
 * listeners on these views, found by id when the layout is mapped.
 */
public abstract class ActivityMediaRestoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final MediaItemView itemDelete;

  @NonNull
  public final MediaItemView itemRecover;

  @NonNull
  public final MediaItemView itemSelectAll;

  @NonNull
  public final MediaItemView itemShare;

  @NonNull
  public final TemplateView nativeAdsView;

  @NonNull
  public final ImageView recycleBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views must arrive in exactly this parameter order; each is stored as given, with no null
   * check.
   */
  public ActivityMediaRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, TextView emptyView, ImageView icMore, MediaItemView itemDelete,
      MediaItemView itemRecover, MediaItemView itemSelectAll, MediaItemView itemShare,
      TemplateView nativeAdsView, ImageView recycleBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.emptyView = emptyView;
    this.icMore = icMore;
    this.itemDelete = itemDelete;
    this.itemRecover = itemRecover;
    this.itemSelectAll = itemSelectAll;
    this.itemShare = itemShare;
    this.nativeAdsView = nativeAdsView;
    this.recycleBack = recycleBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMediaRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are dropped until the view is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMediaRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and pass it on, null included.
    return ViewDataBinding.<ActivityMediaRestoreBinding>inflateInternal(inflater, R.layout.activity_media_restore, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMediaRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaRestoreBinding>inflateInternal(inflater, R.layout.activity_media_restore, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaRestoreBinding bind(@NonNull View view) {
    // Uses the default component; the overload below does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil returns a view's existing binding if it has one. Otherwise the mapper checks
    // the tag layout/activity_media_restore_0 and throws on a mismatch. The cast assumes this
    // layout's binding came back.
    return (ActivityMediaRestoreBinding)bind(component, view, R.layout.activity_media_restore);
  }
}
