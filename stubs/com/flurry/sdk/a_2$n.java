// Stand-in for a Flurry agent task (obfuscated a_2$n): adds a session property.
package com.flurry.sdk;

public final class a_2$n implements Runnable {
    private final a_2 agent;
    private final String name;
    private final String value;

    public a_2$n(a_2 agent, String name, String value) {
        this.agent = agent;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        agent.sessionProperties.put(name, value);
    }
}
