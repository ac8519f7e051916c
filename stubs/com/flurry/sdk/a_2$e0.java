// Stand-in for a Flurry agent task (obfuscated a_2$e0): sets the time between sessions before a new one
// starts.
package com.flurry.sdk;

public final class a_2$e0 implements Runnable {
    private final a_2 agent;
    private final long millis;

    public a_2$e0(a_2 agent, long millis) {
        this.agent = agent;
        this.millis = millis;
    }

    @Override
    public void run() {
        agent.continueSessionMillis = millis;
    }
}
