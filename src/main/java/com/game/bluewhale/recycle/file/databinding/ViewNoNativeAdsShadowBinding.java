/*
 * Gives typed access to the view_no_native_ads_shadow layout in the same way. The inflate
 * overloads reach bind, which casts the inflated root to ShadowLayout and keeps it in both fields,
 * so rootView and shadowLayout are always the same object.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.bluewhale.recycle.file.R;
import com.lihang.ShadowLayout;

public final class ViewNoNativeAdsShadowBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  public ViewNoNativeAdsShadowBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoNativeAdsShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached view that the caller must add to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoNativeAdsShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_native_ads_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoNativeAdsShadowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. No child lookup is done because the
    // root is the only view this binding exposes.
    ShadowLayout shadowLayout = (ShadowLayout) rootView;

    return new ViewNoNativeAdsShadowBinding((ShadowLayout) rootView, shadowLayout);
  }
}
