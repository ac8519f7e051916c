// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under its obfuscated member names:
// t = getInstance, L = setConfigSettingsAsync, k = addOnConfigUpdateListener, o = fetchAndActivate,
// p = getAll, x = getString, r = getDouble. Firebase's config server is replaced on this machine by
// localserver.RemoteConfigServer: o() fetches its values (a JSON object, key -> value) in the background
// from the address the system property firebase.remoteConfigServer names, activates them and completes.
// With no server the fetch fails and the values stay as they were. No update is ever pushed to the
// listeners.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String SERVER_PROPERTY = "firebase.remoteConfigServer";

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> values = new LinkedHashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig t() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Only stores the settings; o() never reads the minimum fetch interval, so every call fetches,
     * unlike Firebase, which throttles fetches by it.
     */
    public Task<Void> L(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public ConfigListenerRegistration k(ConfigUpdateListener listener) {
        return () -> { };
    }

    public Task<Boolean> o() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Thread(() -> {
            String server = System.getProperty(SERVER_PROPERTY);
            try (Reader reader = new InputStreamReader(new URL(server + "remoteconfig").openStream(), StandardCharsets.UTF_8)) {
                Map<String, String> fetched = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
                synchronized (this) {
                    values.clear();
                    values.putAll(fetched);
                }
                // Completes with true on every successful fetch, unlike Firebase, which gives
                // false when the fetched values were already active.
                source.setResult(Boolean.TRUE);
            } catch (IOException | JsonParseException e) {
                source.setException(new FirebaseRemoteConfigException("fetch from " + server + " failed: " + e));
            }
        }).start();
        return source.getTask();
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
}
