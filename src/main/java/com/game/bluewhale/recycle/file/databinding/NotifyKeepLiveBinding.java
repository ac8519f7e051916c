/*
 * Binds the notify_keep_live tree: a LinearLayout root holding three LinearLayout containers. bind
 * finds each one by id and builds the object; the inflate overloads create the tree first and then
 * call bind.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class NotifyKeepLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout documentContainer;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final LinearLayout videoContainer;

  public NotifyKeepLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout documentContainer, @NonNull LinearLayout photoContainer,
      @NonNull LinearLayout videoContainer) {
    this.rootView = rootView;
    this.documentContainer = documentContainer;
    this.photoContainer = photoContainer;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyKeepLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyKeepLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_keep_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyKeepLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // Containers are looked up in the order document, photo, video; if llPhoto is absent, id is
    // left at R.id.llPhoto and llVideo is never searched.
    missingId: {
      id = R.id.llDocument;
      LinearLayout documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, the type getRoot returns.
      return new NotifyKeepLiveBinding((LinearLayout) rootView, documentContainer, photoContainer,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
