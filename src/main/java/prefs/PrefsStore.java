package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.game.bluewhale.recycle.file.MyApp;
import com.google.gson.Gson;

import java.util.Map;

/**
 * The app's key-value store, kept in SharedPreferences so values survive restarts. Boolean,
 * Integer, Long, Float and String are stored as themselves; Double and Map are stored as strings
 * tagged with their type and written with Gson. Reads with a default return the default's type.
 */
public class PrefsStore {
    public static final String prefsName = "prefs_store";
    public static final String doubleTag = "\u0000double:";
    public static final String mapTag = "\u0000map:";
    public static final Gson gson = new Gson();

    public static SharedPreferences prefs() {
        return MyApp.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putString(key, doubleTag + gson.toJson(value));
        } else if (value instanceof Map) {
            editor.putString(key, mapTag + gson.toJson(value));
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The stored value, or null when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        Object value = prefs().getAll().get(key);
        if (value instanceof String) {
            String s = (String) value;
            if (s.startsWith(doubleTag)) {
                return (T) gson.fromJson(s.substring(doubleTag.length()), Double.class);
            }
            if (s.startsWith(mapTag)) {
                return (T) gson.fromJson(s.substring(mapTag.length()), Map.class);
            }
        }
        return (T) value;
    }

    public static Object getRaw(String key) {
        return get(key);
    }

    /**
     * The stored value, or def when absent. A stored number is returned as a number of def's type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object value = get(key);
        if (value == null) {
            return def;
        }
        if (value instanceof Number && def instanceof Number) {
            Number n = (Number) value;
            if (def instanceof Integer) return (T) Integer.valueOf(n.intValue());
            if (def instanceof Long) return (T) Long.valueOf(n.longValue());
            if (def instanceof Float) return (T) Float.valueOf(n.floatValue());
            if (def instanceof Double) return (T) Double.valueOf(n.doubleValue());
        }
        return (T) value;
    }

    public static boolean getBoolean(String key, boolean def) {
        return get(key, def);
    }

    public static String getString(String key, String def) {
        return get(key, def);
    }
}
