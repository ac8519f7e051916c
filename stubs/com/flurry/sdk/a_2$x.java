// Stand-in for a Flurry agent task (obfuscated a_2$x): removes a user property.
package com.flurry.sdk;

public final class a_2$x implements Runnable {
    private final a_2 agent;
    private final String name;

    public a_2$x(a_2 agent, String name) {
        this.agent = agent;
        this.name = name;
    }

    @Override
    public void run() {
        agent.userProperties.remove(name);
    }
}
