// Stand-in for Adjust's Adjust: nothing is sent anywhere; tracked events are kept in order, so a test
// can read them.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adjust {
    public static final List<AdjustEvent> trackedEvents = Collections.synchronizedList(new ArrayList<>());

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }
}
