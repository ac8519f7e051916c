/*
 * Byte codes for a consent state: unknown, denied or granted.
 */
package app.analytics;

public interface ConsentStatus {
    public static final byte CONSENT_UNKNOWN = -1;

    public static final byte CONSENT_DENIED = 0;

    public static final byte CONSENT_GRANTED = 1;
}
