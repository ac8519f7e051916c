// Stand-in for an obfuscated Flurry Analytics singleton (w3_2): a = getInstance; it holds nothing here.
package com.flurry.sdk;

public final class w3_2 {
    private static final w3_2 instance = new w3_2();

    public static w3_2 a() {
        return instance;
    }
}
