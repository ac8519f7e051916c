// Stand-in for ExoPlayer's ExoPlayer: the player MediaActivity drives and a PlayerView shows.
package com.google.android.exoplayer2;

import android.view.SurfaceHolder;

public interface ExoPlayer {
    void setMediaItem(MediaItem mediaItem);

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(int windowIndex, long positionMs);

    void prepare();

    void release();

    /** Where the video is drawn (PlayerView gives its surface). */
    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);
}
