// Stand-in for a Flurry agent task (obfuscated a_2$c0): init: sets background sessions and uncaught-
// exception capture.
package com.flurry.sdk;

public final class a_2$c0 implements Runnable {
    private final a_2 agent;
    private final boolean includeBackgroundSessions;
    private final boolean captureUncaughtExceptions;

    public a_2$c0(a_2 agent, boolean includeBackgroundSessions, boolean captureUncaughtExceptions) {
        this.agent = agent;
        this.includeBackgroundSessions = includeBackgroundSessions;
        this.captureUncaughtExceptions = captureUncaughtExceptions;
    }

    @Override
    public void run() {
        agent.includeBackgroundSessions = includeBackgroundSessions;
        agent.captureUncaughtExceptions = captureUncaughtExceptions;
    }
}
