// Stand-in for an obfuscated Flurry Analytics singleton (r0_2): a = getInstance; it holds nothing here.
package com.flurry.sdk;

public final class r0_2 {
    private static final r0_2 instance = new r0_2();

    public static r0_2 a() {
        return instance;
    }
}
