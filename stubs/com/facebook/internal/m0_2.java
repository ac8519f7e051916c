// Stand-in for the Facebook SDK's internal Utility under its obfuscated name and members:
// Y = isFileUri, V = isContentUri.
package com.facebook.internal;

import android.net.Uri;

public final class m0_2 {
    public static boolean Y(Uri uri) {
        return uri != null && "file".equalsIgnoreCase(uri.getScheme());
    }

    public static boolean V(Uri uri) {
        return uri != null && "content".equalsIgnoreCase(uri.getScheme());
    }
}
