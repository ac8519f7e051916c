// Stand-in for a Flurry agent task (obfuscated a_2$s): adds a value to a user property.
package com.flurry.sdk;

import java.util.ArrayList;

public final class a_2$s implements Runnable {
    private final a_2 agent;
    private final String name;
    private final String value;

    public a_2$s(a_2 agent, String name, String value) {
        this.agent = agent;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        agent.userProperties.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
    }
}
