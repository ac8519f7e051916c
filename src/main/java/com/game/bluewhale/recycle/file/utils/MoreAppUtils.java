/*
 * Opens store and web links in whatever app views them, starting from the application context so
 * that no activity is needed.
 */
package com.game.bluewhale.recycle.file.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.game.bluewhale.recycle.file.MyApp;

public class MoreAppUtils {
    public static final String moreAppsUrl = "https://play.google.com/store/apps";

    /**
     * Opens the promoted app's store page, as the config server last gave it.
     */
    public static void openFreeApps() {
        // The field is read at each call, so a later config update changes where this link goes.
        openLink(VipManager.getInstance().playStoreUrl);
    }

    public static void openMoreApps() {
        openLink(moreAppsUrl);
    }

    /**
     * Opens the link in a viewer app from the application context; nothing happens when none is
     * installed.
     */
    public static void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Required to start an activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MyApp.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
