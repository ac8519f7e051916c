/*
 * A plain ImageView with only the XML-inflation constructor; it adds no drawing of its own.
 */
package com.game.bluewhale.recycle.common.widget_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The icon of a recycle-bin row.
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
