/*
 * Combines hashes step by step: hash(b, hash(a, 0)) gives a.hashCode() * 31 + b.hashCode(), so the
 * order of the parts matters.
 */
package util;

public class HashUtil {

    /**
     * Folds the object's hash code into the accumulated hash: accumulator * 31 + hashCode, with 0
     * for null.
     */
    public static int hash(Object object, int accumulator) {
        return accumulator * 31 + (object == null ? 0 : object.hashCode());
    }
}
