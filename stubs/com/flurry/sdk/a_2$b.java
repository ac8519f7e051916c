// Stand-in for a Flurry agent task (obfuscated a_2$b): logs an event of the event catalogue.
package com.flurry.sdk;

import app.analytics.AnalyticsEvent;

import java.util.Map;

public final class a_2$b implements Runnable {
    private final a_2 agent;
    private final AnalyticsEvent event;
    private final Map<String, String> params;

    public a_2$b(a_2 agent, AnalyticsEvent event, Map<String, String> params, long timeOnClient,
            long timeOnDevice) {
        this.agent = agent;
        this.event = event;
        this.params = params;
    }

    @Override
    public void run() {
        agent.events.add(new a_2.Event(event.toString(), params, false));
    }
}
