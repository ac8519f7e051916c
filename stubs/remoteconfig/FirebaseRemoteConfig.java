// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under its obfuscated member names:
// t = getInstance, L = setConfigSettingsAsync, k = addOnConfigUpdateListener, o = fetchAndActivate,
// p = getAll, x = getString, r = getDouble. No config server is reachable: the values are the defaults
// set through setDefaultsAsync (a test's own call), a fetch finds nothing new and succeeds, and no
// update is ever pushed to the listeners.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> values = new LinkedHashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig t() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> L(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return done(null);
    }

    public ConfigListenerRegistration k(ConfigUpdateListener listener) {
        return () -> { };
    }

    public Task<Boolean> o() {
        return done(Boolean.FALSE);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        values.putAll(defaults);
        return done(null);
    }

    public synchronized Map<String, Object> p() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public synchronized String x(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public double r(String key) {
        try {
            return Double.parseDouble(x(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
