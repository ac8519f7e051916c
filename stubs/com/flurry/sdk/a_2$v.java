// Stand-in for a Flurry agent task (obfuscated a_2$v): unregisters a listener.
package com.flurry.sdk;

import app.analytics.AnalyticsListener;

public final class a_2$v implements Runnable {
    private final a_2 agent;
    private final AnalyticsListener listener;

    public a_2$v(a_2 agent, AnalyticsListener listener) {
        this.agent = agent;
        this.listener = listener;
    }

    @Override
    public void run() {
        agent.listeners.remove(listener);
    }
}
