// Stand-in for Flurry Analytics' initial settings under its obfuscated name: a = getInstance; fields
// a..o are the settings copied into the components of b9_2 at init (none is set here).
package com.flurry.sdk;

public final class t6_2 {
    private static final t6_2 instance = new t6_2();

    public Object a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    public static t6_2 a() {
        return instance;
    }
}
