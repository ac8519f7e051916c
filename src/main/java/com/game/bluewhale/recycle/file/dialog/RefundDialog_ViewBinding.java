/*
 * Wires RefundDialog's unsubscribe, fast-refund and close views to its onViewClicked handler
 * through debounced listeners, keeping each view so unbind can later remove its listener. Unlike
 * the tip and rating bindings, it sets no fields on the dialog, since those views are used only
 * for clicks. unbind works once; a second call throws.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.bluewhale.recycle.file.R;

public class RefundDialog_ViewBinding implements Unbinder {
  public RefundDialog target;

  public View unSubsView;

  public View fastView;

  public View closeView;

  @UiThread
  public RefundDialog_ViewBinding(RefundDialog target) {
    this(target, target);
  }

  @UiThread
  public RefundDialog_ViewBinding(final RefundDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the dialog layout lacks this id, so each of the three ids must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.refund_un_subs, "method 'onViewClicked'");
    unSubsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_fast, "method 'onViewClicked'");
    fastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the listener teardown below runs at most once per binding.
    this.target = null;

    unSubsView.setOnClickListener(null);
    unSubsView = null;
    fastView.setOnClickListener(null);
    fastView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
