// Stand-in for the Play Install Referrer client: there is no Play Store here, so a connection answers
// FEATURE_NOT_SUPPORTED, unless a test's own call (setInstallReferrer) gives the referrer the store
// would tell; then it answers OK and is ready. The answer comes on the main thread.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    private static String installReferrer;

    private String referrer;

    private InstallReferrerClient() {
    }

    /** The referrer the store gives to later connections; null for none (no store). */
    public static synchronized void setInstallReferrer(String referrer) {
        installReferrer = referrer;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        synchronized (InstallReferrerClient.class) {
            referrer = installReferrer;
        }
        int response = referrer != null ? InstallReferrerResponse.OK : InstallReferrerResponse.FEATURE_NOT_SUPPORTED;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(response));
    }

    public boolean isReady() {
        return referrer != null;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (referrer == null) {
            throw new RemoteException("Install referrer service is not connected");
        }
        return new ReferrerDetails(referrer);
    }

    public void endConnection() {
        referrer = null;
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }
}
