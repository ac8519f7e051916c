// Stand-in for blankj utilcode's LogUtils under its obfuscated name: the same class as LogUtils.
package com.blankj.utilcode.util;

public final class l0_2 extends LogUtils {
    private l0_2() {
    }
}
