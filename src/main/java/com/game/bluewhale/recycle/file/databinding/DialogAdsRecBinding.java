/*
 * Holds the views of the dialog_ads_rec layout: a RelativeLayout root, a title, and two matching
 * groups, offer and watch. Each group is a ConstraintLayout with a Button, an ImageView frame and
 * a TextView tip. inflate inflates without attaching, adds the root to the parent only on request,
 * and passes the root to bind. bind resolves nine children by id in a fixed order and throws on
 * the first one that is absent, so every field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class DialogAdsRecBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout offerLayout;

  @NonNull
  public final Button offerButton;

  @NonNull
  public final ImageView offerFrame;

  @NonNull
  public final TextView offerTip;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout watchLayout;

  @NonNull
  public final Button watchButton;

  @NonNull
  public final ImageView watchFrame;

  @NonNull
  public final TextView watchTip;

  /**
   * Takes the nine children in the same order bind finds them: the offer group first, then the
   * title, then the watch group.
   */
  public DialogAdsRecBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout offerLayout, @NonNull Button offerButton,
      @NonNull ImageView offerFrame, @NonNull TextView offerTip, @NonNull TextView titleText,
      @NonNull ConstraintLayout watchLayout, @NonNull Button watchButton,
      @NonNull ImageView watchFrame, @NonNull TextView watchTip) {
    this.rootView = rootView;
    this.offerLayout = offerLayout;
    this.offerButton = offerButton;
    this.offerFrame = offerFrame;
    this.offerTip = offerTip;
    this.titleText = titleText;
    this.watchLayout = watchLayout;
    this.watchButton = watchButton;
    this.watchFrame = watchFrame;
    this.watchTip = watchTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdsRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root. Attaching here would return the
    // parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.dialog_ads_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsRecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, if ads_rec_watch_btn is missing, the six lookups before it succeeded and the
    // message reports that id's resource name.
    missingId: {
      id = R.id.ads_rec_offer;
      // findChildViewById searches the children below rootView, so the lookups stay within this
      // layout's subtree.
      ConstraintLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.ads_rec_offer_btn;
      Button offerButton = ViewBindings.findChildViewById(rootView, id);
      if (offerButton == null) {
        break missingId;
      }

      id = R.id.ads_rec_offer_frame;
      ImageView offerFrame = ViewBindings.findChildViewById(rootView, id);
      if (offerFrame == null) {
        break missingId;
      }

      id = R.id.ads_rec_offer_tip;
      TextView offerTip = ViewBindings.findChildViewById(rootView, id);
      if (offerTip == null) {
        break missingId;
      }

      id = R.id.ads_rec_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ads_rec_watch;
      ConstraintLayout watchLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchLayout == null) {
        break missingId;
      }

      id = R.id.ads_rec_watch_btn;
      Button watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      id = R.id.ads_rec_watch_frame;
      ImageView watchFrame = ViewBindings.findChildViewById(rootView, id);
      if (watchFrame == null) {
        break missingId;
      }

      id = R.id.ads_rec_watch_tip;
      TextView watchTip = ViewBindings.findChildViewById(rootView, id);
      if (watchTip == null) {
        break missingId;
      }

      return new DialogAdsRecBinding((RelativeLayout) rootView, offerLayout, offerButton, offerFrame,
          offerTip, titleText, watchLayout, watchButton, watchFrame, watchTip);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry;
    // otherwise the name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
