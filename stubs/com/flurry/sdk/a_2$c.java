// Stand-in for a Flurry agent task (obfuscated a_2$c): init: sets the time between sessions and the listener.
package com.flurry.sdk;

import app.analytics.AnalyticsListener;

public final class a_2$c implements Runnable {
    private final a_2 agent;
    private final long continueSessionMillis;
    private final AnalyticsListener listener;

    public a_2$c(a_2 agent, long continueSessionMillis, AnalyticsListener listener) {
        this.agent = agent;
        this.continueSessionMillis = continueSessionMillis;
        this.listener = listener;
    }

    @Override
    public void run() {
        agent.continueSessionMillis = continueSessionMillis;
        if (listener != null) {
            agent.listeners.add(listener);
        }
    }
}
