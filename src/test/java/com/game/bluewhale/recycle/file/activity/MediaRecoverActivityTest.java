/*
 * Tests the recycle-bin screen against the Room database. Each test clears RestoreDao, seeds rows
 * with put() and opens the activity, waiting until the list shows every row; put() also writes a 2
 * KB copy under the app's .RecycleFile/deleted folder. Recover, share and delete are driven both
 * from the single-file preview dialog and from multi-select. The tests check files on disk, rows
 * left in the database and the success dialog's text. Results arrive after background work, so
 * waitFor polls conditions while idling the main looper. Billing is reset after each test because
 * one test buys a subscription.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.dialog.MediaPreDialog;
import com.whale.restore.room.MediaRestoreDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import dao.RestoreDao;
import model.MediaFile;

@RunWith(RobolectricTestRunner.class)
public class MediaRecoverActivityTest {
    private Application app;
    private RestoreDao dao;
    private MediaRecoverActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The database instance persists across tests, so deleteAll must run before any rows are
        // seeded.
        dao = MediaRestoreDatabase.getInstance(app).restoreDao();
        dao.deleteAll();
    }

    @After
    public void newStoreAccount() {
        BillingClient.resetAccount();
    }

    @Test
    public void previewRecoversSharesAndDeletesOneFile() throws Exception {
        // Delete times 3, 2 and 1 order the rows newest first: photo, clip, report.
        MediaFile photo = put("beach.jpg", 1, "image/jpeg", 3);
        put("clip.mp4", 2, "video/mp4", 2);
        File report = new File(Environment.getExternalStorageDirectory(), "Documents/report.pdf");
        write(report);
        MediaFile scanned = put("report.pdf", 0, "application/pdf", 1);
        scanned.setScanRecFile(true);
        // Deleting and re-inserting stores the row with the scan flag and with both paths pointing
        // at the real Documents/report.pdf.
        dao.delete(scanned);
        scanned.setProtectPath(report.getPath());
        scanned.setOriginalPath(report.getPath());
        dao.insert(scanned);
        open();
        assertEquals(3, rows().getChildCount());

        MediaPreDialog preview = tap(0);
        assertEquals(View.VISIBLE, preview.binding.mediaImg.getVisibility());
        preview.binding.itemRecover.performClick();
        // Recovery writes the file back to its DCIM path, removes the protected copy and drops the
        // row, leaving 2.
        waitFor(() -> new File(photo.getOriginalPath()).exists());
        waitFor(() -> rows().getChildCount() == 2);
        assertFalse(new File(photo.getProtectPath()).exists());
        assertEquals("1 file recovered successfully", successText());

        // With the photo gone, row 0 is the clip, whose preview uses the video view.
        preview = tap(0);
        assertEquals(View.VISIBLE, preview.binding.mediaVideo.getVisibility());
        preview.binding.itemShare.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT, as a chooser does.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Row 1 is now the scanned report. Deleting it through the confirm dialog removes only the
        // row, and report.pdf stays on disk.
        preview = tap(1);
        assertEquals(View.VISIBLE, preview.binding.mediaImg.getVisibility());
        preview.binding.itemDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> rows().getChildCount() == 1);
        assertEquals(1, dao.queryAll().size());
        assertTrue(report.exists());
    }

    @Test
    public void selectionAsksUnpaidUsersToSubscribeThenRecoversSharesAndDeletesMany() throws Exception {
        MediaFile first = put("a.jpg", 1, "image/jpeg", 3);
        MediaFile second = put("b.jpg", 1, "image/jpeg", 2);
        put("c.jpg", 1, "image/jpeg", 1);
        open();
        // A long click enters selection mode: the action bar shows and the pressed row is checked.
        rows().getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, activity.binding.actionContainer.getVisibility());
        assertTrue(((CheckBox) rows().getChildAt(0).findViewById(R.id.check_view)).isChecked());

        activity.binding.itemSelectAll.performClick();
        // An unpaid user's bulk recover opens VipFirstActivity and changes nothing, so all 3 rows
        // remain.
        activity.binding.itemRecover.performClick();
        assertEquals(VipFirstActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, dao.queryAll().size());

        // Buying through a separately built VipFirstActivity makes the user paid while the bin
        // activity stays open.
        VipFirstActivity vip = Robolectric.buildActivity(VipFirstActivity.class).setup().get();
        BillingClient.setNextPurchase(new Purchase(Collections.singletonList("3_free_weekly_pay"), "GPA.0002", 1));
        vip.findViewById(R.id.vip_start_trial).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // itemSelectAll toggles. All three rows are still selected, so this click clears them and
        // the next selects all again.
        activity.binding.itemSelectAll.performClick();
        assertFalse(((CheckBox) rows().getChildAt(0).findViewById(R.id.check_view)).isChecked());
        activity.binding.itemSelectAll.performClick();
        activity.binding.itemShare.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                .getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Deleting c.jpg, the oldest row, leaves a.jpg and b.jpg for the final recover.
        rows().getChildAt(2).performLongClick();
        activity.binding.itemDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> rows().getChildCount() == 2);

        rows().getChildAt(0).performLongClick();
        activity.binding.itemSelectAll.performClick();
        activity.binding.itemRecover.performClick();
        waitFor(() -> new File(first.getOriginalPath()).exists() && new File(second.getOriginalPath()).exists());
        waitFor(() -> rows().getChildCount() == 0);
        // The message uses the plural form for 2 files, unlike the singular one above.
        assertEquals("2 files recovered successfully", successText());
    }

    @Test
    public void moreMenuEmptiesTheBinAndTheEmptyViewShows() throws Exception {
        MediaFile photo = put("a.jpg", 1, "image/jpeg", 1);
        open();
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());

        // The more menu's first entry empties the bin after confirmation and also deletes the
        // protected copy.
        activity.binding.icMore.performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        menu.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> dao.queryAll().isEmpty());
        assertFalse(new File(photo.getProtectPath()).exists());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());

        // For an empty bin, open() returns at once because 0 shown rows already match 0 stored
        // rows; the extra wait checks that the empty view still appears.
        open();
        waitFor(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theListPagesThroughTheBinNewestFirst() throws Exception {
        // 25 rows with delete times 1 to 25. Newest first means row i shows p(25 − i): row 0 is
        // p25 and row 24 is p1.
        for (int i = 1; i <= 25; i++) {
            put("p" + i + ".jpg", 1, "image/jpeg", i);
        }
        open();
        waitFor(() -> rows().getChildCount() == 25);
        // An extra idle after all 25 appear lets any further loading run. The count must still be
        // 25, so no row was added twice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, rows().getChildCount());
        for (int i = 0; i < 25; i++) {
            assertEquals("p" + (25 - i) + ".jpg", ((TextView) rows().getChildAt(i).findViewById(R.id.media_name)).getText());
        }
    }

    private MediaFile put(String name, int type, String mime, long deleteTime) throws IOException {
        // The copy is named deleteTime_name under the app's external files dir. The original path,
        // DCIM/name, is never written here, so it exists only after a recover.
        File copy = new File(app.getExternalFilesDir(null), ".RecycleFile/deleted/" + deleteTime + "_" + name);
        write(copy);
        MediaFile file = new MediaFile();
        file.setFileName(name);
        file.setFileType(type);
        file.setMimeType(mime);
        file.setOriginalPath(new File(Environment.getExternalStorageDirectory(), "DCIM/" + name).getPath());
        file.setProtectPath(copy.getPath());
        // Size is read after writing, so it is always 2048.
        file.setFileSize(copy.length());
        file.setDeleteTime(deleteTime);
        dao.insert(file);
        return file;
    }

    private static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes; only existence and size matter to the tests.
            out.write(new byte[2048]);
        }
    }

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(MediaRecoverActivity.class).setup().get();
        // Waits until shown rows match the database count; with an empty database this holds at
        // once.
        waitFor(() -> rows().getChildCount() == dao.queryAll().size());
    }

    private ViewGroup rows() {
        return activity.binding.recyclerView;
    }

    private MediaPreDialog tap(int row) {
        rows().getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview is a platform fragment found by the tag MediaPreDialog; a missing one fails
        // the assertion.
        MediaPreDialog preview = (MediaPreDialog) activity.getFragmentManager().findFragmentByTag("MediaPreDialog");
        assertNotNull(preview);
        return preview;
    }

    private static String successText() {
        // Reads whichever dialog is newest, so it is only called after the success dialog has
        // shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.file_recover_tip)).getText().toString();
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper between checks so posted results
     * land. Running out of time fails with the message "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
