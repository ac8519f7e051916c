/*
 * Binds the popop_uploading tree, whose LinearLayout root holds one text view found under
 * R.id.tvProgress and stored as progressText.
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

public final class PopopUploadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView progressText;

  public PopopUploadingBinding(@NonNull LinearLayout rootView, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopopUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopopUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below does the attaching instead of the inflater, so root is always the
    // inflated view; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.popop_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopopUploadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // With only one lookup, a missing tvProgress is the sole way to reach the exception after this
    // block.
    missingId: {
      id = R.id.tvProgress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new PopopUploadingBinding((LinearLayout) rootView, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
