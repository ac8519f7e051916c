/*
 * Drives ScanActivity over real files written under a scratch external-storage root, waiting on
 * the main looper and on real time for the background scans, restores and purchases to finish.
 * Each test builds a home screen or a login screen as needed and records every controller in
 * started, so tearDown can stop them all. Later screens are reached by taking the intent the app
 * started and building that activity through open, which checks its target. Taps go through click,
 * which spaces them by wall-clock time, and waitFor polls a condition while idling the looper. VIP
 * state comes either from logging in or from a BillingClient purchase queued before the tap that
 * buys.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.MyImageViewer;
import com.game.bluewhale.recycle.file.utils.MyMarqueeTextView;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.whale.restore.room.MediaRestoreDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import dao.RestoreDao;
import model.MediaFile;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    /**
     * Every controller the test builds, kept so tearDown can pause, stop and destroy each one in
     * turn.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Wall-clock time of the last tap, in milliseconds; its starting value of 0 lets the first tap
     * go at once.
     */
    private long lastClick;

    @After
    public void tearDown() {
        BillingClient.resetAccount();
        // The scanner is shared: a destroyed screen's fragment stops listening to it.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void photoScanListsPhotosAbove1KbOutsideTheRestoreFolderAndClosesItsDialog() throws Exception {
        File root = scanRoot();
        // The sizes bracket the 1 KB minimum: 1025 bytes is listed and 1024 is not. The
        // RecycleFile copy is skipped by its path and the text file is not a photo, so three rows
        // remain.
        file(new File(root, "DCIM/a.jpg"), 3000, null);
        file(new File(root, "DCIM/edge.jpg"), 1025, null);
        file(new File(root, "DCIM/small.jpg"), 1024, null);
        // Listed as a photo despite its extension, because of the header bytes written at its
        // start.
        file(new File(root, "Pictures/header.bin"), 4096, new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        file(new File(root, "RecycleFile/old.jpg"), 5120, null);
        file(new File(root, "Documents/notes.txt"), 6144, null);

        ScanActivity activity = startScan("photo");

        assertEquals("Photo Recovery", activity.binding.titleText.getText().toString());
        // The scanning text carries the count of found items.
        assertEquals("3 ", activity.scanningText.getText().toString());
        List<String> sizes = new ArrayList<>();
        ViewGroup rows = rows(activity);
        for (int i = 0; i < rows.getChildCount(); i++) {
            sizes.add(((TextView) rows.getChildAt(i).findViewById(R.id.item_scan_size)).getText().toString());
        }
        Collections.sort(sizes);
        // Each size is bytes over 1024 to two decimals: 1025 gives 1.00KB, 3000 gives 2.93KB and
        // 4096 gives 4.00KB. The list is sorted because the row order is not fixed.
        assertEquals(List.of("1.00KB", "2.93KB", "4.00KB"), sizes);

        click(activity.findViewById(R.id.scan_back));
        // The back button finishes the scan screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanStartedWithOnlyTheExtraFindingNothingStillClosesItsDialog() throws Exception {
        scanRoot();
        // Built by hand with only the type extra, not through ScanActivity.start as the home
        // buttons do.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class);
        intent.putExtra(ScanActivity.EXTRA_SCAN_TYPE, "video");

        ScanActivity activity = start(intent);

        assertEquals("Video Recovery", activity.binding.titleText.getText().toString());
        // An empty root gives no rows, yet start still sees the dialog close and the complete
        // toast.
        assertEquals(0, rows(activity).getChildCount());
    }

    @Test
    public void vipOpensAScannedPhotoInTheViewerAndRestoresACopy() throws Exception {
        logIn();
        photo(new File(scanRoot(), "DCIM/a.jpg"));
        ScanActivity activity = startScan("photo");

        click(rows(activity).getChildAt(0));
        Dialog viewer = ShadowDialog.getLatestDialog();
        // The restore button sits two levels inside a MyImageViewer, which shows that the tap
        // opened the viewer popup rather than another screen.
        assertTrue(viewer.findViewById(R.id.image_viewer_restore).getParent().getParent() instanceof MyImageViewer);
        click(viewer.findViewById(R.id.image_viewer_restore));

        waitForRestoredCopy(".jpg");
        // After restoring, the row shows its recovered mark.
        assertEquals(View.VISIBLE, rows(activity).getChildAt(0).findViewById(R.id.item_scan_mark).getVisibility());
    }

    @Test
    public void vipPlaysAScannedVideoAndRestoresACopy() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer the app creates and gives every source a 10-second duration,
        // so playback can start under Robolectric.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(mediaPlayer));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        logIn();
        file(new File(scanRoot(), "Movies/clip.mp4"), 4096, null);
        ScanActivity activity = startScan("video");

        click(rows(activity).getChildAt(0));
        // The video row asks the player screen for a result; the test builds the player from that
        // same intent.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<MediaActivity> player = open(MediaActivity.class, request);
        assertNotNull(player.get().player);
        // Playback starts on the looper after preparation, so the test polls until the first
        // player reports playing.
        waitFor(() -> !players.isEmpty() && players.get(0).isPlaying());
        // Playback pauses while the screen is hidden, and goes on when it is back.
        player.pause().stop();
        assertFalse(players.get(0).isPlaying());
        player.start().resume();
        assertTrue(players.get(0).isPlaying());
        click(player.get().findViewById(R.id.media_view_restore));
        waitForRestoredCopy(".mp4");
        click(player.get().findViewById(R.id.media_view_back));
        assertTrue(player.get().isFinishing());

        // Hands the player's result back to the scan screen, which then marks the row as restored.
        shadowOf(activity).receiveResult(request, shadowOf(player.get()).getResultCode(),
                shadowOf(player.get()).getResultIntent());
        assertEquals(View.VISIBLE, rows(activity).getChildAt(0).findViewById(R.id.item_scan_mark).getVisibility());
    }

    @Test
    public void vipOpensAScannedDocumentInAViewerAndRecoversItIntoTheRecycleBin() throws Exception {
        // Empties the restore table first, so the single record waited for later belongs to this
        // test.
        RestoreDao dao = MediaRestoreDatabase.getInstance(RuntimeEnvironment.getApplication()).restoreDao();
        dao.deleteAll();
        logIn();
        File pdf = file(new File(scanRoot(), "Documents/report.pdf"), 4096, null);
        ScanActivity activity = startScan("document");
        View row = rows(activity).getChildAt(0);

        click(row);
        // The document is viewed through the application context, so the intent is read from the
        // application's shadow; it opens the PDF through a content URI.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());

        click(row.findViewById(R.id.document_btn));
        DocDetailsActivity details = open(DocDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).get();
        MyMarqueeTextView name = details.findViewById(R.id.tvFileName);
        assertEquals("report.pdf", name.getText().toString());
        // Taken off the window and put back, the name scrolls again.
        ViewGroup parent = (ViewGroup) name.getParent();
        int at = parent.indexOfChild(name);
        parent.removeView(name);
        parent.addView(name, at);
        assertTrue(name.isFocused());
        click(details.findViewById(R.id.tvRestore));
        ActivityController<RecResultActivity> result = open(RecResultActivity.class, shadowOf(details).getNextStartedActivity());
        // Two seconds of looper time let the result screen switch to its completed layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, result.get().findViewById(R.id.recover_complete_layout).getVisibility());
        assertEquals("Recovery complete", ((TextView) result.get().findViewById(R.id.recovery_title)).getText().toString());
        // The record is written in the background, so the test waits until the table holds exactly
        // one row.
        waitFor(() -> dao.queryAll().size() == 1);
        MediaFile record = dao.queryAll().get(0);
        assertEquals(pdf.getPath(), record.getOriginalPath());
        // The record keeps the scanned file's original path and a flag marking it as recovered
        // from a scan.
        assertTrue(record.isScanRecFile());

        // The row is now recovered: its button tells so instead of opening the details again.
        click(row.findViewById(R.id.document_btn));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose));
        // The second tap starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSubscriptionBoughtWithNoItemWaitingLeavesAScanThatFoundNothingAsItIs() throws Exception {
        // Splash is built first so billing is set up before the purchase; its controller is kept
        // for tearDown.
        started.add(Robolectric.buildActivity(SplashActivity.class).setup());
        shadowOf(Looper.getMainLooper()).idle();
        scanRoot();
        ScanActivity activity = startScan("video");
        // Queues the purchase that the next buy on the billing client returns, here the weekly
        // subscription product.
        BillingClient.setNextPurchase(new Purchase(Collections.singletonList("3_free_weekly_pay"), "GPA.0004", 1));
        VipOfferActivity offer = open(VipOfferActivity.class, new Intent(activity, VipOfferActivity.class)).get();

        click(offer.findViewById(R.id.vip_rec_trial));

        assertTrue(VipManager.isVip());
        // Becoming VIP neither rescans nor adds rows to the empty result.
        assertEquals(0, rows(activity).getChildCount());
    }

    @Test
    public void unpaidRestoreOffersAdOrPurchaseAndNeitherUnlocksIt() throws Exception {
        photo(new File(scanRoot(), "DCIM/a.jpg"));
        ScanActivity activity = startScan("photo");
        click(rows(activity).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.image_viewer_restore));
        Dialog sheet = ShadowDialog.getLatestDialog();

        // With no ad loaded, the watch button only shows a toast.
        click(sheet.findViewById(R.id.ads_rec_watch_btn));
        assertEquals("No ad available right now. Please try again later.", ShadowToast.getTextOfLatestToast());
        // No purchase is queued, so the offer button unlocks nothing: the sheet stays open, the
        // user is not VIP and no RecycleFile folder is made.
        click(sheet.findViewById(R.id.ads_rec_offer_btn));

        assertTrue(sheet.isShowing());
        assertFalse(VipManager.isVip());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "RecycleFile").exists());
    }

    @Test
    public void unpaidRestoreUnlocksWithAOneTimePurchase() throws Exception {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Clears events logged by earlier tests in this process, so the revenue event found below
        // is this test's.
        analytics.events.clear();
        // The app's start sets up billing, which stores the store's prices; then the purchase the
        // user is about to make.
        started.add(Robolectric.buildActivity(SplashActivity.class).setup());
        shadowOf(Looper.getMainLooper()).idle();
        // A one-time product, unlike the weekly subscription queued in the subscription test.
        BillingClient.setNextPurchase(new Purchase(Collections.singletonList("recycle_ad_pur"), "GPA.0003", 1));
        photo(new File(scanRoot(), "DCIM/a.jpg"));
        ScanActivity activity = startScan("photo");
        click(rows(activity).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.image_viewer_restore));

        click(ShadowDialog.getLatestDialog().findViewById(R.id.ads_rec_offer_btn));

        // The purchase restores the photo straight away, without a second tap on restore.
        waitForRestoredCopy(".jpg");
        // The purchase's value is reported in the background; it ends within this test.
        waitFor(() -> analytics.events.stream().anyMatch(event -> event.first.equals("LTV_Revenue")));
    }

    // The storage root. The scans read it once per process (VipManager.externalStoragePath), so under
    // Robolectric it is the folder of the first test that used it: this test's storage is put there,
    // as on a device, and emptied so that only this test's files are there. That folder is named
    // after its test; the scans skip every path holding "RecycleFile".
    private static File scanRoot() {
        File root = new File(VipManager.externalStoragePath);
        // A root whose path held RecycleFile would make the scans skip every file under it.
        assertFalse("the scans skip " + root, root.getPath().contains("RecycleFile"));
        // Deleting and recreating the folder leaves it empty of files from earlier tests.
        delete(root);
        root.mkdirs();
        // Points Environment's external storage at the same folder, so restored copies land under
        // it too.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        return root;
    }

    /**
     * Deletes a tree depth-first, each folder's children before the folder. listFiles returns null
     * for a plain file or a missing path, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Creates the parent folders, then writes a zero-filled file of exactly size bytes, with the
     * header over its first bytes when one is given. A header longer than size makes arraycopy
     * throw.
     */
    private static File file(File file, int size, byte[] header) throws IOException {
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        if (header != null) {
            System.arraycopy(header, 0, bytes, 0, header.length);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Starts a scan as the home screen's buttons do, and waits until its dialog closes with "Scan complete". */
    private ScanActivity startScan(String type) {
        // A plain Activity plays the home screen; the scan intent it starts is taken from its
        // shadow and opened.
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        started.add(home);
        ScanActivity.start(home.get(), type, false);
        return start(shadowOf(home.get()).getNextStartedActivity());
    }

    private ScanActivity start(Intent intent) {
        ScanActivity activity = open(ScanActivity.class, intent).get();
        // Waits, for about ten seconds at most, until the scan's progress dialog closes, then
        // checks the closing toast.
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals("Scan complete", ShadowToast.getTextOfLatestToast());
        return activity;
    }

    /** Logs in with the login screen's default account, which makes the user VIP. */
    private void logIn() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        started.add(login);
        ((TextView) login.get().findViewById(R.id.login_email)).setText("user@example.com");
        ((TextView) login.get().findViewById(R.id.login_password)).setText("YOUR_PASSWORD");
        click(login.get().findViewById(R.id.login_login));
        assertTrue(VipManager.isVip());
    }

    /** A JPEG that decodes, padded past the scan's 1 KB minimum. */
    private static void photo(File file) throws IOException {
        // A 32 by 32 blue bitmap compressed at quality 100. The file holds that JPEG followed by
        // zero bytes up to 2048 when the JPEG is shorter.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        file(file, Math.max(2048, jpeg.size()), jpeg.toByteArray());
    }

    private static File waitForRestoredCopy(String extension) {
        File folder = new File(Environment.getExternalStorageDirectory(), "RecycleFile");
        // A restore is done only when the folder holds exactly one file and the latest toast names
        // that file's path, so the test waits for both rather than for the file alone.
        waitFor(() -> folder.list() != null && folder.list().length == 1
                && restored(folder.listFiles()[0]).equals(ShadowToast.getTextOfLatestToast()));
        File copy = folder.listFiles()[0];
        assertTrue(copy.getName().endsWith(extension));
        assertTrue(copy.length() > 0);
        return copy;
    }

    private static String restored(File copy) {
        // The expected toast is the scan_restored string followed by the copy's full path.
        return RuntimeEnvironment.getApplication().getString(R.string.scan_restored) + copy.getPath();
    }

    /** Starts the screen the app asked for with this intent. */
    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // Fails at once if the app asked for a different screen than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller;
    }

    private static ViewGroup rows(ScanActivity activity) {
        return activity.findViewById(R.id.scan_photo_recycler_view);
    }

    /** A tap, half a second after the last one at least: the app drops a second tap within that time. */
    private void click(View view) {
        try {
            // Sleeps until 510 ms after the last tap, 10 ms past the app's window; for example, a
            // tap 200 ms after the last sleeps 310 ms, and max keeps the wait from going negative.
            Thread.sleep(Math.max(0, lastClick + 510 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        lastClick = System.currentTimeMillis();
        // performClick returns false when the view has no click listener, so the assert catches a
        // tap on a view that does nothing.
        assertTrue(view.performClick());
        // Runs whatever the tap posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds with a 20 ms sleep each, about ten seconds of real time. Background
        // threads need real time, while their results arrive through the looper that each round
        // idles.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
