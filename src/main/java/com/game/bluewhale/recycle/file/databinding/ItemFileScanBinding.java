/*
 * Binds the item_file_scan layout, holding ten child views, among them a SquareImageView and a
 * ShadowLayout, plus the ConstraintLayout root. The inflate overloads feed bind, which looks the
 * children up one by one in a fixed order. bind returns a binding only when every child is
 * present. The fields are final, so a binding always refers to the view tree it was built from.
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
import com.game.bluewhale.recycle.file.utils.SquareImageView;
import com.lihang.ShadowLayout;

public final class ItemFileScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView documentBtn;

  @NonNull
  public final ConstraintLayout documentLayout;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final TextView documentTime;

  @NonNull
  public final SquareImageView itemScanImage;

  @NonNull
  public final ShadowLayout itemScanImageLayout;

  @NonNull
  public final ImageView itemScanMark;

  @NonNull
  public final TextView itemScanSize;

  @NonNull
  public final ImageView itemScanType;

  @NonNull
  public final ImageView iv1;

  public ItemFileScanBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView documentBtn,
      @NonNull ConstraintLayout documentLayout, @NonNull TextView documentName,
      @NonNull TextView documentTime, @NonNull SquareImageView itemScanImage,
      @NonNull ShadowLayout itemScanImageLayout, @NonNull ImageView itemScanMark,
      @NonNull TextView itemScanSize, @NonNull ImageView itemScanType, @NonNull ImageView iv1) {
    this.rootLayout = rootLayout;
    this.documentBtn = documentBtn;
    this.documentLayout = documentLayout;
    this.documentName = documentName;
    this.documentTime = documentTime;
    this.itemScanImage = itemScanImage;
    this.itemScanImageLayout = itemScanImageLayout;
    this.itemScanMark = itemScanMark;
    this.itemScanSize = itemScanSize;
    this.itemScanType = itemScanType;
    this.iv1 = iv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFileScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params. When
    // attachToParent is true, the addView call below attaches it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_file_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileScanBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share this block, and each null result breaks out with id holding the ID
    // that failed. findChildViewById searches the root's descendants, not the root itself, so the
    // nested views inside document_layout are found the same way as direct children.
    missingId: {
      id = R.id.document_btn;
      TextView documentBtn = ViewBindings.findChildViewById(rootView, id);
      if (documentBtn == null) {
        break missingId;
      }

      // A ConstraintLayout nested inside the root is looked up by ID like any leaf view; it is not
      // the same object as rootLayout.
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

      id = R.id.item_scan_image;
      // The generic return type lets the result go straight into a SquareImageView variable. A
      // view with this ID of another class throws ClassCastException here, not a missing-view
      // error.
      SquareImageView itemScanImage = ViewBindings.findChildViewById(rootView, id);
      if (itemScanImage == null) {
        break missingId;
      }

      id = R.id.item_scan_image_layout;
      // ShadowLayout is looked up like any other view; the same type rule as the line above
      // applies.
      ShadowLayout itemScanImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemScanImageLayout == null) {
        break missingId;
      }

      id = R.id.item_scan_mark;
      ImageView itemScanMark = ViewBindings.findChildViewById(rootView, id);
      if (itemScanMark == null) {
        break missingId;
      }

      id = R.id.item_scan_size;
      TextView itemScanSize = ViewBindings.findChildViewById(rootView, id);
      if (itemScanSize == null) {
        break missingId;
      }

      id = R.id.item_scan_type;
      ImageView itemScanType = ViewBindings.findChildViewById(rootView, id);
      if (itemScanType == null) {
        break missingId;
      }

      // The iv1 lookup is last, so when several views are missing the message names the earliest
      // one in this order, never iv1.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly. Several are of the same
      // type, so swapping two TextViews or ImageViews would still compile but wire the wrong
      // views.
      return new ItemFileScanBinding((ConstraintLayout) rootView, documentBtn, documentLayout,
          documentName, documentTime, itemScanImage, itemScanImageLayout, itemScanMark, itemScanSize,
          itemScanType, iv1);
    }
    // getResourceName gives a readable name for the failing ID; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
