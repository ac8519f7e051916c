// Stand-in for a Flurry agent task (obfuscated a_2$f0): sets whether background sessions count in metrics.
package com.flurry.sdk;

public final class a_2$f0 implements Runnable {
    private final a_2 agent;
    private final boolean include;

    public a_2$f0(a_2 agent, boolean include) {
        this.agent = agent;
        this.include = include;
    }

    @Override
    public void run() {
        agent.includeBackgroundSessions = include;
    }
}
