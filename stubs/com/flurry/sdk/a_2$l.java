// Stand-in for a Flurry agent task (obfuscated a_2$l): sets the user id.
package com.flurry.sdk;

public final class a_2$l implements Runnable {
    private final a_2 agent;
    private final String userId;

    public a_2$l(a_2 agent, String userId) {
        this.agent = agent;
        this.userId = userId;
    }

    @Override
    public void run() {
        agent.userId = userId;
    }
}
