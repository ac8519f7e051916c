// Stand-in for XPopup's BasePopupView (b = popupInfo, S = show, K = isShow, w = dismiss,
// p = delayDismiss, n = the dialog hosting the popup, M = onCreate, N = onDismiss): a full-screen
// framework Dialog showing this view, into which the implementation layout is inflated the first
// time it is shown. It honours its options (back and outside-touch dismissal, shadow, animation,
// destroy on dismiss) and is a LifecycleOwner: CREATED when made, RESUMED while shown, then CREATED
// again, or DESTROYED with destroyOnDismiss.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.HostLifecycle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import popupconfig.PopupOptions;
import popupenums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupOptions b;
    protected Dialog n;
    private View implView;
    private final HostLifecycle lifecycle = new HostLifecycle(this);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, when the popup is first shown, after its content is in place. */
    protected void M() {
    }

    /** Runs after each dismissal. */
    protected void N() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public BasePopupView S() {
        if (b == null) {
            b = new PopupOptions();
        }
        boolean first = n == null;
        if (first) {
            create();
        }
        if (!n.isShowing()) {
            setBackgroundColor(Boolean.TRUE.equals(b.hasShadowBg) ? SHADOW_COLOR : Color.TRANSPARENT);
            n.setCancelable(Boolean.TRUE.equals(b.dismissOnBackPressed));
            n.show();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            animateIn();
        }
        if (first) {
            M();
        }
        return this;
    }

    public boolean K() {
        return n != null && n.isShowing();
    }

    public void w() {
        if (K()) {
            // Dismisses at once with no exit animation, where XPopup's dismiss first plays the
            // popup's out animation.
            n.dismiss();
        }
    }

    public void p(long delayMillis) {
        handler.postDelayed(this::w, delayMillis);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Puts the content into this view: by default the implementation layout, placed by place(). */
    void addContent() {
        if (getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = (LayoutParams) implView.getLayoutParams();
            place(params);
            addView(implView, params);
        }
    }

    /** Where the implementation layout sits in the full-screen popup. */
    void place(LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    private void create() {
        n = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        n.setCanceledOnTouchOutside(false);
        n.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        n.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        n.setOnDismissListener(dialog -> {
            handler.removeCallbacksAndMessages(null);
            N();
            lifecycle.handleLifecycleEvent(b.destroyOnDismiss ? Lifecycle.Event.ON_DESTROY : Lifecycle.Event.ON_STOP);
        });
        addContent();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    private void animateIn() {
        // Only ScaleAlphaFromCenter animates; any other PopupAnimation shows the content at once,
        // where XPopup plays the chosen animation.
        if (b.animation == PopupAnimation.ScaleAlphaFromCenter) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setAlpha(0f);
                child.setScaleX(0.85f);
                child.setScaleY(0.85f);
                child.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(b.animDuration);
            }
        }
    }

    /** A touch outside the content dismisses the popup when the options allow it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(b.dismissOnTouchOutside)) {
            Rect bounds = new Rect();
            boolean outside = true;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).getHitRect(bounds);
                outside &= !bounds.contains((int) event.getX(), (int) event.getY());
            }
            if (outside) {
                w();
            }
        }
        return true;
    }
}
