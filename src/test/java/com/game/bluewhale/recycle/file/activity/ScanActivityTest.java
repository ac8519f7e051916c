package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.VipManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // The scanner is shared: a destroyed screen's fragment stops listening to it.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void photoScanListsPhotosOfAtLeast1025BytesOutsideRecycleFileAndClosesItsDialog() throws Exception {
        File root = scanRoot();
        file(new File(root, "DCIM/a.jpg"), 3000, null);
        file(new File(root, "DCIM/edge.jpg"), 1025, null);
        file(new File(root, "DCIM/small.jpg"), 1024, null);
        file(new File(root, "Pictures/header.bin"), 4096, new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        file(new File(root, "RecycleFile/old.jpg"), 5120, null);
        file(new File(root, "Documents/notes.txt"), 6144, null);

        ScanActivity activity = startScan("photo");

        assertEquals("Photo Recovery", activity.binding.titleText.getText().toString());
        assertEquals("3 ", activity.scanningText.getText().toString());
        List<String> sizes = new ArrayList<>();
        ViewGroup rows = rows(activity);
        for (int i = 0; i < rows.getChildCount(); i++) {
            sizes.add(((TextView) rows.getChildAt(i).findViewById(R.id.item_scan_size)).getText().toString());
        }
        Collections.sort(sizes);
        assertEquals(List.of("1.00KB", "2.93KB", "4.00KB"), sizes);
    }

    @Test
    public void scanStartedWithOnlyTheExtraFindingNothingStillClosesItsDialog() throws Exception {
        scanRoot();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class);
        intent.putExtra(ScanActivity.EXTRA_SCAN_TYPE, "video");

        ScanActivity activity = start(intent);

        assertEquals("Video Recovery", activity.binding.titleText.getText().toString());
        assertEquals(0, rows(activity).getChildCount());
    }

    // The root the scans read: VipManager reads it once per process, so under Robolectric it is the
    // storage folder of the first test that used it. Emptied so that only this test's files are there.
    private static File scanRoot() {
        File root = new File(VipManager.appUtilToken);
        delete(root);
        root.mkdirs();
        return root;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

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
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        started.add(home);
        ScanActivity.start(home.get(), type, false);
        return start(shadowOf(home.get()).getNextStartedActivity());
    }

    private ScanActivity start(Intent intent) {
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        started.add(controller);
        ScanActivity activity = controller.get();
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals("Scan complete", ShadowToast.getTextOfLatestToast());
        return activity;
    }

    private static ViewGroup rows(ScanActivity activity) {
        return activity.findViewById(R.id.scan_photo_recycler_view);
    }

    /** A tap, after the half second within which the app drops a second tap. */
    private static void click(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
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
