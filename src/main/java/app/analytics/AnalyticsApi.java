package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flurry.sdk.a_2;
import com.flurry.sdk.a_2$a0;
import com.flurry.sdk.a_2$b;
import com.flurry.sdk.a_2$b0;
import com.flurry.sdk.a_2$c;
import com.flurry.sdk.a_2$c0;
import com.flurry.sdk.a_2$d;
import com.flurry.sdk.a_2$d0;
import com.flurry.sdk.a_2$e;
import com.flurry.sdk.a_2$e0;
import com.flurry.sdk.a_2$f0;
import com.flurry.sdk.a_2$g;
import com.flurry.sdk.a_2$g0;
import com.flurry.sdk.a_2$h;
import com.flurry.sdk.a_2$h0;
import com.flurry.sdk.a_2$i;
import com.flurry.sdk.a_2$i0;
import com.flurry.sdk.a_2$j;
import com.flurry.sdk.a_2$j0;
import com.flurry.sdk.a_2$k;
import com.flurry.sdk.a_2$l;
import com.flurry.sdk.a_2$l0;
import com.flurry.sdk.a_2$m;
import com.flurry.sdk.a_2$n;
import com.flurry.sdk.a_2$n0;
import com.flurry.sdk.a_2$o;
import com.flurry.sdk.a_2$p;
import com.flurry.sdk.a_2$q;
import com.flurry.sdk.a_2$r;
import com.flurry.sdk.a_2$s;
import com.flurry.sdk.a_2$t;
import com.flurry.sdk.a_2$u;
import com.flurry.sdk.a_2$v;
import com.flurry.sdk.a_2$w;
import com.flurry.sdk.a_2$x;
import com.flurry.sdk.a_2$y;
import com.flurry.sdk.a_2$z;
import com.flurry.sdk.b9_2;
import com.flurry.sdk.e2_2;
import com.flurry.sdk.f0_2;
import com.flurry.sdk.g3_2;
import com.flurry.sdk.i2_2;
import com.flurry.sdk.o0_2;
import com.flurry.sdk.r0_2;
import com.flurry.sdk.t6_2;
import com.flurry.sdk.w3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AnalyticsApi {

  public static String SDK_VERSION_STRING = "!SDK-VERSION-STRING!:com.flurry.android:analytics" +
      ":14.2.0";

  public static String apiKey;

  /**
   * Report an error that occurred in the current application session.
   *
   * @param error Identification/classification of the error.
   * @param message Description of the error.
   * @param errorClass Class to associate with the error.
   * @param params Map of parameters describing conditions associated with the error.
   */
  public static void logError(@NonNull final String error, @NonNull final String message,
      @NonNull final String errorClass, @Nullable final Map<String, String> params) {
    // Only the device check and the three strings are checked here; the initialization flag is not
    // read on this path.
    if (!checkDeviceSdkVersion()) {
      return;
    }

    // TextUtils.isEmpty is true for null as well as "", so a null argument is logged and dropped
    // rather than thrown.
    if (TextUtils.isEmpty(error)) {
      e2_2
          .k("FlurryAgent", "String errorId passed to onError was empty.");
      return;
    }

    if (TextUtils.isEmpty(message)) {
      e2_2.k("FlurryAgent", "String message passed to onError was empty.");
      return;
    }

    if (TextUtils.isEmpty(errorClass)) {
      e2_2
          .k("FlurryAgent", "String errorClass passed to onError was empty.");
      return;
    }

    // Pull the stack trace from the current thread, skipping its first four frames
    StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
    // Traces of four frames or fewer are passed whole. For example, 12 frames become a copy of 8
    // starting at index 4.
    if (stackTraces != null && stackTraces.length > 4) {
      StackTraceElement[] copy =
          new StackTraceElement[stackTraces.length - 4];
      System.arraycopy(stackTraces, 4, copy, 0,
          copy.length);
      stackTraces = copy;
    }

    a_2.q()
        .x(error, message, errorClass, params, stackTraces);
  }

  /**
   * Same as logErrorThrowableWithParams with no extra parameters.
   */
  public static void logErrorThrowable(@NonNull final String error, @NonNull final String message,
      @NonNull final Throwable throwable) {
    logErrorThrowableWithParams(error, message, throwable, null);
  }

  /**
   * Report an error that occurred in the current application session, including a throwable.
   *
   * @param error Identification/classification of the error.
   * @param message Description of the error.
   * @param throwable Throwable to be reported
   * @param params Map of parameters describing conditions associated with the error.
   */
  public static void logErrorThrowableWithParams(@NonNull final String error,
      @NonNull final String message, @NonNull final Throwable throwable,
      @Nullable final Map<String, String> params) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    // Unlike logError, this path needs the flag that SessionConfig.init sets.
    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl", "Invalid call to onError. Flurry is not initialized");
      return;
    }

    // Taken on the calling thread, so the queued task records when the error was reported.
    long initTime = System.currentTimeMillis();

    // The caller's map is copied, so later changes to it do not reach the queued task. Null gives
    // an empty map.
    Map<String, String> localParams = new HashMap<>();
    if (params != null) {
      localParams.putAll(params);
    }

    agent.i(
        new a_2$g(agent, error, initTime, message, throwable, localParams));
  }

  /**
   * Explicitly start a session for the {@link Context} provided.
   *
   * @param context The {@code Context} for which the session is being started.
   */
  public static void startSession(@NonNull final Context context) {
    // Calls a_2.q().v without reading the initialization flag; compare onStartSession.
    if (!checkDeviceSdkVersion()) {
      return;
    }
    a_2.q().v(context);
  }

  /**
   * <p> Adds session callbacks. </p>
   *
   * @param callback to add
   */
  public static void addCallback(@NonNull final Callbacks.Callback callback) {
    // No initialization check here, so callbacks can be added before init.
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();
    agent.i(new a_2$p(agent, callback));
  }

  /**
   * Registers an {@link AnalyticsListener}.
   */
  public static void registerListener(@NonNull final AnalyticsListener listener) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to registerListener. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$h0(agent, listener));
  }

  /**
   * Call this method to set the age of the user.
   *
   * @param age the user's age
   */
  public static void setAge(final int age) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl", "Invalid call to setAge. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$i(agent, age));
  }

  /**
   * Enables capturing of uncaught exceptions thrown by the application.
   *
   * @param uncaughtExceptionCaught Whether to enable uncaught exception reporting.
   */
  public static void setCaptureUncaughtExceptions(final boolean uncaughtExceptionCaught) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to setCaptureUncaughtExceptions. Flurry is not initialized");
      return;
    }

    agent.i(
        new a_2$d0(agent, uncaughtExceptionCaught));
  }

  /**
   * Sets the amount of time in milliseconds that passes between sessions before a new session is
   * created. Values below 5000 milliseconds are raised to 5000.
   *
   * @param continueSessionMillis Time in milliseconds.
   */
  public static void setContinueSessionMillis(final long continueSessionMillis) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    long continueSessionMillisLocal = continueSessionMillis;
    if (continueSessionMillisLocal < 5000L) {
      continueSessionMillisLocal = 5000L;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to setContinueSessionMillis. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$e0(agent, continueSessionMillisLocal));
  }

  /**
   * Call this method to change the opt-out setting for the user for data sale.
   *
   * @param privacyOptOut the user's choice for data sale consent
   */
  public static void setDataSaleOptOut(final boolean privacyOptOut) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to setDataSaleOptOut. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$z(agent, privacyOptOut));
  }

  /**
   * Call this method to set the gender of the user.
   *
   * @param gender the user's gender
   */
  public static void setGender(final byte gender) {
    // Bytes other than 0, 1 and -1 are dropped without any log, after the device and
    // initialization checks.
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to setGender. Flurry is not initialized");
      return;
    }

    // Only the codes 0, 1 and -1 are accepted
    if (gender == 0
        || gender == 1
        || gender == -1
    ) {
      agent.i(new a_2$j(agent, gender));
    }
  }

  /**
   * Set GPP section IDs and consent string.
   * @param gppConsent GPP consent string.
   * @param sectionIds Compliance section Ids.
   * @return True if the setting is successful, false otherwise with error message.
   */
  public static synchronized boolean setGppSections(@NonNull final String gppConsent,
      @NonNull final Set<Integer> sectionIds) {
    // Static synchronized, so it shares the AnalyticsApi class lock with setGppData and
    // getGppData. It does not need init. An empty consent string, or a null or empty set, returns
    // false.
    if (!checkDeviceSdkVersion()) {
      return false;
    }
    if (TextUtils.isEmpty(gppConsent)) {
      e2_2
          .k("FlurryAgent", "GPP string is invalid.");
      return false;
    }
    if (sectionIds == null || sectionIds.isEmpty()) {
      e2_2
          .k("FlurryAgent", "GPP section Ids is empty.");
      return false;
    }
    a_2.q();
    a_2.w(new GppConsent(gppConsent,
                sectionIds));
    return true;
  }

  /**
   * Sets whether to include background sessions in session metrics calculation.
   *
   * @param includeBackgroundSessionsInMetrics Whether to include background sessions in metrics
   * calculation
   */
  public static void setIncludeBackgroundSessionsInMetrics(
      final boolean includeBackgroundSessionsInMetrics) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to setIncludeBackgroundSessionsInMetrics. Flurry is not initialized");
      return;
    }

    agent.i(
        new a_2$f0(agent,
            includeBackgroundSessionsInMetrics));
  }

  /**
   * Add an origin attribute.
   *
   * @param attributeName Name of the attribute
   */
  public static void addOrigin(@NonNull final String attributeName) {
    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl", "Invalid call to addOrigin. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$l0(agent, attributeName));
  }

  /**
   * Enables or disables Flurry log messages.
   *
   * @param logEnabled Whether to enable log messages.
   */
  public static void setLogEnabled(final boolean logEnabled) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2.q();
    a_2.z(logEnabled);
  }

  /**
   * Sets the log level for Flurry log messages.
   *
   * @param logLevel The lowest log level to be displayed in the logs.
   */
  public static void setLogLevel(final int logLevel) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2.q();
    a_2.u(logLevel);
  }

  /**
   * Call this method to enable reporting the location of the device for the Flurry session.
   *
   * @param reportLocation Whether to report location data.
   */
  public static void setReportLocation(final boolean reportLocation) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to setReportLocation. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$j0(agent, reportLocation));
  }

  /**
   * Sets the origin name and optional url to use for the current session.
   *
   * @param originName Identifier for the acquisition campaign.
   * @param originUrl URL with additional information for the campaign.
   */
  public static void setSessionOrigin(@NonNull final String originName,
      @Nullable final String originUrl) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    if (TextUtils.isEmpty(originName)) {
      e2_2
          .k("FlurryAgent", "String originName passed to setSessionOrigin was empty.");
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to setSessionOrigin. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$m(agent, originName, originUrl));
  }

  /**
   * Enables or disables SSL pinning.
   *
   * @param enabled Whether to enable SSL pinning.
   */
  public static void setSslPinningEnabled(final boolean enabled) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to setSslPinningEnabled. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$g0(agent, enabled));
  }

  /**
   * Sets the user ID for the current session.
   *
   * @param userId A user ID string.
   */
  public static void setUserId(@NonNull final String userId) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl", "Invalid call to setUserId. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$l(agent, userId));
  }

  /**
   * Set the version name for your application, such as &quot;1.2.3&quot;.
   *
   * @param versionName the version name of your application
   */
  public static void setVersionName(@NonNull String versionName) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to setVersionName. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$i0(agent, versionName));
  }

  /**
   * Unregisters an {@link AnalyticsListener}.
   */
  public static void unregisterListener(@NonNull final AnalyticsListener listener) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to unregisterListener. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$v(agent, listener));
  }


  /**
   * Set GPP consent.
   * @param gppDataBase GPP consent data.
   * @return True if the setting is successful, false otherwise.
   */
  public static synchronized boolean setGppData(@NonNull final GppConsentBase gppDataBase) {
    // Any value, null included, is passed on without the checks that setGppSections makes.
    if (!checkDeviceSdkVersion()) {
      return false;
    }
    a_2.q();
    a_2.w(gppDataBase);
    return true;
  }

  /**
   * Checks if SDK is supported
   */
  public static boolean isSdkSupported() {
    return checkDeviceSdkVersion();
  }

  /**
   * Sends message to Flurry
   */
  public static void logMessage(@NonNull final String message, @NonNull final String messageLevel) {
    a_2.q().y(message, messageLevel, null);
  }

  /**
   * Sends message to Flurry
   */
  public static void logMessageWithParams(
      @NonNull final String message,
      @NonNull final String messageLevel,
      final Map<String, String> params
  ) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2.q().y(message, messageLevel, params);
  }

  /**
   * Adds current session property
   *
   * @param propertyName Property name
   * @param propertyValue Optional property value
   */
  public static void addSessionProperty(
      @NonNull String propertyName,
      @Nullable String propertyValue
  ) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    if (TextUtils.isEmpty(propertyName)) {
      e2_2
          .k("FlurryAgent", "Session property name was empty");
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl",
              "Invalid call to addSessionProperty. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$n(agent, propertyName, propertyValue));
  }


  /**
   * Checks that the device API level is at least 16 (JELLY_BEAN)
   */
  public static boolean checkDeviceSdkVersion() {
    // Most entry points call this first and return their failure value (false, null or
    // kFlurryEventFailed) when it is false.
    if (!g3_2.g(Build.VERSION_CODES.JELLY_BEAN)) {
      e2_2.k("FlurryAgent",
          String.format(Locale.getDefault(), "Device SDK Version older than %d",
              Build.VERSION_CODES.JELLY_BEAN));
      return false;
    }
    return true;
  }

  /**
   * Removes local data
   */
  public static void deleteData() {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl", "Invalid call to deleteData. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$b0(agent));
  }

  /**
   * Ends a timed event for the key provided.
   *
   * @param eventId Identification for the event to end as timed.
   */
  public static void endTimedEvent(@NonNull final String eventId) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    // Same call as endTimedEventWithParams, with an empty immutable map.
    a_2.q()
        .t(eventId, Collections.<String, String>emptyMap(), true, false);
  }

  /**
   * Ends a timed event for the key provided.
   *
   * @param eventId Identification for the event to end as timed.
   * @param params Map of parameters describing the event.
   */
  public static void endTimedEventWithParams(@NonNull final String eventId, @NonNull final Map<String, String> params) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2.q().t(eventId, params, true, false);
  }

  /**
   * @return the registered modules.
   */
  @NonNull
  public static List<AnalyticsModule> getModules() {
    // Returns agent.k itself, which init sets to the SessionConfig's modules list.
    return a_2.q().k;
  }

  /**
   * Gets the build number for this SDK.
   *
   * @return A number representing the SDK's build.
   */
  public static int getSdkBuildNumber() {
    a_2.q();
    r0_2.a();
    // A constant build number; the two calls above run only for their side effects, and their
    // results are unused.
    return 341;
  }

  /**
   * Get GPP consent setting.
   */
  public static synchronized GppConsentBase getGppData() {
    a_2.q();
    return a_2.C();
  }

  /**
   * Gets the ID for the current session.
   *
   * @return A session ID.
   */
  public static String getSessionId() {
    a_2.q();
    return a_2.D();
  }

  /**
   * Gets the installation ID.
   *
   * @return The installation ID.
   */
  public static String getInstallationId() {
    a_2.q();
    return a_2.B();
  }

  /**
   * Gets the release version of the application.
   */
  public static String getReleaseVersion() {
    // Returns null on an unsupported device.
    if (!checkDeviceSdkVersion()) {
      return null;
    }

    a_2.q();
    return a_2.F();
  }

  /**
   * Returns whether or not the session is active.
   */
  public static boolean isSessionActive() {
    if (!checkDeviceSdkVersion()) {
      return false;
    }

    return a_2.H();
  }

  /**
   * Returns whether analytics reporting is enabled.
   *
   * @return Whether analytics reporting is enabled.
   */
  public static boolean isAnalyticsEnabled() {
    if (!checkDeviceSdkVersion()) {
      return false;
    }

    a_2.q();
    return a_2.E();
  }

  /**
   * Adds a crash breadcrumb.
   *
   * @param crashBreadcrumb Breadcrumb to be associated with crash reports.
   */
  public static void logBreadcrumb(@NonNull final String crashBreadcrumb) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    if (TextUtils.isEmpty(crashBreadcrumb)) {
      e2_2.k("FlurryAgent", "Crash breadcrumb cannot be empty.");
      return;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl", "Invalid call to logBreadcrumb. Flurry is not initialized");
      return;
    }

    agent.i(new a_2$h(agent, crashBreadcrumb));
  }

  /**
   * Report an event with its parameters. Mandatory and recommended parameters of the event are
   * checked; more than 10 parameters give {@link EventResult#kFlurryEventParamsCountExceeded},
   * missing mandatory parameters give {@link EventResult#kFlurryEventParamsMismatched}.
   *
   * @param event to log {@link AnalyticsEvent} instance
   * @param params event properties value {@link AnalyticsEvent.EventParameters} instance
   * @return EventResult
   */
  @NonNull
  public static EventResult logEvent(
      @NonNull final AnalyticsEvent event,
      @Nullable final AnalyticsEvent.EventParameters params
  ) {
    final EventResult eventFailedResult = EventResult.kFlurryEventFailed;

    if (!checkDeviceSdkVersion()) {
      return eventFailedResult;
    }

    if (event == null) {
      e2_2
          .k("FlurryAgent", "Event passed to logEvent was null.");
      return eventFailedResult;
    }

    // A null params is only warned about. The event goes on with no parameters, and every
    // mandatory one then counts as missing.
    if (params == null) {
      e2_2.n("FlurryAgent",
          "Event parameters passed to logEvent was null.");
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl", "Invalid call to logEvent. Flurry is not initialized");
      return eventFailedResult;
    }

    // Both clocks are read at call time, before queuing. elapsedRealtime counts from boot and does
    // not jump when the wall clock is changed.
    long initTimeOnClient = System.currentTimeMillis();
    long initTimeOnDevice = SystemClock.elapsedRealtime();

    Map<String, String> localParams = new HashMap<>();
    // These sets are fresh copies of the event's arrays. Matched parameters are removed from them,
    // so whatever is left after the loop is missing. The event's own arrays are not changed.
    Set<AnalyticsEvent.EventParam> mandatoryParams = new HashSet<>(Arrays.asList(
        event.mandatoryParams));
    Set<AnalyticsEvent.EventParam> recommendedParams = new HashSet<>(Arrays.asList(
        event.recommendedParams));

    if (params != null) {
      for (Map.Entry<Object, String> entry : params.getParamMap().entrySet()) {
        Object parameterKey = entry.getKey();
        // An EventParam is stored under its name string. If a String key with the same text is
        // also present, the entry the HashMap iteration reaches last wins.
        if (parameterKey instanceof AnalyticsEvent.EventParam) {
          AnalyticsEvent.EventParam param = (AnalyticsEvent.EventParam) parameterKey;
          if (mandatoryParams.contains(param)) {
            mandatoryParams.remove(param);
          } else if (recommendedParams.contains(param)) {
            recommendedParams.remove(param);
          } else {
            // A parameter outside both sets is only warned about; it is still stored and sent.
            e2_2
                .s("FlurryAgentImpl", "Log " + event.toString() + " event - not a mandatory nor recommended parameter: " + param);
          }
          localParams.put(param.name, entry.getValue());
          continue;
        }
        // Keys that are neither EventParam nor String are dropped without a log.
        if (parameterKey instanceof String) {
          localParams.put((String) parameterKey, entry.getValue());
        }
      }
    }

    // More than ten parameters exceeds the limit.
    EventResult result = localParams.size() > 10
        ? EventResult.kFlurryEventParamsCountExceeded
        : EventResult.kFlurryEventRecorded;

    // A missing mandatory parameter overrides the count result. For example, 11 parameters with
    // one mandatory missing give kFlurryEventParamsMismatched. The count is taken after merging,
    // so exactly 10 entries still record.
    if (!mandatoryParams.isEmpty()) {
      e2_2
          .k("FlurryAgentImpl", "Log " + event.toString() + " event - Missing mandatory parameters: "
              + mandatoryParams);
      result = EventResult.kFlurryEventParamsMismatched;
    }
    // Missing recommended parameters only produce a warning and leave the result as it is.
    if (!recommendedParams.isEmpty()) {
      e2_2
          .s("FlurryAgentImpl", "Log " + event.toString() + " event - Missing recommended parameters: "
              + recommendedParams);
    }

    // The event is queued whatever the result, including count exceeded or mismatched. The
    // returned value only reports the checks above.
    agent.i(new a_2$b(agent, event, localParams, initTimeOnClient, initTimeOnDevice));
    return result;
  }

  /**
   * Report an event that occurred in the current application session.
   *
   * @param eventName The name of the event to report.
   * @return the result of logging the event.
   */
  @NonNull
  public static EventResult logEventSimple(@NonNull final String eventName) {
    final EventResult eventFailedResult = EventResult.kFlurryEventFailed;

    if (!checkDeviceSdkVersion()) {
      return eventFailedResult;
    }

    // The fourth argument is true only in logEventWithParamsAndTiming and logEventTimed, and there
    // it is true even when timed is false.
    return a_2.q()
        .t(eventName, Collections.<String, String>emptyMap(), false, false);
  }

  /**
   * Report an event with parameters that occurred in the current application session.
   *
   * @param eventName The name of the event to report.
   * @param parameters Map of event parameters.
   * @return the result of logging the event.
   */
  @NonNull
  public static EventResult logEventWithParams(
      @NonNull final String eventName,
      @NonNull final Map<String, String> parameters
  ) {
    final EventResult eventFailedResult = EventResult.kFlurryEventFailed;

    if (!checkDeviceSdkVersion()) {
      return eventFailedResult;
    }

    if (eventName == null) {
      e2_2
          .k("FlurryAgent", "String eventId passed to logEvent was null.");
      return eventFailedResult;
    }

    // A null map is only logged and is still passed on to t.
    if (parameters == null) {
      e2_2.n("FlurryAgent",
          "String parameters passed to logEvent was null.");
    }

    return a_2.q()
        .t(eventName, parameters, false, false);
  }

  /**
   * Report an event with parameters that occurred in the current application session.
   *
   * @param eventName The name of the event to report.
   * @param parameters Map of event parameters.
   * @param timed Whether this event is timed.
   * @return the result of logging the event.
   */
  @NonNull
  public static EventResult logEventWithParamsAndTiming(
      @NonNull final String eventName,
      @NonNull final Map<String, String> parameters,
      final boolean timed
  ) {
    final EventResult eventFailedResult = EventResult.kFlurryEventFailed;

    if (!checkDeviceSdkVersion()) {
      return eventFailedResult;
    }

    if (eventName == null) {
      e2_2
          .k("FlurryAgent", "String eventId passed to logEvent was null.");
      return eventFailedResult;
    }

    // As in logEventWithParams, a null map is logged and still passed on.
    if (parameters == null) {
      e2_2.n("FlurryAgent",
          "String parameters passed to logEvent was null.");
    }

    return a_2.q()
        .t(eventName, parameters, timed, true);
  }

  /**
   * Report an event that occurred in the current application session.
   *
   * @param eventName The name of the event to report.
   * @param timed Whether this event is timed.
   * @return the result of logging the event.
   */
  @NonNull
  public static EventResult logEventTimed(@NonNull final String eventName, final boolean timed) {
    final EventResult eventFailedResult = EventResult.kFlurryEventFailed;

    if (!checkDeviceSdkVersion()) {
      return eventFailedResult;
    }

    return a_2.q()
        .t(eventName, Collections.<String, String>emptyMap(), timed, true);
  }

  /**
   * Report a transaction that occurred in the client application.
   *
   * @param cartId An identifier for the cart.
   * @param itemName A name to be associated with the transaction.
   * @param itemCount The number of items associated with the transaction.
   * @param itemPrice The price of the item associated with the transaction.
   * @param currency The currency type of the transaction price.
   * @param transactionId An identifier for the transaction.
   * @param params Map of parameters describing the event.
   */
  @NonNull
  public static EventResult logTransaction(
      @NonNull final String cartId,
      @NonNull final String itemName,
      final int itemCount,
      final double itemPrice,
      @NonNull final String currency,
      @NonNull final String transactionId,
      @Nullable final Map<String, String> params
  ) {
    final EventResult eventFailedResult = EventResult.kFlurryEventFailed;

    if (!checkDeviceSdkVersion()) {
      return eventFailedResult;
    }

    a_2 agent = a_2.q();

    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl", "Invalid call to logTransaction. Flurry is not initialized");
      return eventFailedResult;
    }

    long initTimeOnClient = System.currentTimeMillis();
    long initTimeOnDevice = SystemClock.elapsedRealtime();

    Map<String, String> localParams = new HashMap<>();
    // The caller's map is copied before queuing; null gives an empty map.
    if (params != null) {
      localParams.putAll(params);
    }

    agent.i(
        new a_2$e(agent, cartId, itemName, itemCount, itemPrice,
            currency, transactionId, localParams, initTimeOnClient, initTimeOnDevice));

    // Returns kFlurryEventRecorded once the device check and the initialization flag pass.
    return EventResult.kFlurryEventRecorded;
  }

  /**
   * Report an intent performed in the current application session.
   *
   * @param requestCode Code associated with the intent.
   * @param intent Intent information.
   * @param params Map of parameters describing intent.
   */
  public static void logIntentEvent(final int requestCode, final Intent intent,
      @Nullable final Map<String, String> params) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    // Both clocks are read at call time, before the task is queued.
    long timeOnClient = System.currentTimeMillis();
    long timeOnDevice = SystemClock.elapsedRealtime();

    Map<String, String> localParams = new HashMap<>();
    if (params != null) {
      localParams.putAll(params);
    }

    agent.i(new a_2$d(agent, requestCode, intent, localParams, timeOnClient,
        timeOnDevice));
  }

  /**
   * Explicitly start a session for the {@link Context} provided. Ignored for activities, whose
   * sessions are controlled by the SDK.
   *
   * @param context The {@code Context} for which the session is being started.
   */
  public static void onStartSession(@NonNull final Context context) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    a_2 agent = a_2.q();

    // Activity contexts are turned away before the flag check, so this message appears even before
    // init.
    if (context instanceof Activity) {
      e2_2.e(
          "FlurryAgentImpl",
          "Activity's session is controlled by Flurry SDK");
      return;
    }
    if (!a_2.l.get()) {
      e2_2
          .q("FlurryAgentImpl", "Invalid call to onStartSession. Flurry is not initialized");
      return;
    }
    agent.i(new a_2$n0(agent));
  }

  /**
   * Report an error that occurred in the current application session, with the caller's stack
   * trace.
   *
   * @param errorId Identification for the error.
   * @param message Description of the error.
   * @param errorClass Class to associate with the error.
   */
  public static void logErrorWithTrace(@NonNull final String errorId, @NonNull final String message,
      @NonNull final String errorClass) {
    if (!checkDeviceSdkVersion()) {
      return;
    }

    // Pull the stack trace from the current thread, skipping its first four frames
    StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
    // Same frame trimming as logError: 12 frames become 8, and four or fewer pass unchanged.
    if (stackTraces != null && stackTraces.length > 4) {
      StackTraceElement[] copy =
          new StackTraceElement[stackTraces.length - 4];
      System.arraycopy(stackTraces, 4, copy, 0,
          copy.length);
      stackTraces = copy;
    }

    a_2.q()
        .x(errorId, message, errorClass, null, stackTraces);
  }

  /**
   * Properties of the user profile.
   */
  public static class UserProperties {

    /**
     * Predefined property names for use with the methods below.
     */
    public static final String PURCHASER_KEY = "Flurry.Purchaser";
    public static final String SUBSCRIBER_KEY = "Flurry.Subscriber";
    public static final String REGISTERED_USER_KEY = "Flurry.RegisteredUser";
    public static final String CURRENCY_PREFERENCE_KEY = "Flurry.CurrencyPreference";

    /**
     * Adds a string property to the user profile.
     */
    public static void addStringProperty(
        @NonNull final String name,
        @NonNull final String value
    ) {
      // isSdkSupported runs the same device check as checkDeviceSdkVersion.
      if (!AnalyticsApi.isSdkSupported()) {
        return;
      }

      a_2 agent = a_2.q();

      if (!a_2.l.get()) {
        e2_2
            .q("FlurryAgentImpl",
                "Invalid call to UserProperties.add. Flurry is not initialized");
        return;
      }

      agent.i(new a_2$s(agent, name, value));
    }

    /**
     * Adds a list property to the user profile
     */
    public static void addListProperty(
        @NonNull final String name,
        @NonNull final List<String> values
    ) {
      if (!AnalyticsApi.isSdkSupported()) {
        return;
      }

      a_2 agent = a_2.q();

      if (!a_2.l.get()) {
        e2_2
            .q("FlurryAgentImpl",
                "Invalid call to UserProperties.add. Flurry is not initialized");
        return;
      }

      agent.i(new a_2$t(agent, name, values));
    }

    /**
     * Apply a "flag" to the user profile under a key name
     */
    public static void flagProperty(@NonNull final String key) {
      if (!AnalyticsApi.isSdkSupported()) {
        return;
      }

      a_2 agent = a_2.q();

      if (!a_2.l.get()) {
        e2_2
            .q("FlurryAgentImpl",
                "Invalid call to UserProperties.flag. Flurry is not initialized");
        return;
      }

      agent.i(new a_2$y(agent, key));
    }

    /**
     * Removes a user property based on its name
     */
    public static void removeProperty(@NonNull final String name) {
      if (!AnalyticsApi.isSdkSupported()) {
        return;
      }

      a_2 agent = a_2.q();

      if (!a_2.l.get()) {
        e2_2
            .q("FlurryAgentImpl",
                "Invalid call to UserProperties.remove. Flurry is not initialized");
        return;
      }

      agent.i(new a_2$x(agent, name));
    }

    /**
     * Removes a string from a user property
     */
    public static void removeStringProperty(
        @NonNull final String name,
        @NonNull final String value
    ) {
      if (!AnalyticsApi.isSdkSupported()) {
        return;
      }

      a_2 agent = a_2.q();

      if (!a_2.l.get()) {
        e2_2
            .q("FlurryAgentImpl",
                "Invalid call to UserProperties.remove. Flurry is not initialized");
        return;
      }

      agent.i(new a_2$u(agent, name, value));
    }

    /**
     * Removes a list of values from a user property
     */
    public static void removeListProperty(
        @NonNull final String name,
        @NonNull final List<String> values
    ) {
      if (!AnalyticsApi.isSdkSupported()) {
        return;
      }

      a_2 agent = a_2.q();

      if (!a_2.l.get()) {
        e2_2
            .q("FlurryAgentImpl",
                "Invalid call to UserProperties.remove. Flurry is not initialized");
        return;
      }

      agent.i(new a_2$w(agent, name, values));
    }

    /**
     * Sets a new value for a string user property
     */
    public static void setStringProperty(
        @NonNull final String name,
        @Nullable final String value
    ) {
      if (!AnalyticsApi.isSdkSupported()) {
        return;
      }

      a_2 agent = a_2.q();

      if (!a_2.l.get()) {
        e2_2
            .q("FlurryAgentImpl",
                "Invalid call to UserProperties.set. Flurry is not initialized");
        return;
      }

      agent.i(new a_2$q(agent, name, value));
    }

    /**
     * Sets a new value for a list user property
     */
    public static void setListProperty(
        @NonNull final String name,
        @Nullable final List<String> values
    ) {
      if (!AnalyticsApi.isSdkSupported()) {
        return;
      }

      a_2 agent = a_2.q();

      if (!a_2.l.get()) {
        e2_2
            .q("FlurryAgentImpl",
                "Invalid call to UserProperties.set. Flurry is not initialized");
        return;
      }

      agent.i(new a_2$r(agent, name, values));
    }
  }

  /**
   * Class used to configure and initialize Flurry SDK with an API key.
   */
  public static class SessionConfig {

    public AnalyticsListener listener = null;
    public boolean logDisabled = false;
    /**
     * Defaults used by init unless a setter changes them: warnings and above are logged, a 10000
     * ms continue window applies, and background sessions are counted.
     */
    public int logLevel = Log.WARN;
    public long continueSessionMillis = 10000L;
    public boolean continueSessionEnabled = true;
    public boolean includeBackgroundSessions = true;
    public boolean reportLocation = false;
    public boolean captureUncaughtExceptions = false;
    public int gender = LogLevel.DEFAULT;
    public List<AnalyticsModule> modules = new ArrayList<>();

    public boolean sslPinning = false;
    public boolean forceStartSession = false;
    public GppConsentBase gppData;

    /**
     * Specifies the AnalyticsListener to add to Flurry analytics reporting session.
     */
    @NonNull
    public SessionConfig setListener(@NonNull AnalyticsListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * @param logDisabled if true, logging is switched off on init; otherwise it is switched on
     */
    @NonNull
    public SessionConfig setLogDisabled(boolean logDisabled) {
      this.logDisabled = logDisabled;
      return this;
    }


    /**
     * Sets the minimum level for Flurry log messages. This must be called before
     * {@link #init(Context, String)}.
     *
     * @param logLevel The lowest log level to be displayed in the logs.
     */
    @NonNull
    public SessionConfig setLogLevel(int logLevel) {
      this.logLevel = logLevel;
      return this;
    }

    /**
     * Set GPP section IDs and consent. See {@link GppConsent}.
     */
    @NonNull
    public SessionConfig setGppSections(@NonNull final String consentString,
        @NonNull final Set<Integer> sectionIds) {
      if (TextUtils.isEmpty(consentString)) {
        e2_2
            .k("FlurryAgent", "GPP string is invalid.");
        // Invalid input is logged and leaves any earlier gppData in place; this still returns the
        // builder, so the chain goes on.
        return this;
      }
      if (sectionIds == null || sectionIds.isEmpty()) {
        e2_2
            .k("FlurryAgent", "GPP section Ids is empty.");
        return this;
      }
      gppData = new GppConsent(consentString, sectionIds);
      return this;
    }
    /**
     * Set GPP consent data.
     */
    @NonNull
    public SessionConfig setGppData(@NonNull final GppConsentBase gppDataBase){
      // Overwrites anything set by setGppSections. Null clears it, and init then skips the GPP
      // step.
      gppData = gppDataBase;
      return this;
    }

    /**
     * Enables or disables SSL pinning. This method should be called before
     * {@link #init(Context, String)}.
     */
    @NonNull
    public SessionConfig setSslPinning(boolean enabled) {
      sslPinning = enabled;
      return this;
    }

    /**
     * Adds a module to run as a part of the SDK.
     *
     * @param module to register
     * @throws IllegalArgumentException if the module is not valid
     */
    @NonNull
    public SessionConfig addModule(@NonNull AnalyticsModule module)
        throws IllegalArgumentException {
      // Anonymous and local classes have a null canonical name. A rejected module throws before it
      // is added, so modules is unchanged.
      if (!i2_2.e(module.getClass().getCanonicalName())) {
        throw new IllegalArgumentException(
            "The Flurry module you have registered is invalid: "
                + module.getClass().getCanonicalName());
      }
      modules.add(module);
      return this;
    }

    /**
     * Specify the user's gender. For use when initializing the SDK.
     */
    @NonNull
    public SessionConfig setGender(int gender) {
      this.gender = gender;
      return this;
    }

    /**
     * Set the time in milliseconds that passes between sessions before a new session is created.
     * The default is 10 seconds. Values below 5000 milliseconds are ignored.
     */
    @NonNull
    public SessionConfig setContinueSessionMillis(long continueSessionMillis) {
      // Values under 5000 keep whatever was set before. For example,
      // setContinueSessionMillis(3000) leaves the default 10000, while the static
      // AnalyticsApi.setContinueSessionMillis raises 3000 to 5000.
      if (continueSessionMillis >= 5000L) {
        this.continueSessionMillis = continueSessionMillis;
      }
      return this;
    }

    /**
     * Does nothing.
     *
     * @param captureUncaughtExceptions ignored
     */
    @NonNull
    @Deprecated
    public SessionConfig setCaptureUncaughtExceptions(boolean captureUncaughtExceptions) {
      // No-op
      return this;
    }

    /**
     * Enables/disables capturing uncaught exceptions thrown by the application.
     *
     * @param captureUncaughtExceptions whether uncaught exceptions are captured
     */
    @NonNull
    public SessionConfig setCaptureUncaughtExceptionsEnabled(boolean captureUncaughtExceptions) {
      this.captureUncaughtExceptions = captureUncaughtExceptions;
      return this;
    }

    /**
     * Determines if continuing sessions is enabled. This method must be called prior to
     * calling start session.
     */
    @NonNull
    public SessionConfig setContinueSessionEnabled(boolean continueSessionEnabled) {
      this.continueSessionEnabled = continueSessionEnabled;
      return this;
    }

    /**
     * Whether background sessions are considered in session metrics calculation.
     *
     * @param includeBackgroundSessions Whether to include background sessions during session
     * metrics calculation. Default is {@code true}.
     */
    @NonNull
    public SessionConfig setIncludeBackgroundSessions(boolean includeBackgroundSessions) {
      this.includeBackgroundSessions = includeBackgroundSessions;
      return this;
    }

    /**
     * Enables location to be reported. Defaults to false.
     *
     * @param reportLocation boolean value whether location should be reported
     */
    @NonNull
    public SessionConfig setReportLocation(boolean reportLocation) {
      this.reportLocation = reportLocation;
      return this;
    }

    /**
     * Whether a session is started right after initialization.
     *
     * @param forceStartSession whether to start a session on init
     */
    @NonNull
    public SessionConfig setForceStartSession(boolean forceStartSession) {
      this.forceStartSession = forceStartSession;
      return this;
    }

    /**
     * Initializes the Flurry SDK. Only the first call to initialize the SDK will be used,
     * following calls will be ignored.
     *
     * @param context The app's context, must be non-null.
     * @param apiKey The api key for this app.
     * @throws IllegalArgumentException if the api key is empty
     */

    public void init(@NonNull final Context context, @NonNull String apiKey) {
      if (!AnalyticsApi.isSdkSupported()) {
        return;
      }

      if (TextUtils.isEmpty(apiKey)) {
        // An empty or null key throws, where other entry points log and return. The device check
        // above runs first, so an unsupported device returns without looking at the key.
        throw new IllegalArgumentException("API key not specified");
      }

      a_2 agent = a_2.q();

      // Snapshot the builder's settings
      AnalyticsListener analyticsListener = this.listener;
      // Settings are read once here. Changing this config after init has no effect, except through
      // the shared modules list.
      boolean logDisabled = this.logDisabled;
      int logLevel = this.logLevel;
      long continueSessionMillis = this.continueSessionMillis;
      boolean continueSessionEnabled = this.continueSessionEnabled;
      boolean includeBackgroundSessions = this.includeBackgroundSessions;
      boolean reportLocation = this.reportLocation;
      boolean captureUncaughtExceptions = this.captureUncaughtExceptions;
      int gender = this.gender;
      // This is the builder's own list, not a copy. It becomes agent.k below, so modules added to
      // this config after init also show up in getModules().
      List<AnalyticsModule> modules = this.modules;
      GppConsentBase gppData = this.gppData;

      boolean sslPinning = this.sslPinning;
      boolean forceStartSession = this.forceStartSession;

      // A repeated init returns here, before the context and the API key are set, so the first
      // init's stay. The builder values read above are then thrown away.
      if (a_2.l.get()) {
        e2_2.q(
            "FlurryAgentImpl",
            "Invalid call to Init. Flurry is already initialized");

        return;
      }

      // Set the context for the module
      f0_2.b(context);
      //Set the API key
      o0_2.a().b = apiKey;

      e2_2.q("FlurryAgentImpl", "Initializing Flurry SDK");

      if (a_2.l.get()) {
        e2_2
            .i(Log.VERBOSE, "FlurryAgentImpl",
                "Overridden call to register. Flurry is already initialized");
      }
      // Remember our modules
      agent.k = modules;

      w3_2.a();

      // The module list handed to this task is the same object as agent.k.
      agent.i(new a_2$k(agent, context, modules));

      t6_2 remote = t6_2.a();
      // When b9_2.a() gives null, the whole copy block is skipped.
      b9_2 comp = b9_2.a();
      // Copy the initial settings into the components
      if (comp != null) {
        comp.a.v(remote.g);
        comp.b.v(remote.h);
        comp.c.v(remote.e);
        comp.d.v(remote.f);
        comp.e.v(remote.k);
        comp.f.v(remote.c);
        comp.g.v(remote.d);
        comp.h.v(remote.j);
        comp.i.v(remote.a);
        comp.j.v(remote.i);
        comp.k.v(remote.b);
        comp.l.v(remote.l);
        comp.n.v(remote.m);
        comp.o.v(remote.n);
        comp.p.v(remote.o);
      }

      o0_2.a().c();

      b9_2.a().i.a();

      // Location reporting is applied directly on this thread, while most other settings go
      // through the queued tasks below.
      b9_2.a().a.z(reportLocation);

      b9_2.a().f.m = continueSessionEnabled;

      // Set gpp consent
      if (gppData != null) {
        b9_2.a().l.x(gppData);
      }

      // The value is stored inverted: logDisabled true writes false to e2_2.a, and false writes true,
      // as the setLogDisabled doc describes.
      if (logDisabled) {
        e2_2.a = false;
      } else {
        e2_2.a = true;
      }
      // Taken straight from the config; the default is Log.WARN.
      e2_2.b = logLevel;

      agent.i(new a_2$c(agent, continueSessionMillis, analyticsListener));
      agent.i(
          new a_2$c0(agent, includeBackgroundSessions, captureUncaughtExceptions));

      agent.i(new a_2$o(agent, gender, context));

      // Every setup task is queued before the flag below is set. Until then, each entry point that
      // checks a_2.l logs "not initialized" and returns.
      agent.i(new a_2$a0(agent, sslPinning));

      // Mark the SDK as initialized
      a_2.l.set(true);

      // Check if we are to force start our session
      if (forceStartSession) {
        e2_2
            .i(Log.VERBOSE, "FlurryAgentImpl", "Force start session");
        // The application context is passed here, not the context given to init.
        agent.v(context.getApplicationContext());
      }
    }
  }
}
