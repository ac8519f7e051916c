// Stand-in for Flurry Analytics' API-key holder under its obfuscated name: a = getInstance, b = the
// API key, c = apply the key (there is no analytics server to send it to).
package com.flurry.sdk;

public final class o0_2 {
    private static final o0_2 instance = new o0_2();

    public String b;

    public static o0_2 a() {
        return instance;
    }

    public void c() {
    }
}
