/*
 * Builds a vertical, centred LinearLayout holding an ImageView above a TextView and fills both
 * once, at construction, from the layout's attributes. setIcon can swap the icon later; the label
 * has no setter here, but labelView is public.
 */
package com.game.bluewhale.recycle.file.myView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * An action button of the recycle bin: an icon above a label, both taken from the layout's
 * android:src and android:text.
 */
public class MediaItemView extends LinearLayout {
    public final ImageView iconView;
    public final TextView labelView;

    public MediaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Making the container clickable lets the whole item take presses and click listeners, not
        // only its children.
        setClickable(true);
        iconView = new ImageView(context);
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        // Reads by index in the order of the array above, src then text; with src absent
        // getDrawable gives null and the icon stays empty, and a missing text leaves the label
        // empty.
        iconView.setImageDrawable(a.getDrawable(0));
        labelView.setText(a.getText(1));
        // Returns the TypedArray to the shared pool, so it must not be read after this line.
        a.recycle();
        addView(iconView);
        addView(labelView);
    }

    /**
     * Replaces whatever drawable came from android:src.
     */
    public void setIcon(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }
}
