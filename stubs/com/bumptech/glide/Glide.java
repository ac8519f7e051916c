// Stand-in for Glide's Glide (with; E = with(Context) under its obfuscated name): gives a
// RequestManager for the context of a view, fragment or context. b_2 is the same class under its
// obfuscated name.
package com.bumptech.glide;

import android.app.Fragment;
import android.content.Context;
import android.view.View;

public class Glide {
    Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }

    /**
     * A fragment not yet attached gives a null context here, while Glide throws
     * IllegalArgumentException.
     */
    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.getActivity());
    }

    public static RequestManager E(Context context) {
        return with(context);
    }
}
