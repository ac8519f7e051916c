// Stand-in for Flurry Analytics' FlurryAgentListener, renamed into app.analytics: a listener the agent
// keeps (it is told nothing here, as no session event comes from a server).
package app.analytics;

public interface AnalyticsListener {
}
