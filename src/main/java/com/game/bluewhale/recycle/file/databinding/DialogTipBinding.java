/*
 * Binds the dialog_tip layout: inflate creates the tree, and bind checks that tip_content, tip_ok
 * and tip_title exist under the root. bind then returns an instance holding them together with the
 * RelativeLayout root. The lookups run in that fixed order, and the first one that fails decides
 * which ID the exception reports.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final Button tipOk;

  @NonNull
  public final TextView tipTitle;

  public DialogTipBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView tipContent,
      @NonNull Button tipOk, @NonNull TextView tipTitle) {
    this.rootLayout = rootLayout;
    this.tipContent = tipContent;
    this.tipOk = tipOk;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView when
    // attachToParent is true. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left at the failing ID. Only when all three views are
    // found does control reach the constructor call.
    missingId: {
      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_ok;
      Button tipOk = ViewBindings.findChildViewById(rootView, id);
      if (tipOk == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // Casting assumes a RelativeLayout root; a different root class throws ClassCastException
      // here.
      return new DialogTipBinding((RelativeLayout) rootView, tipContent, tipOk, tipTitle);
    }
    // The readable resource name of the first missing view goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
