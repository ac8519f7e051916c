// Stand-in for an obfuscated AdColony SDK map helper: a new mutable map holding one entry.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public static Map<String, String> a(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
