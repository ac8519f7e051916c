/*
 * Binds FeedbackDialog's send view to onViewClicked through a debouncing listener and removes it
 * in unbind, which can run only once per binding.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.game.bluewhale.recycle.file.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackDialog_ViewBinding implements Unbinder {
  public FeedbackDialog target;

  public View sendButton;

  @UiThread
  public FeedbackDialog_ViewBinding(FeedbackDialog target) {
    this(target, target);
  }

  @UiThread
  public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if feedback_send is missing from the layout, and the error message
    // names onViewClicked.
    view = Utils.findRequiredView(source, R.id.feedback_send, "method 'onViewClicked'");
    sendButton = view;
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
    FeedbackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener and the field drops this binding's references to the send view.
    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}
