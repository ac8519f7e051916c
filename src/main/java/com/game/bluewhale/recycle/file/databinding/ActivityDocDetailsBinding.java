/*
 * View binding for activity_doc_details that holds the ConstraintLayout root and ten child views
 * of the document detail screen. inflate inflates without attaching, adds the root to parent
 * itself when asked, and passes the view to bind. bind looks up each required id in turn. It then
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class ActivityDocDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailsBack;

  @NonNull
  public final RelativeLayout docDetailsToolbar;

  /**
   * Several fields differ from their ids: icon is R.id.ivIcon; fileDate, fileName, fileSize and
   * fileType use the tv-prefixed ids; and restoreButton is R.id.tvRestore.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final TextView restoreButton;

  public ActivityDocDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detailsBack, @NonNull RelativeLayout docDetailsToolbar,
      @NonNull ImageView icon, @NonNull TextView scanTitle, @NonNull TextView tv1,
      @NonNull TextView fileDate, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull TextView fileType, @NonNull TextView restoreButton) {
    this.rootView = rootView;
    this.detailsBack = detailsBack;
    this.docDetailsToolbar = docDetailsToolbar;
    this.icon = icon;
    this.scanTitle = scanTitle;
    this.tv1 = tv1;
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileType = fileType;
    this.restoreButton = restoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout keeps its own root; parent must be non-null
    // when attachToParent is true, because it is then used directly.
    View root = inflater.inflate(R.layout.activity_doc_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the view that failed;
      // e.g. if tv1 is absent, id equals R.id.tv1 when the block is left.
      id = R.id.details_back;
      ImageView detailsBack = ViewBindings.findChildViewById(rootView, id);
      if (detailsBack == null) {
        break missingId;
      }

      id = R.id.doc_details_toolbar;
      RelativeLayout docDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (docDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.scan_title;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvFileDate;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.tvFileType;
      TextView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root itself must be a ConstraintLayout for
      // the cast to hold.
      return new ActivityDocDetailsBinding((ConstraintLayout) rootView, detailsBack,
          docDetailsToolbar, icon, scanTitle, tv1, fileDate, fileName, fileSize, fileType,
          restoreButton);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
