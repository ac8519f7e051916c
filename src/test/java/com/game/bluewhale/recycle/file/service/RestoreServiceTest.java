/*
 * One end-to-end run of the protection service. It starts through RestoreServiceManager and shows
 * its notifications. It backs up a media file while the file is written, and on deletion stores a
 * row in the Room table, posts a push to the recover screen and sends a bus event. Last, it checks
 * that the timed prompt follows the settings switch and ends with the service. The service works
 * on other threads, so waitFor polls in wall-clock time, while idleFor moves the paused looper
 * ahead by minutes without real waiting.
 */
package com.game.bluewhale.recycle.file.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.activity.MediaRecoverActivity;
import com.game.bluewhale.recycle.file.activity.ScanActivity;
import com.game.bluewhale.recycle.file.activity.SettingsActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.whale.restore.room.MediaRestoreDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dao.RestoreDao;
import model.MediaFile;
import notification.service.RecycleNotification;
import notification.service.RestoreNotification;
import notification.service.RestoreServiceManager;

@RunWith(RobolectricTestRunner.class)
public class RestoreServiceTest {

    @Test
    public void deletedMediaGoesToTheBinWithAPushAndThePromptFollowsTheSwitch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's singletons would keep an earlier test's Application
        RestoreServiceManager.instance = null;
        RestoreNotification.instance = null;
        RecycleNotification.instance = null;
        RestoreDao dao = MediaRestoreDatabase.getInstance(app).restoreDao();
        // The table is emptied so queryAll sees only this deletion.
        dao.deleteAll();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/beach.jpg");
        // The camera folder exists before protection starts; the file itself is written only
        // later.
        photo.getParentFile().mkdirs();
        List<Object> events = new ArrayList<>();
        // setup() brings the throwaway activity to resumed, so its lifecycle is active and the
        // observer receives events.
        LiveEventBus.get("protect_file_change").observe(
                Robolectric.buildActivity(AppCompatActivity.class).setup().get(), events::add);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        RestoreServiceManager.getInstance(app).startRestoreService();
        // The manager only asks for a start; the service is built from the intent it recorded.
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<RestoreService> controller = Robolectric.buildService(RestoreService.class, started).create().startCommand(0, 1);
        RestoreService service = controller.get();

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // Once protection runs: the running notice, then the keep-alive notice in the foreground.
        waitFor(() -> shadowOf(service).getLastForegroundNotificationId() == RecycleNotification.NOTIFICATION_ID);
        // The running notice is a separate notification, under nf_restore_protect_service.
        assertEquals(app.getString(R.string.restoreds_service_running), shadowOf(notifications)
                .getNotification(R.id.nf_restore_protect_service).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // 4096 bytes are written, and the backup must reach that same size before the file is
        // deleted.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[4096]);
        }
        // The backup mirrors the photo's absolute path under .RecycleFile/backup in the app's
        // files folder, so it ends in /DCIM/Camera/beach.jpg.
        File copy = new File(app.getExternalFilesDir(null), ".RecycleFile/backup" + photo.getAbsolutePath());
        waitFor(() -> copy.length() == 4096);
        assertTrue(photo.delete());
        // The deletion counts as recorded once a row appears.
        waitFor(() -> !dao.queryAll().isEmpty());

        MediaFile kept = dao.queryAll().get(0);
        assertEquals(photo.getPath(), kept.getOriginalPath());
        // The protected copy keeps all 4096 bytes.
        assertEquals(4096, new File(kept.getProtectPath()).length());
        waitFor(() -> !events.isEmpty());
        Notification push = shadowOf(notifications).getNotification(R.id.nf_restore_protect);
        // Tapping the push opens the recover screen.
        assertEquals(MediaRecoverActivity.class.getName(),
                shadowOf(push.contentIntent).getSavedIntent().getComponent().getClassName());

        // Cleared so the checks below see only notifications posted after this point.
        notifications.cancelAll();
        View notifySwitch = Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findViewById(R.id.setting_switch);
        // After the first toggle, 31 minutes of looper time bring no prompt.
        notifySwitch.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertNull(shadowOf(notifications).getNotification(R.id.nf_restore_protect));

        // After toggling back, a prompt that opens ScanActivity is posted within 30 minutes.
        notifySwitch.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        Notification prompt = shadowOf(notifications).getNotification(R.id.nf_restore_protect);
        assertEquals(ScanActivity.class.getName(),
                shadowOf(prompt.contentIntent).getSavedIntent().getComponent().getClassName());

        // Once the service is stopped, no prompt follows.
        controller.destroy();
        // Cleared after destroy, so only a prompt posted later would be found.
        notifications.cancelAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertNull(shadowOf(notifications).getNotification(R.id.nf_restore_protect));
    }

    /**
     * Polls every 50 ms for up to 10 s of wall time. Each round idles the main looper so tasks
     * posted by background threads can run, and the test fails with "timed out" once the deadline
     * passes while the condition is still false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
