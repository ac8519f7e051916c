/*
 * Binds the popup_uploaded tree: a LinearLayout root and one text view found under R.id.tvIKnow
 * and stored as iKnowText.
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

public final class PopupUploadedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView iKnowText;

  public PopupUploadedBinding(@NonNull LinearLayout rootView, @NonNull TextView iKnowText) {
    this.rootView = rootView;
    this.iKnowText = iKnowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUploadedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUploadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does any attaching, which keeps root as the inflated view for bind; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.popup_uploaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUploadedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // A single lookup: if tvIKnow is absent, the block is left and the exception names it.
    missingId: {
      id = R.id.tvIKnow;
      TextView iKnowText = ViewBindings.findChildViewById(rootView, id);
      if (iKnowText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new PopupUploadedBinding((LinearLayout) rootView, iKnowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
