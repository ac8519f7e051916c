// Stand-in for Flurry Analytics' FlurryModule, renamed into app.analytics: a module added to the SDK.
package app.analytics;

public interface AnalyticsModule {
}
