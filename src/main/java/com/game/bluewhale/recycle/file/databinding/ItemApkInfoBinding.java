/*
 * Gives typed access to the item_apk_info layout: inflate builds it, and bind collects the icon,
 * mark and name views under a ConstraintLayout root. bind returns only when all three are found;
 * otherwise it throws and reports the first missing ID. The fields are final, so each instance
 * stays tied to the tree it was built from.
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

public final class ItemApkInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView itemApkIcon;

  @NonNull
  public final ImageView itemApkMark;

  @NonNull
  public final TextView itemApkName;

  public ItemApkInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView itemApkIcon, @NonNull ImageView itemApkMark,
      @NonNull TextView itemApkName) {
    this.rootLayout = rootLayout;
    this.itemApkIcon = itemApkIcon;
    this.itemApkMark = itemApkMark;
    this.itemApkName = itemApkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemApkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. When attachToParent is true, addView attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkInfoBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's children and their descendants but not the root
    // itself. A break leaves id set to the lookup that failed, for example R.id.item_apk_mark when
    // the icon is found but the mark is not.
    missingId: {
      id = R.id.item_apk_icon;
      ImageView itemApkIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemApkIcon == null) {
        break missingId;
      }

      id = R.id.item_apk_mark;
      ImageView itemApkMark = ViewBindings.findChildViewById(rootView, id);
      if (itemApkMark == null) {
        break missingId;
      }

      id = R.id.item_apk_name;
      TextView itemApkName = ViewBindings.findChildViewById(rootView, id);
      if (itemApkName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ItemApkInfoBinding((ConstraintLayout) rootView, itemApkIcon, itemApkMark,
          itemApkName);
    }
    // Reached only through a break. The numeric ID becomes a resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
