/*
 * Launches SplashActivity under Robolectric as a plain launch or a notification shortcut would,
 * grants whatever permission it asks for and follows its intents to the next screen. Before each
 * test, external storage is mounted and ConfigServer is started. The first test checks a plain
 * launch. The second builds RestoreService, reads its foreground notice and taps each shortcut,
 * following Splash to Main and Main to ScanActivity.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.service.RestoreService;

import localserver.ConfigServer;
import notification.service.RecycleNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowService;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The Robolectric application: permissions are granted on it and started services are read
     * from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated");
        ConfigServer.start();
    }

    /** Opens Splash with the given intent, answers its permission request as granted and waits for it to move on. */
    private Intent startAndWait(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // 800 ms of looper time let Splash reach its permission request before the request is
        // answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            // The permissions are granted on the application first, so later checks such as
            // checkSelfPermission pass too; the callback then gets a single granted result.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Ten seconds of looper time let Splash's delays run out and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next;
        // Skips started intents that have no component, such as implicit ones. It returns the
        // first intent aimed at a class, or null when none was started.
        while ((next = shadow.getNextStartedActivity()) != null) {
            if (next.getComponent() != null) return next;
        }
        return null;
    }

    @Test
    public void startAsksForNotificationsStartsProtectionAndOpensMain() {
        // Cleared first, so the true read afterwards shows that Splash set it.
        MainActivity.showVipHintDialog = false;
        Intent main = startAndWait(new Intent(app, SplashActivity.class));

        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(MainActivity.showVipHintDialog);
        // Splash also started the protection service.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RestoreService.class.getName(), service.getComponent().getClassName());
    }

    /** The protection service's keep-alive notice: each shortcut opens Splash, then Main, then its scan. */
    @Test
    public void keepAliveShortcutsOpenTheirScanThroughSplashAndMain() throws Exception {
        RecycleNotification.instance = null; // it would keep an earlier test's application
        ServiceController<RestoreService> protection = Robolectric.buildService(RestoreService.class).create();
        ShadowService service = shadowOf(protection.get());
        // The notice is posted off the main thread, so the test polls up to 500 times, 20 ms
        // apart, for its id to appear.
        for (int i = 0; i < 500 && service.getLastForegroundNotificationId() != RecycleNotification.NOTIFICATION_ID; i++) {
            Thread.sleep(20);
        }
        Notification notice = service.getLastForegroundNotification();
        assertEquals(RecycleNotification.NOTIFICATION_ID, service.getLastForegroundNotificationId());
        assertTrue((notice.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Inflates the notice's RemoteViews into a FrameLayout parent, so their click handlers can
        // be tapped as ordinary views.
        View shortcuts = notice.contentView.apply(app, new FrameLayout(app));
        int[] ids = {R.id.llPhoto, R.id.llVideo, R.id.llDocument};
        String[] types = {"photo", "video", "document"};
        for (int n = 0; n < ids.length; n++) {
            shortcuts.findViewById(ids[n]).performClick();
            // Each tap starts Splash, and startAndWait returns the Main intent it leads to.
            Intent main = startAndWait(shadowOf(app).getNextStartedActivity());
            // Main, built from that intent, starts ScanActivity at once with the shortcut's scan
            // type.
            Intent scan = shadowOf(Robolectric.buildActivity(MainActivity.class, main).setup().get()).getNextStartedActivity();
            assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
            assertEquals(types[n], scan.getStringExtra(ScanActivity.EXTRA_SCAN_TYPE));
        }
        protection.destroy();
    }
}
