package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.game.bluewhale.recycle.file.service.RestoreService;

import localserver.ConfigServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated");
        ConfigServer.start();
    }

    /** Opens Splash with the given extras, grants the notification request and waits for it to move on. */
    private Intent startAndWait(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next;
        while ((next = shadow.getNextStartedActivity()) != null) {
            if (next.getComponent() != null) return next;
        }
        return null;
    }

    @Test
    public void startAsksForNotificationsStartsProtectionAndOpensMain() {
        MainActivity.showVipHintDialog = false;
        Intent main = startAndWait(new Intent(app, SplashActivity.class));

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(MainActivity.showVipHintDialog);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RestoreService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void launchActionGoesToMainAsItsFlag() {
        Intent main = startAndWait(new Intent(app, SplashActivity.class).putExtra("intent_action", 2));

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("flag", 0));
    }

    /** Flags 1, 2 and 3 open the photo, video and document scans; any other flag opens nothing. */
    @Test
    public void launchFlagsPickTheScan() {
        String[] types = {null, "photo", "video", "document", null};
        for (int flag = 1; flag <= 4; flag++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    new Intent(app, MainActivity.class).putExtra("flag", flag)).setup().get();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (types[flag] == null) {
                assertNull(next);
            } else {
                assertNotNull(next);
                assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(types[flag], next.getStringExtra(ScanActivity.EXTRA_SCAN_TYPE));
            }
        }
    }
}
