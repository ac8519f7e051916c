// Stand-in for a Flurry agent task (obfuscated a_2$b0): deletes the data kept so far.
package com.flurry.sdk;

public final class a_2$b0 implements Runnable {
    private final a_2 agent;

    public a_2$b0(a_2 agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        agent.events.clear();
        agent.errors.clear();
        agent.messages.clear();
        agent.userProperties.clear();
        agent.sessionProperties.clear();
        agent.breadcrumbs.clear();
    }
}
