// Stand-in for Flurry Analytics' agent (FlurryAgentImpl) under its obfuscated name and members:
// q = getInstance, l = initialized, k = modules, i = run a task (the a_2$xx classes, in the order
// given, on the calling thread), v = start a session, t = log an event (timed and viaTimedApi as
// AnalyticsApi passes them: (true, false) ends a timed event), x = log an error, y = log a message;
// statics w/C = set/get the GPP consent, z = log enabled, u = log level, D = session id,
// B = installation id, F = release version, H = session active, E = analytics enabled.
// No analytics server is reachable: everything the agent is given is kept here, so a test can read it.
package com.flurry.sdk;

import android.content.Context;

import app.analytics.AnalyticsListener;
import app.analytics.AnalyticsModule;
import app.analytics.Callbacks;
import app.analytics.EventResult;
import app.analytics.GppConsentBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    public static final AtomicBoolean l = new AtomicBoolean(false);
    private static a_2 instance;

    public List<AnalyticsModule> k = new ArrayList<>();

    public Context context;
    public final List<Event> events = new ArrayList<>();
    public final List<ErrorReport> errors = new ArrayList<>();
    public final List<Event> messages = new ArrayList<>();
    public final List<String> sessions = new ArrayList<>();
    public final Map<String, List<String>> userProperties = new LinkedHashMap<>();
    public final Map<String, String> sessionProperties = new LinkedHashMap<>();
    public final List<String> breadcrumbs = new ArrayList<>();
    public final List<String> originAttributes = new ArrayList<>();
    public final List<AnalyticsListener> listeners = new ArrayList<>();
    public final List<Callbacks.Callback> callbacks = new ArrayList<>();
    public String sessionId;
    public String originName;
    public String originUrl;
    public String userId;
    public String versionName;
    public int age;
    public byte gender = -1;
    public long continueSessionMillis = 10000L;
    public boolean captureUncaughtExceptions;
    public boolean dataSaleOptOut;
    public boolean includeBackgroundSessions = true;
    public boolean reportLocation;
    public boolean sslPinning;
    private String installationId;

    public static synchronized a_2 q() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public synchronized void i(Runnable task) {
        task.run();
    }

    public synchronized void v(Context context) {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
            sessions.add(sessionId);
        }
    }

    public synchronized EventResult t(String name, Map<String, String> params, boolean timed,
            boolean viaTimedApi) {
        if (timed && !viaTimedApi) {
            for (int n = events.size() - 1; n >= 0; n--) {
                Event event = events.get(n);
                if (event.timed && !event.ended && event.name.equals(name)) {
                    event.ended = true;
                    if (params != null) {
                        event.params.putAll(params);
                    }
                    return EventResult.kFlurryEventRecorded;
                }
            }
            return EventResult.kFlurryEventFailed;
        }
        events.add(new Event(name, params, timed));
        return EventResult.kFlurryEventRecorded;
    }

    public synchronized void x(String errorId, String message, String errorClass, Map<String, String> params,
                               StackTraceElement[] trace) {
        errors.add(new ErrorReport(errorId, message, errorClass, params, trace));
    }

    public synchronized void y(String message, String level, Map<String, String> params) {
        Event entry = new Event(message, params, false);
        entry.params.put("level", level);
        messages.add(entry);
    }

    public static void w(GppConsentBase gppConsent) {
        b9_2.a().l.x(gppConsent);
    }

    public static GppConsentBase C() {
        return (GppConsentBase) b9_2.a().l.value;
    }

    public static void z(boolean logEnabled) {
        e2_2.a = logEnabled;
    }

    public static void u(int logLevel) {
        e2_2.b = logLevel;
    }

    public static String D() {
        return q().sessionId;
    }

    public static synchronized String B() {
        a_2 agent = q();
        if (agent.installationId == null) {
            agent.installationId = UUID.randomUUID().toString();
        }
        return agent.installationId;
    }

    public static String F() {
        return q().versionName;
    }

    public static boolean H() {
        return q().sessionId != null;
    }

    public static boolean E() {
        return l.get() && !q().dataSaleOptOut;
    }

    /** A logged event, message or timed event (ended once its end is logged). */
    public static final class Event {
        public final String name;
        public final Map<String, String> params;
        public final boolean timed;
        public boolean ended;

        public Event(String name, Map<String, String> params, boolean timed) {
            this.name = name;
            this.params = params == null ? new HashMap<>() : new HashMap<>(params);
            this.timed = timed;
        }
    }

    /** A logged error. */
    public static final class ErrorReport {
        public final String errorId;
        public final String message;
        public final String errorClass;
        public final Map<String, String> params;
        public final StackTraceElement[] trace;

        public ErrorReport(String errorId, String message, String errorClass, Map<String, String> params,
                           StackTraceElement[] trace) {
            this.errorId = errorId;
            this.message = message;
            this.errorClass = errorClass;
            this.params = params == null ? new HashMap<>() : new HashMap<>(params);
            this.trace = trace;
        }
    }
}
