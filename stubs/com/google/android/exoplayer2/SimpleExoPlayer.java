// Stand-in for ExoPlayer's SimpleExoPlayer and its Builder: plays the media item through the
// framework's MediaPlayer (prepared asynchronously; starts at the sought position when
// playWhenReady). Media the MediaPlayer cannot open is logged and not played.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

public class SimpleExoPlayer implements ExoPlayer {
    private static final String TAG = "SimpleExoPlayer";

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private long positionMs;
    private boolean prepared;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // windowIndex is ignored here; ExoPlayer seeks within the window it names, while this
        // player holds one item.
        this.positionMs = positionMs;
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    @Override
    public void prepare() {
        try {
            mediaPlayer.setDataSource(context, mediaItem.uri);
            mediaPlayer.setOnPreparedListener(player -> {
                prepared = true;
                player.seekTo((int) positionMs);
                if (playWhenReady) {
                    player.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A failing source is only logged here; ExoPlayer instead reports it to its listeners
            // as a player error.
            Log.e(TAG, "Cannot play " + mediaItem.uri, e);
        }
    }

    @Override
    public void release() {
        prepared = false;
        mediaPlayer.release();
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder);
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }
}
