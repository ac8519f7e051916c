/*
 * Holds the views of the dialog_contact layout: a RelativeLayout root with a close image, a
 * contact image, a support button, a title and two content texts. Creation goes through inflate,
 * which inflates without attaching, optionally adds the root to the parent, and then calls bind.
 * bind looks up the six children by id and builds the instance only if all are present. Otherwise
 * it throws NullPointerException naming the first missing id.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class DialogContactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentFirst;

  @NonNull
  public final TextView contentSecond;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final Button supportButton;

  @NonNull
  public final TextView titleText;

  /**
   * Takes children that are already resolved; calling it directly skips the presence checks that
   * bind performs.
   */
  public DialogContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView contentFirst, @NonNull TextView contentSecond,
      @NonNull ImageView contactImage, @NonNull Button supportButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentFirst = contentFirst;
    this.contentSecond = contentSecond;
    this.contactImage = contactImage;
    this.supportButton = supportButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout's own root, so bind gets the view it
    // expects.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is close, content0, content1, image, support, title. With content1 and title
    // both missing, the message reports contact_content1.
    missingId: {
      id = R.id.contact_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contact_content0;
      TextView contentFirst = ViewBindings.findChildViewById(rootView, id);
      if (contentFirst == null) {
        break missingId;
      }

      id = R.id.contact_content1;
      TextView contentSecond = ViewBindings.findChildViewById(rootView, id);
      if (contentSecond == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_support;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException instead of
      // the missing-view error.
      return new DialogContactBinding((RelativeLayout) rootView, closeImage, contentFirst,
          contentSecond, contactImage, supportButton, titleText);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
