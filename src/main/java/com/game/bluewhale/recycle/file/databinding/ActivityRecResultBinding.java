/*
 * Gives typed access to the views of activity_rec_result, whose root must be a RelativeLayout
 * because bind casts it. Both inflate overloads inflate without attaching, add the root themselves
 * when asked, and end in bind. bind looks each of the five children up by id and throws at the
 * first one that is absent, naming it, so a binding is only ever built with every view present.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

/**
 * View binding for activity_rec_result: the recovering state, then the completed state with its title
 * and the button to the recycle bin. Every view is required.
 */
public final class ActivityRecResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView btnGoRecBin;

  @NonNull
  public final LinearLayout recoverCompleteLayout;

  @NonNull
  public final LinearLayout recoveringLayout;

  @NonNull
  public final TextView recoveryTitle;

  public ActivityRecResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView btnGoRecBin, @NonNull LinearLayout recoverCompleteLayout,
      @NonNull LinearLayout recoveringLayout, @NonNull TextView recoveryTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btnGoRecBin = btnGoRecBin;
    this.recoverCompleteLayout = recoverCompleteLayout;
    this.recoveringLayout = recoveringLayout;
    this.recoveryTitle = recoveryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view; the single add happens below.
    View root = inflater.inflate(R.layout.activity_rec_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the missing view's
    // id; only when all five are found does the block return a binding.
    missingId: {
      id = R.id.back_icon;
      // findChildViewById searches below the root, so a view may sit at any depth but the root
      // itself is not matched.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btn_go_rec_bin;
      TextView btnGoRecBin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoRecBin == null) {
        break missingId;
      }

      id = R.id.recover_complete_layout;
      LinearLayout recoverCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoverCompleteLayout == null) {
        break missingId;
      }

      id = R.id.recovering_layout;
      LinearLayout recoveringLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoveringLayout == null) {
        break missingId;
      }

      id = R.id.recovery_title;
      TextView recoveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (recoveryTitle == null) {
        break missingId;
      }

      return new ActivityRecResultBinding((RelativeLayout) rootView, backIcon, btnGoRecBin,
          recoverCompleteLayout, recoveringLayout, recoveryTitle);
    }
    // The id becomes its full resource name, in the form package:id/recovery_title, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
