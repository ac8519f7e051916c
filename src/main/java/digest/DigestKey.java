/*
 * Lets a cache key feed its identifying bytes into a MessageDigest, with UTF-8 fixed for turning
 * strings into bytes.
 */
package digest;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key that adds its identity to a message digest.
 */
public interface DigestKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(@NonNull MessageDigest messageDigest);
}
