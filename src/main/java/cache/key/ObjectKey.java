/*
 * Wraps a non-null object as a digest key. Equality and hash follow the wrapped object, while the
 * digest bytes are its toString encoded in DigestKey.CHARSET.
 */
package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import util.Checks;

import digest.DigestKey;

/**
 * A basic Equatable key object that will update its digest with the string form of its given object.
 */
public final class ObjectKey implements DigestKey {

    public final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = Checks.checkNotNull(object);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Digest and equality can disagree. For example, Integer 5 and String "5" feed the same
        // bytes but are unequal keys.
        messageDigest.update(object.toString().getBytes(DigestKey.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
