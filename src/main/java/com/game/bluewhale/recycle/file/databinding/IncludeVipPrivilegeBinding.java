/*
 * Wraps the include_vip_privilege layout, whose only referenced view is its LinearLayout root.
 * inflate builds the tree and can add it to a parent. bind checks that the view is not null and
 * casts it, so a root of another type throws ClassCastException.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.bluewhale.recycle.file.R;

public final class IncludeVipPrivilegeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public IncludeVipPrivilegeBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while addView does the
    // attaching. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.include_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVipPrivilegeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeVipPrivilegeBinding((LinearLayout) rootView);
  }
}
