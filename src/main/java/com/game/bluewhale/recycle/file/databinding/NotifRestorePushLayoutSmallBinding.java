/*
 * Binds the notif_restore_push_layout_small tree: a LinearLayout root with three text views and
 * one image view. It uses the same ids as NotifRestorePushLayoutBinding but has no restore_image
 * field, so code that handles both must not expect that view here. Inflation goes through bind,
 * which resolves every child before building the object.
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

public final class NotifRestorePushLayoutSmallBinding implements ViewBinding {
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

  public NotifRestorePushLayoutSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRestoreLook, @NonNull ImageView icon, @NonNull TextView notifMsg,
      @NonNull TextView notifTitle) {
    this.rootView = rootView;
    this.btnRestoreLook = btnRestoreLook;
    this.icon = icon;
    this.notifMsg = notifMsg;
    this.notifTitle = notifTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifRestorePushLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifRestorePushLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView below does the attaching, so bind receives the inflated
    // root itself rather than the parent the inflater would return if it attached.
    View root = inflater.inflate(R.layout.notif_restore_push_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifRestorePushLayoutSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // Lookups run in field order and stop at the first null; the id variable then names that view
    // in the NullPointerException thrown after the block.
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

      // Reached only when all four lookups succeeded.
      return new NotifRestorePushLayoutSmallBinding((LinearLayout) rootView, btnRestoreLook, icon,
          notifMsg, notifTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
