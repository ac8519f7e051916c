// Stand-in for a Flurry agent task (obfuscated a_2$u): removes a value from a user property.
package com.flurry.sdk;

import java.util.List;

public final class a_2$u implements Runnable {
    private final a_2 agent;
    private final String name;
    private final String value;

    public a_2$u(a_2 agent, String name, String value) {
        this.agent = agent;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        List<String> values = agent.userProperties.get(name);
        if (values != null) {
            values.remove(value);
        }
    }
}
