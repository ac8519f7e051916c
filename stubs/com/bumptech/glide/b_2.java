// Stand-in for Glide's Glide under its obfuscated name: the same class as Glide.
package com.bumptech.glide;

public final class b_2 extends Glide {
    private b_2() {
    }
}
