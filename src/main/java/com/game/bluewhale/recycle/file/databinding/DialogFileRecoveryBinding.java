/*
 * Wraps the file-recovery dialog layout, whose ConstraintLayout root holds a tip text, a close
 * image and a success icon image. inflate loads R.layout.dialog_file_recovery and passes its root
 * to bind. bind looks up the three children in order and returns a binding with every field set,
 * or throws naming the first absent view.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class DialogFileRecoveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fileRecoverTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccessIcon;

  public DialogFileRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileRecoverTip, @NonNull ImageView ivClose,
      @NonNull ImageView ivSuccessIcon) {
    this.rootView = rootView;
    this.fileRecoverTip = fileRecoverTip;
    this.ivClose = ivClose;
    this.ivSuccessIcon = ivSuccessIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the dialog's own root, which bind needs, while
    // parent only shapes its LayoutParams. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_file_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileRecoveryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run as file_recover_tip, iv_close, iv_success_icon. When iv_close and
    // iv_success_icon are both absent, only iv_close is reported.
    missingId: {
      id = R.id.file_recover_tip;
      TextView fileRecoverTip = ViewBindings.findChildViewById(rootView, id);
      if (fileRecoverTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_success_icon;
      ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when every
      // child was found.
      return new DialogFileRecoveryBinding((ConstraintLayout) rootView, fileRecoverTip, ivClose,
          ivSuccessIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
