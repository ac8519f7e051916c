// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException: why a fetch or update failed.
package remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
