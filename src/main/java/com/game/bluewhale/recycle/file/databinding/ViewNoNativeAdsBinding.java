/*
 * Gives typed access to the view_no_native_ads layout, whose root is a ShadowLayout. Both inflate
 * overloads end in bind. bind casts the root and stores it twice, as rootView and as shadowLayout,
 * because the root is that same view.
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

public final class ViewNoNativeAdsBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  public ViewNoNativeAdsBinding(@NonNull ShadowLayout rootView,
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
  public static ViewNoNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root as the
    // inflated view rather than the parent. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_no_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoNativeAdsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ShadowLayout.
    ShadowLayout shadowLayout = (ShadowLayout) rootView;

    return new ViewNoNativeAdsBinding((ShadowLayout) rootView, shadowLayout);
  }
}
