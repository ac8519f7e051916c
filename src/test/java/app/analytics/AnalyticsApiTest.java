/*
 * Checks that AnalyticsApi calls made after SessionConfig.init are recorded on the object a_2.q()
 * returns, in its errors, sessions, userProperties and events. All calls run first and the
 * assertions come after. Each assertion reads the newest entries, so anything logged earlier in
 * the same process doesn't affect them.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.flurry.sdk.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsApiTest {

    @Test
    public void callsReachTheAgentOnceInitialized() {
        Context context = RuntimeEnvironment.getApplication();
        // init runs before any other call, which the test name makes its precondition.
        new AnalyticsApi.SessionConfig().init(context, "test-key");
        a_2 agent = a_2.q();

        AnalyticsApi.logErrorThrowable("io", "read failed", new IllegalStateException());
        AnalyticsApi.startSession(context);
        AnalyticsApi.UserProperties.setStringProperty(AnalyticsApi.UserProperties.PURCHASER_KEY, "no");
        AnalyticsApi.UserProperties.addStringProperty(AnalyticsApi.UserProperties.PURCHASER_KEY, "weekly");
        AnalyticsEvent.EventParam item = new AnalyticsEvent.EventParam("item");
        AnalyticsEvent share = new AnalyticsEvent("share", new AnalyticsEvent.EventParam[]{item},
                new AnalyticsEvent.EventParam[0]);
        // share lists item in its first parameter array, and the call supplies no parameters.
        // logEvent reports this as a parameter mismatch, yet the assertions below show the event
        // is still recorded.
        EventResult missing = AnalyticsApi.logEvent(share, new AnalyticsEvent.EventParameters());
        AnalyticsApi.logEventTimed("restore", true);
        AnalyticsApi.endTimedEvent("restore");

        a_2.ErrorReport error = agent.errors.get(agent.errors.size() - 1);
        assertEquals("io", error.errorId);
        assertEquals(IllegalStateException.class.getName(), error.errorClass);
        assertTrue(AnalyticsApi.isSessionActive());
        assertTrue(agent.sessions.contains(AnalyticsApi.getSessionId()));
        // addStringProperty appends to the list that setStringProperty started, giving [no,
        // weekly].
        assertEquals(Arrays.asList("no", "weekly"), agent.userProperties.get(AnalyticsApi.UserProperties.PURCHASER_KEY));
        assertEquals(EventResult.kFlurryEventParamsMismatched, missing);
        List<a_2.Event> events = agent.events;
        // share is second to last because the timed restore event is logged after it. Ending
        // restore marks that last entry as ended; it adds no new entry.
        assertEquals("share", events.get(events.size() - 2).name);
        assertTrue(events.get(events.size() - 1).ended);
    }
}
