/*
 * Drives the app from its launcher activity and records each screen. launch starts the app, then
 * advances the main looper in 100 ms steps and calls answer on every screen so far. answer grants
 * pending permission requests and follows intents started for a result. show is the single place a
 * screen is registered, idled, printed and saved. The screens list keeps them in order, which
 * gives the numbers in the file names.
 */
package com.game.bluewhale.recycle.file;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import localserver.ConfigServer;
import localserver.RatesServer;
import localserver.RemoteConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.List;

/**
 * Starts the app in its host, as a launcher would: `mvn -B test -Dtest=AppLauncher`. It starts the
 * manifest's launcher activity, answers the system's permission requests as granted, lets the main
 * looper and clock run, starts each activity the app asks for, and prints each screen it reaches (class
 * and visible texts), saving it as target/screens/NN-Name.png. The app's servers are the local
 * replacements on this machine. A screen that throws fails the run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> screens = new ArrayList<>();
    /**
     * An identity set: the same request object, seen again on a later step, is not answered twice,
     * while a new request that looks equal still is.
     */
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final File out = new File("target/screens");

    @Test
    public void launch() throws Exception {
        // The device: external storage mounted, the app's servers on this machine.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated");
        ConfigServer.start();
        RatesServer.start();
        RemoteConfigServer.start();
        out.mkdirs();
        // The launcher intent names the activity class, which is loaded by name and built with
        // that intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        show(Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get());
        // Ten seconds of the app's clock, in steps, while the app asks for things.
        for (int step = 0; step < 100; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Iterates over a copy because show, called from answer, adds to screens during the
            // loop.
            for (Activity activity : new ArrayList<>(screens)) {
                answer(activity);
            }
        }
        // The last screen started counts as the top one and is saved again as -final.
        Activity top = screens.get(screens.size() - 1);
        save(top.getWindow().getDecorView(), top.getClass().getSimpleName() + "-final");
    }

    private void answer(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // getLastRequestedPermission keeps returning the same request, so answered.add filters out
        // repeats. The app is granted the permissions before the activity is told that all of them
        // were granted.
        if (request != null && answered.add(request)) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        // Only one intent started for a result is taken per screen on each step; any others are
        // left for later steps.
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        if (forResult == null) return;
        Intent intent = forResult.intent;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the system's permission dialog, answered above
        } else if (Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(intent.getAction())) {
            System.out.println("== system: all-files access granted");
            // Grants the permission and reports RESULT_OK back to the activity, as the settings
            // screen would.
            shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            shadow.receiveResult(intent, Activity.RESULT_OK, null);
        } else if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
            show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
        } else {
            System.out.println("== outside the app: " + intent);
        }
    }

    private void show(Activity activity) throws Exception {
        screens.add(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Numbered by position in screens, so the first screen gets 01-Name.
        String name = String.format("%02d-%s", screens.size(), activity.getClass().getSimpleName());
        System.out.println("== screen " + name + ": " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
        save(activity.getWindow().getDecorView(), name);
        // Only the most recent dialog is checked, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private static List<String> texts(View view, List<String> found) {
        // Hidden views and their children are skipped. Texts are collected depth first, in child
        // order.
        if (!view.isShown()) return found;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private void save(View root, String name) throws Exception {
        // A view that has not been laid out has no size, and createBitmap rejects a zero
        // dimension, so nothing is saved.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(new File(out, name + ".png"))) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
