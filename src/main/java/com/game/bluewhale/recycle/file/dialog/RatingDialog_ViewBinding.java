/*
 * Binds a RatingDialog's views by id from a source view: the title and content text views, the
 * close text view, and click listeners on close, like and no-like. All three listeners forward to
 * the single onViewClicked handler, which tells the views apart by id. The clickable views are
 * kept here so unbind can detach their listeners, and unbind clears the target's fields once; a
 * second call throws.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.bluewhale.recycle.file.R;

public class RatingDialog_ViewBinding implements Unbinder {
  public RatingDialog target;

  public View closeView;

  public View likeView;

  public View noLikeView;

  @UiThread
  public RatingDialog_ViewBinding(RatingDialog target) {
    // Uses the dialog itself as the view root to search.
    this(target, target);
  }

  @UiThread
  public RatingDialog_ViewBinding(final RatingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails fast if the id is missing or the view is not a TextView; the
    // description string names the field in that error.
    target.ratingTitle = Utils.findRequiredViewAsType(source, R.id.rating_title, "field 'ratingTitle'", TextView.class);
    target.ratingContent = Utils.findRequiredViewAsType(source, R.id.rating_content, "field 'ratingContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rating_close, "field 'ratingClose' and method 'onViewClicked'");
    target.ratingClose = Utils.castView(view, R.id.rating_close, "field 'ratingClose'", TextView.class);
    closeView = view;
    // Debouncing wrapper, so quick repeat taps are ignored before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_like, "method 'onViewClicked'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_no_like, "method 'onViewClicked'");
    noLikeView = view;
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
    RatingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before clearing, so a repeated unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.ratingTitle = null;
    target.ratingContent = null;
    target.ratingClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    noLikeView.setOnClickListener(null);
    noLikeView = null;
  }
}
