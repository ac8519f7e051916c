/*
 * Combines the app version key with the night-mode bits of the current configuration, so keys
 * built in light and dark mode differ. create reads both from the Context. updateDigest writes the
 * wrapped key's bytes first and then the four bytes of the masked uiMode.
 */
package cache.key;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import util.HashUtil;

import digest.DigestKey;

public final class UiModeSignature implements DigestKey {
    public final int uiMode;
    public final DigestKey key;

    public UiModeSignature(int uiMode, DigestKey key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @NonNull
    public static DigestKey create(@NonNull Context context) {
        DigestKey key = AppVersionSignature.getSignature(context);
        int uiMode = context.getResources().getConfiguration().uiMode;
        // Masking keeps only the night bits, so other uiMode flags such as the UI type don't split
        // keys.
        return new UiModeSignature(uiMode & Configuration.UI_MODE_NIGHT_MASK, key);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        // Integer.SIZE / Byte.SIZE is 32 / 8 = 4 bytes, and ByteBuffer writes them in its default
        // big-endian order.
        messageDigest.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UiModeSignature)) {
            return false;
        } else {
            UiModeSignature other = (UiModeSignature)o;
            return uiMode == other.uiMode && key.equals(other.key);
        }
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(key, uiMode);
    }
}
