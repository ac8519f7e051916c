// Stand-in for Flurry Analytics' session callbacks, renamed into app.analytics: Callback is one the
// agent keeps.
package app.analytics;

public final class Callbacks {
    public interface Callback {
    }
}
