/*
 * Binds the notif_restore_push_layout tree to typed fields: a LinearLayout root holding three text
 * views and two image views. The inflate overloads build the tree and hand it to bind, which
 * resolves each child by id before calling the constructor, so a binding returned by bind has all
 * five child references set. NotifRestorePushLayoutSmallBinding binds the same ids
 * btn_restore_look, icon, notif_msg and notif_title; this layout adds restore_image.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class NotifRestorePushLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnRestoreLook;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView notifMsg;

  @NonNull
  public final TextView notifTitle;

  @NonNull
  public final ImageView restoreImage;

  public NotifRestorePushLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRestoreLook, @NonNull ImageView icon, @NonNull TextView notifMsg,
      @NonNull TextView notifTitle, @NonNull ImageView restoreImage) {
    this.rootView = rootView;
    this.btnRestoreLook = btnRestoreLook;
    this.icon = icon;
    this.notifMsg = notifMsg;
    this.notifTitle = notifTitle;
    this.restoreImage = restoreImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifRestorePushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifRestorePushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root; attaching is left to the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notif_restore_push_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifRestorePushLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // A missing child ends the lookups at once: if icon is absent, id holds R.id.icon, notif_msg
    // and later ids are never searched, and the exception names icon.
    missingId: {
      id = R.id.btn_restore_look;
      TextView btnRestoreLook = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreLook == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notif_msg;
      TextView notifMsg = ViewBindings.findChildViewById(rootView, id);
      if (notifMsg == null) {
        break missingId;
      }

      id = R.id.notif_title;
      TextView notifTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTitle == null) {
        break missingId;
      }

      id = R.id.restore_image;
      ImageView restoreImage = ViewBindings.findChildViewById(rootView, id);
      if (restoreImage == null) {
        break missingId;
      }

      return new NotifRestorePushLayoutBinding((LinearLayout) rootView, btnRestoreLook, icon,
          notifMsg, notifTitle, restoreImage);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
