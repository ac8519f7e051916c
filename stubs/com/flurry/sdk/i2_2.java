// Stand-in for Flurry Analytics' module check under its obfuscated name: e = whether a module class is
// valid, which needs a named (not anonymous or local) class.
package com.flurry.sdk;

public final class i2_2 {
    public static boolean e(String canonicalName) {
        return canonicalName != null && !canonicalName.isEmpty();
    }
}
