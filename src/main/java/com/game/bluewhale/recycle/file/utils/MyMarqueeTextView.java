package com.game.bluewhale.recycle.file.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyMarqueeTextView extends AppCompatTextView {

    /**
     * While false, the view always reports focus so the marquee runs. While true, it defers to the
     * real focus state.
     */
    public boolean realFocusOnly = false;

    public MyMarqueeTextView(Context context) {
        super(context);
    }

    public MyMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startMarquee() {
        realFocusOnly = false;
    }

    public void stopMarquee() {
        realFocusOnly = true;
    }

    // Always reports focus until stopMarquee() so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return realFocusOnly ? super.isFocused() : true;
    }

    // Forcing focus again on each attach lets the marquee scroll once a detached view returns
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startMarquee();
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the forced focus before detaching stops the view claiming focus once it leaves
        // the window.
        stopMarquee();

        super.onDetachedFromWindow();
    }

}
