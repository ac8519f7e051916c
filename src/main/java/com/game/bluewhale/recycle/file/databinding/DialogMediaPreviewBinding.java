/*
 * Declares the data-binding type for the media preview dialog. It exposes nine typed views:
 * delete-time, path and size texts; three MediaItemView actions; a PhotoView image; a VideoView;
 * and the CardView around the media. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.dialog_media_preview.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so a subclass such as DialogMediaPreviewBindingImpl fills these fields from its mapped
 * view array.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.common.widget_view.pictureview.PhotoView;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.myView.MediaItemView;

public abstract class DialogMediaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileDeleteTime;

  @NonNull
  public final TextView fileOringalPath;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final MediaItemView itemDelete;

  @NonNull
  public final MediaItemView itemRecover;

  @NonNull
  public final MediaItemView itemShare;

  @NonNull
  public final PhotoView mediaImg;

  @NonNull
  public final CardView mediaScrollView;

  @NonNull
  public final VideoView mediaVideo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The nine views are
   * stored exactly as passed, so a subclass must supply them in this parameter order.
   */
  public DialogMediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileDeleteTime, TextView fileOringalPath, TextView fileSize, MediaItemView itemDelete,
      MediaItemView itemRecover, MediaItemView itemShare, PhotoView mediaImg,
      CardView mediaScrollView, VideoView mediaVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileDeleteTime = fileDeleteTime;
    this.fileOringalPath = fileOringalPath;
    this.fileSize = fileSize;
    this.itemDelete = itemDelete;
    this.itemRecover = itemRecover;
    this.itemShare = itemShare;
    this.mediaImg = mediaImg;
    this.mediaScrollView = mediaScrollView;
    this.mediaVideo = mediaVideo;
  }

  @NonNull
  public static DialogMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMediaPreviewBinding>inflateInternal(inflater, R.layout.dialog_media_preview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attaching to root is handled by
    // inflateInternal itself through attachToRoot.
    return ViewDataBinding.<DialogMediaPreviewBinding>inflateInternal(inflater, R.layout.dialog_media_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMediaPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMediaPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind's general ViewDataBinding result, which is looked up by
    // the layout ID, to this type.
    return (DialogMediaPreviewBinding)bind(component, view, R.layout.dialog_media_preview);
  }
}
