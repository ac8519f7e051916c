/*
 * Inflated from XML only, through the two-argument constructor; otherwise it behaves exactly like
 * ImageView.
 */
package com.game.bluewhale.recycle.common.widget_view.pictureview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The preview image of a recycle-bin file.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
