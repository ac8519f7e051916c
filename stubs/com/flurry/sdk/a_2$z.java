// Stand-in for a Flurry agent task (obfuscated a_2$z): sets the data-sale opt-out.
package com.flurry.sdk;

public final class a_2$z implements Runnable {
    private final a_2 agent;
    private final boolean optOut;

    public a_2$z(a_2 agent, boolean optOut) {
        this.agent = agent;
        this.optOut = optOut;
    }

    @Override
    public void run() {
        agent.dataSaleOptOut = optOut;
    }
}
