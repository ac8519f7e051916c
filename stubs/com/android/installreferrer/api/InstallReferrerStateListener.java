// Stand-in for the Play Install Referrer's InstallReferrerStateListener: told how a connection ended.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
