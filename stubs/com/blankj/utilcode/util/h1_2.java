// Stand-in for blankj utilcode's RegexUtils under its obfuscated name (b = getReplaceAll): replaces
// every match of the regex; "" for null input.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class h1_2 {
    private h1_2() {
    }

    public static String b(CharSequence input, String regex, String replacement) {
        return input == null ? "" : Pattern.compile(regex).matcher(input).replaceAll(replacement);
    }
}
