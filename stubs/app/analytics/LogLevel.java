// Stand-in for Flurry Analytics' constants, renamed into app.analytics: DEFAULT is the "unknown" value
// (-1) that SessionConfig starts its gender with (0 and 1 are the other codes setGender accepts).
package app.analytics;

public final class LogLevel {
    public static final int DEFAULT = -1;
}
