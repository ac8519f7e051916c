/*
 * Wires AdsRecDialog's watch and offer buttons to onViewClicked and undoes that wiring. The
 * constructor looks up each required view and installs a debouncing listener. unbind clears the
 * listeners and references and may run only once.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.game.bluewhale.recycle.file.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdsRecDialog_ViewBinding implements Unbinder {
  public AdsRecDialog target;

  public View watchButton;

  public View offerButton;

  @UiThread
  public AdsRecDialog_ViewBinding(AdsRecDialog target) {
    // The dialog serves as its own source view, so the button IDs are looked up inside it.
    this(target, target);
  }

  @UiThread
  public AdsRecDialog_ViewBinding(final AdsRecDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout, and the description string
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.ads_rec_watch_btn, "method 'onViewClicked'");
    watchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ads_rec_offer_btn, "method 'onViewClicked'");
    offerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsRecDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    watchButton.setOnClickListener(null);
    watchButton = null;
    offerButton.setOnClickListener(null);
    offerButton = null;
  }
}
