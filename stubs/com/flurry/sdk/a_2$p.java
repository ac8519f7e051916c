// Stand-in for a Flurry agent task (obfuscated a_2$p): adds a session callback.
package com.flurry.sdk;

import app.analytics.Callbacks;

public final class a_2$p implements Runnable {
    private final a_2 agent;
    private final Callbacks.Callback callback;

    public a_2$p(a_2 agent, Callbacks.Callback callback) {
        this.agent = agent;
        this.callback = callback;
    }

    @Override
    public void run() {
        agent.callbacks.add(callback);
    }
}
