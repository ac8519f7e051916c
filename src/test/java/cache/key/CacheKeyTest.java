/*
 * Checks the digest bytes, equality and hash codes of cache keys. UiModeSignature is built from
 * the night-mode bits and the app-version signature; VersionedKey is built from a string, a long
 * and an int. Each expected digest is built by feeding SHA-256 the same byte parts in the same
 * order.
 */
package cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import digest.DigestKey;

@RunWith(RobolectricTestRunner.class)
public class CacheKeyTest {

    @Test
    public void keysDigestCompareAndHashTheirParts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only the night bits of uiMode take part in the key.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        DigestKey key = UiModeSignature.create(context);

        // the app's versionCode (16), then the 4-byte night mode
        assertArrayEquals(sha256("16".getBytes(StandardCharsets.UTF_8), ByteBuffer.allocate(4).putInt(night).array()),
                digest(key));
        assertEquals(UiModeSignature.create(context), key);
        // Matches HashUtil's folding: the night value times 31, plus the hash of the version
        // string.
        assertEquals(night * 31 + "16".hashCode(), key.hashCode());
        // Flipping the night bit must give a key that is not equal.
        assertNotEquals(new UiModeSignature(night ^ Configuration.UI_MODE_NIGHT_YES,
                AppVersionSignature.getSignature(context)), key);

        DigestKey versioned = new VersionedKey(null, 5L, 7);
        // A null string equals an empty one, and neither adds bytes: the digest covers only the
        // 8-byte long and the 4-byte int, 12 bytes in all.
        assertEquals(new VersionedKey("", 5L, 7), versioned);
        assertArrayEquals(sha256(ByteBuffer.allocate(12).putLong(5L).putInt(7).array()), digest(versioned));
    }

    private static byte[] digest(DigestKey key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDigest(digest);
        return digest.digest();
    }

    private static byte[] sha256(byte[]... parts) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (byte[] part : parts) {
            digest.update(part);
        }
        return digest.digest();
    }
}
