/*
 * Checks the root view's tag, then switches on the layout id and builds the matching generated
 * binding on that view. Each case accepts only its own tag. Binding a view inflated from one
 * layout with another layout's id fails, naming the requested layout and the tag received.
 */
package com.game.bluewhale.recycle.file;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.file.databinding.ActivityApkBindingImpl;
import com.game.bluewhale.recycle.file.databinding.ActivityLoginBindingImpl;
import com.game.bluewhale.recycle.file.databinding.ActivityMainBindingImpl;
import com.game.bluewhale.recycle.file.databinding.ActivityMediaRestoreBindingImpl;
import com.game.bluewhale.recycle.file.databinding.ActivityMediaViewerBindingImpl;
import com.game.bluewhale.recycle.file.databinding.ActivityScanBindingImpl;
import com.game.bluewhale.recycle.file.databinding.ActivityVipFirstBindingImpl;
import com.game.bluewhale.recycle.file.databinding.ActivityVipOfferBindingImpl;
import com.game.bluewhale.recycle.file.databinding.ActivityVipSecondBindingImpl;
import com.game.bluewhale.recycle.file.databinding.CustomImageViewerBindingImpl;
import com.game.bluewhale.recycle.file.databinding.DialogMediaPreviewBindingImpl;
import com.game.bluewhale.recycle.file.databinding.FragmentScanBindingImpl;

/**
 * Maps each data-binding layout to its binding class. The root of the inflated layout must still carry
 * its "layout/<name>_0" tag; a layout that is not a data-binding layout maps to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The check comes before the switch, so a missing tag throws even for a layout id that has no
    // case.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case compares the tag with a string literal through equals. A tag that is not a String,
    // or another layout's tag, never matches.
    switch (layoutId) {
      case R.layout.activity_apk:
        if ("layout/activity_apk_0".equals(tag)) {
          // The Impl constructor maps the child views from this root; the component is passed on
          // unchanged.
          return new ActivityApkBindingImpl(component, view);
        }
        // For example, a view inflated from activity_login but passed with R.layout.activity_apk
        // reaches here and reports the tag layout/activity_login_0.
        throw new IllegalArgumentException("The tag for activity_apk is invalid. Received: " + tag);
      case R.layout.activity_login:
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      case R.layout.activity_main:
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case R.layout.activity_media_restore:
        if ("layout/activity_media_restore_0".equals(tag)) {
          return new ActivityMediaRestoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_restore is invalid. Received: " + tag);
      case R.layout.activity_media_viewer:
        if ("layout/activity_media_viewer_0".equals(tag)) {
          return new ActivityMediaViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_viewer is invalid. Received: " + tag);
      case R.layout.activity_scan:
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      case R.layout.activity_vip_first:
        if ("layout/activity_vip_first_0".equals(tag)) {
          return new ActivityVipFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_first is invalid. Received: " + tag);
      case R.layout.activity_vip_offer:
        if ("layout/activity_vip_offer_0".equals(tag)) {
          return new ActivityVipOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_offer is invalid. Received: " + tag);
      case R.layout.activity_vip_second:
        if ("layout/activity_vip_second_0".equals(tag)) {
          return new ActivityVipSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_second is invalid. Received: " + tag);
      // Layouts that are not activities are mapped in exactly the same way as the activity
      // layouts.
      case R.layout.custom_image_viewer:
        if ("layout/custom_image_viewer_0".equals(tag)) {
          return new CustomImageViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_image_viewer is invalid. Received: " + tag);
      case R.layout.dialog_media_preview:
        if ("layout/dialog_media_preview_0".equals(tag)) {
          return new DialogMediaPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_media_preview is invalid. Received: " + tag);
      case R.layout.fragment_scan:
        if ("layout/fragment_scan_0".equals(tag)) {
          return new FragmentScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
    }
    // Ids with no case return null instead of throwing, so callers must check the result. A new
    // data-binding layout needs its own case, tag and Impl.
    return null;
  }
}
