// Stand-in for a Flurry agent task (obfuscated a_2$i0): sets the app's version name.
package com.flurry.sdk;

public final class a_2$i0 implements Runnable {
    private final a_2 agent;
    private final String versionName;

    public a_2$i0(a_2 agent, String versionName) {
        this.agent = agent;
        this.versionName = versionName;
    }

    @Override
    public void run() {
        agent.versionName = versionName;
    }
}
