// Stand-in for the Facebook SDK's AccessToken: nobody signs in to Facebook here, so there is no
// current token.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }

    /**
     * Always null here, while the SDK returns the signed-in user's token when there is one.
     */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
