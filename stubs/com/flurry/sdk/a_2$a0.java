// Stand-in for a Flurry agent task (obfuscated a_2$a0): init: sets SSL pinning.
package com.flurry.sdk;

public final class a_2$a0 implements Runnable {
    private final a_2 agent;
    private final boolean sslPinning;

    public a_2$a0(a_2 agent, boolean sslPinning) {
        this.agent = agent;
        this.sslPinning = sslPinning;
    }

    @Override
    public void run() {
        agent.sslPinning = sslPinning;
    }
}
