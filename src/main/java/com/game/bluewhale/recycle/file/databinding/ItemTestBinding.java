/*
 * Holds typed references to the views of the item_test layout, so callers reach each child without
 * their own lookups. Both inflate overloads build the view tree and pass it to bind, which finds
 * the six children by id and hands them with the root to the constructor. bind also works on a
 * tree inflated elsewhere. All fields are final and point into that one tree.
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

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView documentBtn;

  @NonNull
  public final ConstraintLayout documentLayout;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final TextView documentTime;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final View viewLine;

  public ItemTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView documentBtn,
      @NonNull ConstraintLayout documentLayout, @NonNull TextView documentName,
      @NonNull TextView documentTime, @NonNull ImageView iv1, @NonNull View viewLine) {
    this.rootView = rootView;
    this.documentBtn = documentBtn;
    this.documentLayout = documentLayout;
    this.documentName = documentName;
    this.documentTime = documentTime;
    this.iv1 = iv1;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false but still passes the parent, so the root gets layout params from
    // it; attaching is done below, and a true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // Children are checked in a fixed order, and the first missing one breaks out with id still
    // set to it: if document_btn is found but document_layout is not, the message names
    // document_layout and later ids go unchecked.
    missingId: {
      id = R.id.document_btn;
      TextView documentBtn = ViewBindings.findChildViewById(rootView, id);
      if (documentBtn == null) {
        break missingId;
      }

      id = R.id.document_layout;
      ConstraintLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.document_name;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.document_time;
      TextView documentTime = ViewBindings.findChildViewById(rootView, id);
      if (documentTime == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemTestBinding((ConstraintLayout) rootView, documentBtn, documentLayout,
          documentName, documentTime, iv1, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
