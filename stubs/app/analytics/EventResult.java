// Stand-in for Flurry Analytics' FlurryEventRecordStatus, renamed into app.analytics: what logging an
// event came to.
package app.analytics;

public enum EventResult {
    kFlurryEventFailed,
    kFlurryEventRecorded,
    kFlurryEventParamsCountExceeded,
    kFlurryEventParamsMismatched
}
