/*
 * One Robolectric scenario for the app-backup screen. It sets up external storage and
 * package-manager entries, then opens ApkExtractActivity from the main screen's backup card. It
 * checks that the list shows installed and backed-up apps, and that tapping an installed app
 * copies its package file into the backup folder. It also checks that a failed copy leaves no
 * file, and that tapping a backup offers install or share. waitFor handles the background work by
 * polling with the main looper idled, and taps are spaced 500 ms apart in wall time.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.bluewhale.recycle.file.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppBackupTest {

    @Test
    public void backupCardListsAppsBacksOneUpAndOffersABackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The backup folder is fixed when the screen's class first loads: keep storage there.
        File root = new File(ApkExtractActivity.getRecycleDir()).getParentFile();
        // Storage is rooted at the parent of the recycle folder, so the folder the screen writes
        // to and the backups folder below agree.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        File backups = new File(root, "RecycleFile/appBackup");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // An installed app with a launcher activity, and the backup of an app no longer installed.
        File notesApk = apk(new File(app.getCacheDir(), "notes.apk"));
        PackageInfo notes = packageInfo("com.example.notes", "Notes", notesApk.getPath());
        packages.installPackage(notes);
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                launcher(notes));
        // An installed app whose package file can't be read: its backup fails.
        PackageInfo broken = packageInfo("com.example.broken", "Broken", new File(app.getCacheDir(), "gone.apk").getPath());
        packages.installPackage(broken);
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                launcher(broken));
        // Maps exists only as a backup file. setPackageArchiveInfo lets the package manager read
        // its label from that archive.
        File mapsBackup = apk(new File(backups, "Maps.apk"));
        packages.setPackageArchiveInfo(mapsBackup.getPath(), packageInfo("com.example.maps", "Maps", null));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Clears the activities the main screen started by itself, so the next started activity is
        // the one the card launched.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.main_backup).performClick();
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(main).events;
        // Tapping the card logs home_backup_restore as the newest event.
        assertEquals("home_backup_restore", events.get(events.size() - 1).first);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ApkExtractActivity.class.getName(), started.getComponent().getClassName());

        ApkExtractActivity screen = Robolectric.buildActivity(ApkExtractActivity.class, started).setup().get();
        ViewGroup list = screen.findViewById(R.id.apk_recycler_view);
        // Rows load in the background; waits until all three names are shown.
        waitFor(() -> row(list, "Notes") != null && row(list, "Maps") != null && row(list, "Broken") != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // "Backing up…" closed
        // The mark shows which apps have a backup: none yet for Notes, one for Maps.
        assertEquals(View.GONE, row(list, "Notes").findViewById(R.id.item_apk_mark).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Maps").findViewById(R.id.item_apk_mark).getVisibility());

        Thread.sleep(500); // taps within 500 ms (wall clock) of the last are dropped
        row(list, "Notes").performClick();
        File notesBackup = new File(backups, "Notes.apk");
        // Waits until the copy reaches the source's full length, then compares contents.
        // Files.mismatch returns -1 when the files are identical.
        waitFor(() -> notesBackup.length() == notesApk.length());
        assertEquals(-1L, Files.mismatch(notesApk.toPath(), notesBackup.toPath()));
        // The apk_backup toast comes after the copy, and the mark is checked once it appears.
        waitFor(() -> screen.getString(R.string.apk_backup).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, row(list, "Notes").findViewById(R.id.item_apk_mark).getVisibility());

        Thread.sleep(500);
        row(list, "Broken").performClick();
        // A failed copy leaves the mark off and writes no file.
        waitFor(() -> row(list, "Broken").findViewById(R.id.item_apk_mark).getVisibility() == View.GONE);
        assertFalse(new File(backups, "Broken.apk").exists());

        Thread.sleep(500);
        row(list, "Maps").performClick();
        // Tapping a backup opens a dialog titled with the app's label, whose cancel button reads
        // apk_share and confirm button apk_install.
        idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Maps", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(screen.getString(R.string.apk_share), ((TextView) offer.findViewById(R.id.tv_cancel)).getText().toString());
        TextView install = offer.findViewById(R.id.tv_confirm);
        assertEquals(screen.getString(R.string.apk_install), install.getText().toString());
        // Confirm starts an ACTION_VIEW intent for the backup file, with the package-archive MIME
        // type.
        install.performClick();
        Intent installer = shadowOf(screen).getNextStartedActivity();
        assertNotNull(installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("/external/RecycleFile/appBackup/Maps.apk", installer.getData().getPath());
        controller.destroy();
    }

    private static File apk(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] bytes = new byte[4096];
            // Fills 4096 bytes from each byte's position and the name's length, so files with
            // names of different lengths get different contents.
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + file.getName().length());
            out.write(bytes);
        }
        return file;
    }

    /**
     * nonLocalizedLabel gives the label the list shows without any resources. sourceDir is the
     * file a backup copies from; it is null for Maps, which exists only as an archive.
     */
    private static PackageInfo packageInfo(String packageName, String label, String sourceDir) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = sourceDir;
        return info;
    }

    /**
     * A launcher entry named packageName.Main that carries the applicationInfo, so its label and
     * source path come with it.
     */
    private static ResolveInfo launcher(PackageInfo info) {
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = info.packageName;
        resolve.activityInfo.name = info.packageName + ".Main";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        return resolve;
    }

    /**
     * Finds a row by its item_apk_name text. It returns null until that row has been bound.
     */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.item_apk_name)).getText().toString())) return row;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails with "timed out" once 10 s of wall time pass. Each pass sleeps 20 ms and idles the
        // main looper so posted UI updates run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
