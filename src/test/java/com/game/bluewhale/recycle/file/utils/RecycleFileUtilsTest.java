package com.game.bluewhale.recycle.file.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecycleFileUtilsTest {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A};
    private static final byte[] MP4 = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p'};

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void typeIsToldByTheExtensionInAnyCaseElseByTheHeader() throws IOException {
        assertTrue(RecycleFileUtils.isImageFile(file("a.JPG", new byte[0])));
        assertTrue(RecycleFileUtils.isImageFile(file("b.bin", PNG)));
        assertFalse(RecycleFileUtils.isImageFile(file("c.bin", new byte[16])));

        assertTrue(RecycleFileUtils.isVideoFile(file("d.MKV", new byte[0])));
        assertTrue(RecycleFileUtils.isVideoFile(file("e.bin", MP4)));
        assertFalse(RecycleFileUtils.isVideoFile(file("c.bin", new byte[16])));

        assertTrue(RecycleFileUtils.isDocumentFile(file("f.PDF", new byte[0])));
        assertFalse(RecycleFileUtils.isDocumentFile(file("g.txt", new byte[0])));
    }

    @Test
    public void videoTypeOfAnUnlistedExtensionIsToldByTheHeader() throws IOException {
        assertEquals(RecycleFileUtils.VideoType.TYPE_MPG, videoType("\0\0\u0001\u00ba"));
        assertEquals(RecycleFileUtils.VideoType.TYPE_RM, videoType(".RMF"));
        assertEquals(RecycleFileUtils.VideoType.TYPE_MOV, videoType("\0\0\0\0moov"));
        assertEquals(RecycleFileUtils.VideoType.TYPE_MP4,
                RecycleFileUtils.getVideoType(file("e.bin", MP4).getPath()));
        assertEquals(RecycleFileUtils.VideoType.TYPE_UNKNOWN, videoType("\0\0\0\0\0\0\0\0\0\0"));
    }

    @Test
    public void aSavedVideoKeepsTheFormatOfItsListedExtension() throws IOException {
        ShadowEnvironment.setExternalStorageDirectory(folder.getRoot().toPath());
        String copy = RecycleFileUtils.saveVideoToRecycle(app, file("clip.avi", new byte[0]).getPath());
        assertTrue(copy, copy.endsWith(".avi") && new File(copy).length() > 0);
    }

    @Test
    public void aRestoreWhoseCopyCannotBeWrittenGivesNoPathAndNoScan() throws Exception {
        // A file stands where the RecycleFile folder should be, so no copy can be written there.
        ShadowEnvironment.setExternalStorageDirectory(folder.getRoot().toPath());
        file("RecycleFile", new byte[0]);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);

        assertEquals("", RecycleFileUtils.saveImageToRecycle(app, file("a.jpg", jpeg.toByteArray()).getPath()));
        assertEquals("", RecycleFileUtils.saveVideoToRecycle(app, file("e.mp4", MP4).getPath()));
        assertEquals("", RecycleFileUtils.copyToRecycleFile(file("f.pdf", new byte[0]).getPath()));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // A restore that gives no path is told as an error, with no "restored" toast.
        List<Throwable> errors = new ArrayList<>();
        FileScanner.getInstance().restoreFile(app, "document", file("g.pdf", new byte[0]).getPath(), new FileScanner.RestoreListener() {
            @Override
            public void onError(Throwable t) {
                errors.add(t);
            }

            @Override
            public void onSuccess(String filePath) {
                fail(filePath);
            }
        });
        for (int i = 0; i < 500 && errors.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, errors.size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyProgressIsThePercentCopiedAndNeedsNoKnownSize() {
        byte[] data = new byte[MediaStoreUtils.BUFFER_SIZE * 2];
        List<Long> progress = new ArrayList<>();
        assertTrue(MediaStoreUtils.copyStreamWithProgress(new ByteArrayInputStream(data), new ByteArrayOutputStream(), progress::add));
        assertEquals(List.of(0L, 50L, 100L), progress);

        // A channel's stream tells of no bytes available.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(MediaStoreUtils.copyStreamWithProgress(
                Channels.newInputStream(Channels.newChannel(new ByteArrayInputStream(data))), out, progress::add));
        assertEquals(data.length, out.size());
    }

    @Test
    public void aMoveWhoseWriteFailsReturnsFalseKeepsTheSourceAndDropsItsPendingRow() throws IOException {
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        Uri row = Uri.parse(MediaStore.Files.getContentUri("external_primary") + "/1");
        // A full disk: every write fails.
        resolver.registerOutputStream(row, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
        File from = file("a.png", PNG);

        assertFalse(MediaStoreUtils.moveToMediaStore(app, from.getPath(), "/storage/emulated/0/Pictures/a.png"));
        assertTrue(from.exists());
        assertEquals(List.of(row), resolver.getDeletedUris());
    }

    private RecycleFileUtils.VideoType videoType(String header) throws IOException {
        return RecycleFileUtils.getVideoType(file("clip.bin", header.getBytes(StandardCharsets.ISO_8859_1)).getPath());
    }

    private File file(String name, byte[] header) throws IOException {
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header);
            out.write(new byte[2048]);
        }
        return file;
    }
}
