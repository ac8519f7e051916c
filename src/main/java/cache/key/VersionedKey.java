/*
 * A key made of text, a long timestamp and an int code. Null text becomes "", so equals, hashCode
 * and the digest never see null. The digest is 12 fixed bytes followed by the text bytes in
 * DigestKey.CHARSET.
 */
package cache.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import digest.DigestKey;

public class VersionedKey implements DigestKey {
    @NonNull
    public final String text;
    public final long timestamp;
    public final int code;

    public VersionedKey(@Nullable String text, long timestamp, int code) {
        this.text = text == null ? "" : text;
        this.timestamp = timestamp;
        this.code = code;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest digest) {
        // The buffer is 64/8 + 32/8 = 12 bytes: the timestamp first, then the code, both
        // big-endian.
        digest.update(ByteBuffer.allocate(Long.SIZE/Byte.SIZE+Integer.SIZE/Byte.SIZE).putLong(timestamp).putInt(code).array());
        digest.update(text.getBytes(DigestKey.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass instance is never equal to a plain
        // VersionedKey, even with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        VersionedKey that = (VersionedKey) o;

        if (timestamp != that.timestamp) {
            return false;
        }
        if (code != that.code) {
            return false;
        }
        return text.equals(that.text);
    }

    @Override
    public int hashCode() {
        int result = text.hashCode();
        // XOR with the shifted value folds the long's high 32 bits into the low ones, so
        // timestamps that differ only in high bits still change the hash.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + code;
        return result;
    }
}
