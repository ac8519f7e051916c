/*
 * Holds typed references to the feedback dialog's views: a RelativeLayout root with a title,
 * content text, an image, and a send area that has its own text. Either inflate overload loads
 * R.layout.dialog_feedback and passes the root to bind, which finds all five children and builds
 * the binding. Callers that already have an inflated view can call bind directly. Every field is
 * final and set once in the constructor, so an instance always points at one view tree.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView feedbackContent;

  @NonNull
  public final ImageView feedbackImage;

  @NonNull
  public final RelativeLayout feedbackSend;

  @NonNull
  public final TextView feedbackSendText;

  @NonNull
  public final TextView feedbackTitle;

  public DialogFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView feedbackContent, @NonNull ImageView feedbackImage,
      @NonNull RelativeLayout feedbackSend, @NonNull TextView feedbackSendText,
      @NonNull TextView feedbackTitle) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.feedbackImage = feedbackImage;
    this.feedbackSend = feedbackSend;
    this.feedbackSendText = feedbackSendText;
    this.feedbackTitle = feedbackTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater ignores the root's layout_* attributes and the caller
    // decides the root's LayoutParams when adding it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind needs. parent still supplies the LayoutParams. If
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding that view's ID. For example, if
    // feedback_content is found but feedback_image is not, the message names feedback_image and
    // the last three views are never searched.
    missingId: {
      id = R.id.feedback_content;
      TextView feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_image;
      ImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImage == null) {
        break missingId;
      }

      id = R.id.feedback_send;
      RelativeLayout feedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSend == null) {
        break missingId;
      }

      id = R.id.feedback_send_text;
      TextView feedbackSendText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSendText == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The layout root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new DialogFeedbackBinding((RelativeLayout) rootView, feedbackContent, feedbackImage,
          feedbackSend, feedbackSendText, feedbackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
