// Stand-in for a Flurry agent task (obfuscated a_2$j0): sets whether location is reported.
package com.flurry.sdk;

public final class a_2$j0 implements Runnable {
    private final a_2 agent;
    private final boolean reportLocation;

    public a_2$j0(a_2 agent, boolean reportLocation) {
        this.agent = agent;
        this.reportLocation = reportLocation;
    }

    @Override
    public void run() {
        agent.reportLocation = reportLocation;
    }
}
