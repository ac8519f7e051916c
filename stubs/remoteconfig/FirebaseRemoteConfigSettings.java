// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings under its obfuscated member names:
// Builder.g = setMinimumFetchIntervalInSeconds, Builder.c = build.
package remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 43200L;

        /**
         * Accepts a negative interval, unlike Firebase, which throws IllegalArgumentException for
         * it.
         */
        public Builder g(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings c() {
            return new FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds);
        }
    }
}
