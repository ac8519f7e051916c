/*
 * Gives typed access to the views of the dialog_setting_cancel layout, so callers need no
 * findViewById lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up five child views by resource ID and wraps them, with the root cast to
 * RelativeLayout, into one instance whose fields are final. If any child is missing, bind throws
 * instead of returning a partly filled binding.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.bluewhale.recycle.file.R;

public final class DialogSettingCancelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tipCenter;

  @NonNull
  public final TextView unsubsContent;

  @NonNull
  public final Button unsubsManage;

  @NonNull
  public final TextView unsubsTitle;

  @NonNull
  public final TextView unsubsUpgrade;

  public DialogSettingCancelBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView tipCenter, @NonNull TextView unsubsContent, @NonNull Button unsubsManage,
      @NonNull TextView unsubsTitle, @NonNull TextView unsubsUpgrade) {
    this.rootLayout = rootLayout;
    this.tipCenter = tipCenter;
    this.unsubsContent = unsubsContent;
    this.unsubsManage = unsubsManage;
    this.unsubsTitle = unsubsTitle;
    this.unsubsUpgrade = unsubsUpgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSettingCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the addView
    // call below does the attaching. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_setting_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingCancelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below with id still
    // naming the view that was not found. For example, if unsubs_manage is absent, the first two
    // lookups succeed and id holds R.id.unsubs_manage when the break fires.
    missingId: {
      id = R.id.tip_center;
      TextView tipCenter = ViewBindings.findChildViewById(rootView, id);
      if (tipCenter == null) {
        break missingId;
      }

      id = R.id.unsubs_content;
      TextView unsubsContent = ViewBindings.findChildViewById(rootView, id);
      if (unsubsContent == null) {
        break missingId;
      }

      id = R.id.unsubs_manage;
      Button unsubsManage = ViewBindings.findChildViewById(rootView, id);
      if (unsubsManage == null) {
        break missingId;
      }

      id = R.id.unsubs_title;
      TextView unsubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (unsubsTitle == null) {
        break missingId;
      }

      id = R.id.unsubs_upgrade;
      TextView unsubsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (unsubsUpgrade == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogSettingCancelBinding((RelativeLayout) rootView, tipCenter, unsubsContent,
          unsubsManage, unsubsTitle, unsubsUpgrade);
    }
    // This point is reached only through a break. getResourceName turns the numeric ID into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
