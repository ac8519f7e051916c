// Stand-in for Glide's RequestManager (load; u = asBitmap): starts a RequestBuilder for a model.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A file path, a drawable resource id or a Drawable. */
    public RequestBuilder load(Object model) {
        return new RequestBuilder(context).load(model);
    }

    public RequestBuilder u() {
        return new RequestBuilder(context);
    }
}
