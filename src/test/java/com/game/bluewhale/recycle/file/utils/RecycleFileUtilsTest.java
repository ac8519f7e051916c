package com.game.bluewhale.recycle.file.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RecycleFileUtilsTest {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A};
    private static final byte[] MP4 = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p'};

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
