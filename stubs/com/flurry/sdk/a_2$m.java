// Stand-in for a Flurry agent task (obfuscated a_2$m): sets the session origin.
package com.flurry.sdk;

public final class a_2$m implements Runnable {
    private final a_2 agent;
    private final String originName;
    private final String originUrl;

    public a_2$m(a_2 agent, String originName, String originUrl) {
        this.agent = agent;
        this.originName = originName;
        this.originUrl = originUrl;
    }

    @Override
    public void run() {
        agent.originName = originName;
        agent.originUrl = originUrl;
    }
}
