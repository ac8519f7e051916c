/*
 * Supplies typed references for the item_restore_media layout: a CheckBox, a Guideline, a
 * RoundImageView and two TextViews under a ConstraintLayout root. inflate builds the tree, and
 * bind collects the children in a fixed order. The binding is constructed only when all five
 * lookups succeed; otherwise bind throws, naming the first missing ID.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.common.widget_view.RoundImageView;
import com.game.bluewhale.recycle.file.R;

public final class ItemRestoreMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox checkView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundImageView mediaIcon;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaSize;

  public ItemRestoreMediaBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox checkView, @NonNull Guideline guideline,
      @NonNull RoundImageView mediaIcon, @NonNull TextView mediaName,
      @NonNull TextView mediaSize) {
    this.rootLayout = rootLayout;
    this.checkView = checkView;
    this.guideline = guideline;
    this.mediaIcon = mediaIcon;
    this.mediaName = mediaName;
    this.mediaSize = mediaSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRestoreMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestoreMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout params; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_restore_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestoreMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the failing ID. findChildViewById checks only
    // below the root, not the root view itself.
    missingId: {
      id = R.id.check_view;
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      // The field is named guideline, but the lookup uses R.id.guideline2, so a missing view
      // reports guideline2 in the message.
      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.media_icon;
      RoundImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_size;
      TextView mediaSize = ViewBindings.findChildViewById(rootView, id);
      if (mediaSize == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The argument order matches the constructor,
      // with the two TextViews last, name before size.
      return new ItemRestoreMediaBinding((ConstraintLayout) rootView, checkView, guideline,
          mediaIcon, mediaName, mediaSize);
    }
    // Reached only through a break; the resource name of the failing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
