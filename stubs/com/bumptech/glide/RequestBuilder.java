// Stand-in for Glide's RequestBuilder (load, r = load(String), H1 = transition, into, B1 = submit):
// decodes a file (an image, else a video's first frame) with the framework, scaled down to the
// screen, into an ImageView; submit decodes on a background thread and fails when nothing decodes.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.IOException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import options.ImageTransitions;

public class RequestBuilder {
    private static final int FADE_MILLIS = 300;

    private final Context context;
    private Object model;
    private ImageTransitions transition;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder r(String path) {
        return load(path);
    }

    public RequestBuilder H1(ImageTransitions transition) {
        this.transition = transition;
        return this;
    }

    /**
     * Decodes on the calling thread and caches nothing, while Glide loads in the background and
     * keeps memory and disk caches.
     */
    public void into(ImageView view) {
        if (model instanceof Drawable) {
            view.setImageDrawable((Drawable) model);
            return;
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        Bitmap bitmap = decode(model);
        if (bitmap == null || transition == null) {
            view.setImageBitmap(bitmap);
            return;
        }
        Drawable previous = view.getDrawable();
        TransitionDrawable fade = new TransitionDrawable(new Drawable[]{
                previous != null ? previous : new ColorDrawable(Color.TRANSPARENT),
                new BitmapDrawable(context.getResources(), bitmap)});
        fade.setCrossFadeEnabled(transition.factory.enabled);
        view.setImageDrawable(fade);
        fade.startTransition(FADE_MILLIS);
    }

    /**
     * Scales the result down to the screen, as into does, while Glide's submit() decodes at the
     * original size.
     */
    public Future<Bitmap> B1() {
        Object source = model;
        FutureTask<Bitmap> task = new FutureTask<>(() -> {
            Bitmap bitmap = decode(source);
            if (bitmap == null) {
                throw new IOException("Failed to load " + source);
            }
            return bitmap;
        });
        // Starts a new thread for every call, while Glide runs its loads on its own executor
        // pools.
        new Thread(task, "RequestBuilder-submit").start();
        return task;
    }

    private static Bitmap decode(Object model) {
        if (model == null) {
            return null;
        }
        String path = model.toString();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        int maxSide = Math.max(screen.widthPixels, screen.heightPixels);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            return bitmap;
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException | IOException e) {
            return null;
        }
    }
}
