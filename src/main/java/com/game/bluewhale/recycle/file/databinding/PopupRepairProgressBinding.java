/*
 * Binds the popup_repair_progress tree: a LinearLayout root with eleven children, made up of one
 * plain View, a LinearLayout, a ConstraintLayout and eight text views. The inflate overloads
 * create the tree and call bind, which looks up all eleven ids in declaration order and only then
 * builds the object, so a binding returned by bind has every field set. The fields are final, so a
 * binding stays tied to the one tree it was built from, and binding a new tree needs a new object.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class PopupRepairProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held only as a View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final LinearLayout llBar;

  /**
   * Typed ConstraintLayout even though its id name starts with ll; a view of another type under
   * that id makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llOptions;

  @NonNull
  public final TextView tvAccelerate;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvRepairValue;

  @NonNull
  public final TextView tvSRepaired;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  public PopupRepairProgressBinding(@NonNull LinearLayout rootView, @NonNull View guideline,
      @NonNull LinearLayout llBar, @NonNull ConstraintLayout llOptions,
      @NonNull TextView tvAccelerate, @NonNull TextView tvIKnow, @NonNull TextView tvNoThanks,
      @NonNull TextView tvRepairValue, @NonNull TextView tvSRepaired, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.llBar = llBar;
    this.llOptions = llOptions;
    this.tvAccelerate = tvAccelerate;
    this.tvIKnow = tvIKnow;
    this.tvNoThanks = tvNoThanks;
    this.tvRepairValue = tvRepairValue;
    this.tvSRepaired = tvSRepaired;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRepairProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRepairProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the root itself, which bind needs; the parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.popup_repair_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRepairProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // Eleven lookups run in field order and stop at the first null: with guideline, llBar and
    // llOptions present but tvAccelerate absent, id is R.id.tvAccelerate and the seven later ids
    // are never searched.
    missingId: {
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llBar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.llOptions;
      ConstraintLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tvAccelerate;
      TextView tvAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerate == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tvNoThanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tvRepairValue;
      TextView tvRepairValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairValue == null) {
        break missingId;
      }

      id = R.id.tvSRepaired;
      TextView tvSRepaired = ViewBindings.findChildViewById(rootView, id);
      if (tvSRepaired == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven children were found; the root cast throws ClassCastException
      // if the tree's root is not a LinearLayout.
      return new PopupRepairProgressBinding((LinearLayout) rootView, guideline, llBar, llOptions,
          tvAccelerate, tvIKnow, tvNoThanks, tvRepairValue, tvSRepaired, tvTip1, tvTip2, tvTitle);
    }
    // The message carries the resource name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
