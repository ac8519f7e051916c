// Stand-in for the Facebook SDK's GraphRequest (i = executeAsync): a request to the Graph API. No Graph
// server is reachable from here, so running one tells its callback, on the main thread, that it failed.
// A photo upload from a file first opens the file, as the SDK does, so a missing file throws.
package com.facebook;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

public class GraphRequest {
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.callback = callback;
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, Bitmap image,
                                                     String caption, Bundle params, Callback callback) {
        return new GraphRequest(accessToken, graphPath, params, HttpMethod.POST, callback);
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, Uri photoUri,
                                                     String caption, Bundle params, Callback callback)
            throws FileNotFoundException {
        if ("file".equalsIgnoreCase(photoUri.getScheme())) {
            return newUploadPhotoRequest(accessToken, graphPath, new File(photoUri.getPath()), caption, params,
                    callback);
        }
        // Any other scheme still makes a request here, while the SDK throws FacebookException
        // unless the Uri is a content Uri.
        return new GraphRequest(accessToken, graphPath, params, HttpMethod.POST, callback);
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, File file,
                                                     String caption, Bundle params, Callback callback)
            throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return new GraphRequest(accessToken, graphPath, params, HttpMethod.POST, callback);
    }

    /**
     * Never contacts Graph and returns nothing, while the SDK sends the request in the background
     * and returns its task.
     */
    public void i() {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onCompleted(new GraphResponse("No Graph API server is reachable")));
        }
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
