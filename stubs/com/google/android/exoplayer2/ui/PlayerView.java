// Stand-in for ExoPlayer's PlayerView: a FrameLayout usable in layouts whose SurfaceView shows the
// video of the player given to it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A null player throws here; the library's setPlayer takes null to detach.
     */
    public void setPlayer(ExoPlayer player) {
        player.setVideoSurfaceHolder(surfaceView.getHolder());
    }
}
