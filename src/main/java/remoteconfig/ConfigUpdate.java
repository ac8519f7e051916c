/*
 * An abstract value type exposing the changed keys. create wraps the given set in the generated
 * subclass, which throws on null.
 */
package remoteconfig;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue
public abstract class ConfigUpdate {
    @NonNull
    public abstract Set<String> getUpdatedKeys();

    @NonNull
    public static ConfigUpdate create(@NonNull Set<String> updatedKeys) {
        return new AutoValue_ConfigUpdate(updatedKeys);
    }
}
