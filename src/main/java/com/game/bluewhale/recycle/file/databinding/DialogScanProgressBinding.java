/*
 * Binds the scan progress dialog: a ConstraintLayout root with a LinearLayoutCompat for found
 * results, two scanning texts, and a TemplateView from the Google native ads templates library.
 * inflate loads R.layout.dialog_scan_progress, and bind looks up the four children. The ad view is
 * required like any other child, so a layout without it makes bind throw.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class DialogScanProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat scanFound;

  @NonNull
  public final TemplateView scanProgressNative;

  @NonNull
  public final TextView scanScanning;

  @NonNull
  public final TextView scanningDetailed;

  public DialogScanProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat scanFound, @NonNull TemplateView scanProgressNative,
      @NonNull TextView scanScanning, @NonNull TextView scanningDetailed) {
    this.rootView = rootView;
    this.scanFound = scanFound;
    this.scanProgressNative = scanProgressNative;
    this.scanScanning = scanScanning;
    this.scanningDetailed = scanningDetailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the dialog's own ConstraintLayout because it is not allowed to attach.
    // parent only provides LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is scan_found, scan_progress_native, scan_scanning, scanning_detailed. If the
    // TemplateView is absent, scan_progress_native is reported and neither text view is searched.
    missingId: {
      id = R.id.scan_found;
      LinearLayoutCompat scanFound = ViewBindings.findChildViewById(rootView, id);
      if (scanFound == null) {
        break missingId;
      }

      id = R.id.scan_progress_native;
      TemplateView scanProgressNative = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressNative == null) {
        break missingId;
      }

      id = R.id.scan_scanning;
      TextView scanScanning = ViewBindings.findChildViewById(rootView, id);
      if (scanScanning == null) {
        break missingId;
      }

      id = R.id.scanning_detailed;
      TextView scanningDetailed = ViewBindings.findChildViewById(rootView, id);
      if (scanningDetailed == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogScanProgressBinding((ConstraintLayout) rootView, scanFound,
          scanProgressNative, scanScanning, scanningDetailed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
