/*
 * The system binds to this service to reach the authenticator: onCreate builds it once and onBind
 * hands out its binder, and the Service lifecycle runs onCreate before any bind. The nested
 * Authenticator answers every AbstractAccountAuthenticator callback with null, so nothing is
 * created, edited, checked or issued through it.
 */
package com.game.bluewhale.recycle.file.r4KeepLive.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Service that gives the system the authenticator of the sync account's type (SyncManager.accountType,
 * res/xml/authenticator.xml), so that the account can be added. The account has no credentials:
 * every request is answered with nothing.
 */
public class AccountAuthService extends Service {

    /**
     * Set once in onCreate and reused for every bind, so all clients share one authenticator.
     */
    public Authenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new Authenticator(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // getIBinder gives the binder the account manager talks to; the Intent is not examined.
        return authenticator.getIBinder();
    }

    /**
     * Each override returns null and never calls the response, so none of these requests yields
     * data or an error.
     */
    public static class Authenticator extends AbstractAccountAuthenticator {

        public Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return null;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) {
            // No account is created here; adding this account type through the account manager
            // yields no result bundle.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) {
            // No tokens exist for this account, so a token request gets nothing.
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            // Feature checks return no answer either, so callers cannot learn any feature as
            // present.
            return null;
        }
    }
}
