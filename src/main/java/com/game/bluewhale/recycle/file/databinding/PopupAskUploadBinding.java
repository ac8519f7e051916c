/*
 * Binds the popup_ask_upload tree: a LinearLayout root and two text views, noThanksButton from
 * R.id.tvNoThanks and uploadButton from R.id.tvUpload. Callers inflate through either overload or
 * pass an existing tree to bind, which resolves both views before building the object.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class PopupAskUploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView noThanksButton;

  @NonNull
  public final TextView uploadButton;

  public PopupAskUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView noThanksButton,
      @NonNull TextView uploadButton) {
    this.rootView = rootView;
    this.noThanksButton = noThanksButton;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAskUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAskUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_ask_upload, parent, false);
    // addView needs a non-null parent, so passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAskUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // tvNoThanks is checked before tvUpload; if both are absent, the message names only
    // tvNoThanks.
    missingId: {
      id = R.id.tvNoThanks;
      TextView noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException here.
      return new PopupAskUploadBinding((LinearLayout) rootView, noThanksButton, uploadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
