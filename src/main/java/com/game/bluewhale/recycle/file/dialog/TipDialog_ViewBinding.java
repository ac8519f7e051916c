/*
 * Finds the tip dialog's title, content and OK button by id, stores them in the dialog's fields,
 * and routes OK clicks through a debounced listener to onViewClicked. unbind reverses this once,
 * nulling the fields and the listener.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.bluewhale.recycle.file.R;

public class TipDialog_ViewBinding implements Unbinder {
  public TipDialog target;

  public View tipOkView;

  @UiThread
  public TipDialog_ViewBinding(TipDialog target) {
    this(target, target);
  }

  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    target.tipTitle = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'tipTitle'", TextView.class);
    target.tipContent = Utils.findRequiredViewAsType(source, R.id.tip_content, "field 'tipContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_ok, "field 'tipOk' and method 'onViewClicked'");
    // The OK view is fetched untyped first, so the same instance serves both the Button field cast
    // and the click listener.
    target.tipOk = Utils.castView(view, R.id.tip_ok, "field 'tipOk'", Button.class);
    tipOkView = view;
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
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the dialog's view fields are null, so initData must not run again.
    target.tipTitle = null;
    target.tipContent = null;
    target.tipOk = null;

    tipOkView.setOnClickListener(null);
    tipOkView = null;
  }
}
