/*
 * A callback pair: onUpdate receives a ConfigUpdate and onError receives a
 * FirebaseRemoteConfigException.
 */
package remoteconfig;

import androidx.annotation.NonNull;

import javax.annotation.Nonnull;

public interface ConfigUpdateListener {

    void onUpdate(@NonNull ConfigUpdate configUpdate);

    void onError(@Nonnull FirebaseRemoteConfigException error);
}
