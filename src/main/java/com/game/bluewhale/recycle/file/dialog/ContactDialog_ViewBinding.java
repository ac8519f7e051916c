/*
 * Connects ContactDialog's support and close views to onViewClicked, and unbind reverses the
 * connection. Each view is found by ID in the source view and given a DebouncingOnClickListener,
 * so a rapid second tap is dropped before it reaches the dialog.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.game.bluewhale.recycle.file.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactDialog_ViewBinding implements Unbinder {
  public ContactDialog target;

  public View supportButton;

  public View closeButton;

  @UiThread
  public ContactDialog_ViewBinding(ContactDialog target) {
    // Passing the dialog as the source works because the popup is itself a View that contains the
    // layout.
    this(target, target);
  }

  @UiThread
  public ContactDialog_ViewBinding(final ContactDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contact_support, "method 'onViewClicked'");
    supportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_close, "method 'onViewClicked'");
    closeButton = view;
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
    ContactDialog target = this.target;
    // Setting target to null first makes a repeated unbind fail at once instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    supportButton.setOnClickListener(null);
    supportButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
