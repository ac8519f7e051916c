// Stand-in for a Flurry agent task (obfuscated a_2$g0): sets SSL pinning.
package com.flurry.sdk;

public final class a_2$g0 implements Runnable {
    private final a_2 agent;
    private final boolean enabled;

    public a_2$g0(a_2 agent, boolean enabled) {
        this.agent = agent;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        agent.sslPinning = enabled;
    }
}
