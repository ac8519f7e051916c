// Stand-in for blankj utilcode's StringUtils under its obfuscated name (e = getString): the
// application's string, formatted with the arguments when there are any.
package com.blankj.utilcode.util;

import androidx.annotation.StringRes;

public final class w1_2 {
    private w1_2() {
    }

    /**
     * An unknown id throws Resources.NotFoundException here, while utilcode catches it and returns
     * the id as text.
     */
    public static String e(@StringRes int id, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0
                ? Utils.getApp().getString(id) : Utils.getApp().getString(id, formatArgs);
    }
}
