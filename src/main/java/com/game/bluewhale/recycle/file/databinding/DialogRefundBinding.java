/*
 * Binds the refund dialog layout, a LinearLayout root holding a center text, a close image and two
 * buttons. Either inflate path loads R.layout.dialog_refund and ends in bind. bind checks the four
 * children in order and throws naming the first one absent.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class DialogRefundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView refundCenter;

  @NonNull
  public final ImageView refundClose;

  @NonNull
  public final Button refundFast;

  @NonNull
  public final Button refundUnSubs;

  public DialogRefundBinding(@NonNull LinearLayout rootView, @NonNull TextView refundCenter,
      @NonNull ImageView refundClose, @NonNull Button refundFast, @NonNull Button refundUnSubs) {
    this.rootView = rootView;
    this.refundCenter = refundCenter;
    this.refundClose = refundClose;
    this.refundFast = refundFast;
    this.refundUnSubs = refundUnSubs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the LinearLayout root instead of parent.
    // Attaching happens next, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is refund_center, refund_close, refund_fast, refund_un_subs. For example, a layout
    // lacking only refund_un_subs passes three checks and then reports refund_un_subs.
    missingId: {
      id = R.id.refund_center;
      TextView refundCenter = ViewBindings.findChildViewById(rootView, id);
      if (refundCenter == null) {
        break missingId;
      }

      id = R.id.refund_close;
      ImageView refundClose = ViewBindings.findChildViewById(rootView, id);
      if (refundClose == null) {
        break missingId;
      }

      id = R.id.refund_fast;
      Button refundFast = ViewBindings.findChildViewById(rootView, id);
      if (refundFast == null) {
        break missingId;
      }

      id = R.id.refund_un_subs;
      Button refundUnSubs = ViewBindings.findChildViewById(rootView, id);
      if (refundUnSubs == null) {
        break missingId;
      }

      // Reached only after all four views are found. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new DialogRefundBinding((LinearLayout) rootView, refundCenter, refundClose,
          refundFast, refundUnSubs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
