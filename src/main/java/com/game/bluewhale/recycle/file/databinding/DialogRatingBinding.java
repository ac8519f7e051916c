/*
 * Holds the rating dialog's views under a RelativeLayout root: title, content and close texts,
 * like and no-like images, a center FrameLayout, and a ConstraintLayout button. inflate loads
 * R.layout.dialog_rating and passes the root to bind, which resolves all seven children in a fixed
 * order before building the binding. No listeners are attached here; the final fields are plain
 * references for callers to wire up.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ratingBtn;

  @NonNull
  public final FrameLayout ratingCenter;

  @NonNull
  public final TextView ratingClose;

  @NonNull
  public final TextView ratingContent;

  @NonNull
  public final ImageView ratingLike;

  @NonNull
  public final ImageView ratingNoLike;

  @NonNull
  public final TextView ratingTitle;

  public DialogRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ratingBtn, @NonNull FrameLayout ratingCenter,
      @NonNull TextView ratingClose, @NonNull TextView ratingContent, @NonNull ImageView ratingLike,
      @NonNull ImageView ratingNoLike, @NonNull TextView ratingTitle) {
    this.rootView = rootView;
    this.ratingBtn = ratingBtn;
    this.ratingCenter = ratingCenter;
    this.ratingClose = ratingClose;
    this.ratingContent = ratingContent;
    this.ratingLike = ratingLike;
    this.ratingNoLike = ratingNoLike;
    this.ratingTitle = ratingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the dialog's own RelativeLayout and not parent,
    // which only shapes its LayoutParams. attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The seven lookups run in order: rating_btn, rating_center, rating_close, rating_content,
    // rating_like, rating_no_like, rating_title. The first null result exits with id unchanged.
    // For instance, if only rating_like and rating_title are absent, the message names
    // rating_like.
    missingId: {
      id = R.id.rating_btn;
      ConstraintLayout ratingBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratingBtn == null) {
        break missingId;
      }

      id = R.id.rating_center;
      FrameLayout ratingCenter = ViewBindings.findChildViewById(rootView, id);
      if (ratingCenter == null) {
        break missingId;
      }

      id = R.id.rating_close;
      TextView ratingClose = ViewBindings.findChildViewById(rootView, id);
      if (ratingClose == null) {
        break missingId;
      }

      id = R.id.rating_content;
      TextView ratingContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingContent == null) {
        break missingId;
      }

      id = R.id.rating_like;
      ImageView ratingLike = ViewBindings.findChildViewById(rootView, id);
      if (ratingLike == null) {
        break missingId;
      }

      id = R.id.rating_no_like;
      ImageView ratingNoLike = ViewBindings.findChildViewById(rootView, id);
      if (ratingNoLike == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a RelativeLayout, or the
      // cast throws.
      return new DialogRatingBinding((RelativeLayout) rootView, ratingBtn, ratingCenter,
          ratingClose, ratingContent, ratingLike, ratingNoLike, ratingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
