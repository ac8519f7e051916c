// Stand-in for a Flurry agent task (obfuscated a_2$n0): starts a session.
package com.flurry.sdk;

public final class a_2$n0 implements Runnable {
    private final a_2 agent;

    public a_2$n0(a_2 agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        agent.v(agent.context);
    }
}
