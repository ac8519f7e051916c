package share.photo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.internal.m0_2;

import java.io.File;
import java.io.FileNotFoundException;

import crash.CrashTracked;

/**
 * Static helpers that post photos to the "me/photos" Graph API edge with the access token current
 * at call time.
 */
@CrashTracked
public abstract class PhotoShare {

    /**
     * The Graph API endpoint for photos.
     */
    public static final String PHOTOS_PATH = "me/photos";

    /**
     * Share photo to facebook
     * @param caption the photo caption
     * @param image the bitmap to upload
     * @param params An optional Bundle for parameters
     * @param callback the callback
     */
    public static void sharePhoto(
            String caption,
            Bitmap image,
            Bundle params,
            GraphRequest.Callback callback
    )
    {
        GraphRequest.newUploadPhotoRequest(AccessToken.getCurrentAccessToken(),PHOTOS_PATH,image,caption,params,callback).i();
    }

    /**
     * Share photo to facebook via URI
     * @param caption the photo caption
     * @param photoUri the uri of the photo
     * @param params An optional Bundle for parameters
     * @param callback the callback
     */
    public static void sharePhotoUri(
            String caption,
            Uri photoUri,
            Bundle params,
            GraphRequest.Callback callback
    ) throws FileNotFoundException {
        // The token is read once, so whichever branch runs uses the same token.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if (m0_2.Y(photoUri) || m0_2.V(photoUri)) {

            // local uri: upload the photo data
            GraphRequest.newUploadPhotoRequest(
                    accessToken,
                    PHOTOS_PATH,
                    photoUri,
                    caption,
                    params,
                    callback
            ).i();
        } else {

            // other uri: pass it as the url parameter
            Bundle photoParams = new Bundle();
            // Caller params are copied first, so the "url" and "caption" set below override any
            // keys of the same name. The caller's bundle itself is not changed.
            if (params != null)
                photoParams.putAll(params);

            photoParams.putString("url",photoUri.toString());

            // A null or empty caption is left out instead of being sent as an empty value.
            if (caption != null && !caption.isEmpty()) {
                photoParams.putString("caption", caption);
            }

            // POST to the same edge, carrying only the url parameter and no uploaded bytes.
            GraphRequest request = new GraphRequest(
                    accessToken,
                    PHOTOS_PATH,
                    photoParams,
                    HttpMethod.POST,
                    callback
            );

            request.i();
        }

    }

    /**
     * share photo to facebook via file
     * @param caption the photo caption
     * @param photoFile the photo to upload
     * @param params An optional Bundle for parameters
     * @param callback the callback
     */
    public static void sharePhotoFile(
            String caption,
            File photoFile,
            Bundle params,
            GraphRequest.Callback callback
    ) throws FileNotFoundException {
        // The declared FileNotFoundException reaches the caller unchanged.
        GraphRequest.newUploadPhotoRequest(AccessToken.getCurrentAccessToken(),PHOTOS_PATH,photoFile,caption,params,callback).i();
    }
}
