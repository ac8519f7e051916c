/*
 * Image view that always measures square. The width measure spec is passed as both specs, so the
 * height follows whatever width the parent allows.
 */
package com.game.bluewhale.recycle.file.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The width spec is used for both dimensions to keep the view square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, with an exact width of 300 px, the height is also measured as exactly 300
        // px, whatever height the layout requests.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
