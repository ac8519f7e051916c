// Stand-in for blankj utilcode's FileUtils under its obfuscated name: the same class as FileUtils.
package com.blankj.utilcode.util;

public final class d0_2 extends FileUtils {
    private d0_2() {
    }
}
