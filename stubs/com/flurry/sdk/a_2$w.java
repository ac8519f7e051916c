// Stand-in for a Flurry agent task (obfuscated a_2$w): removes values from a user property.
package com.flurry.sdk;

import java.util.List;

public final class a_2$w implements Runnable {
    private final a_2 agent;
    private final String name;
    private final List<String> values;

    public a_2$w(a_2 agent, String name, List<String> values) {
        this.agent = agent;
        this.name = name;
        this.values = values;
    }

    @Override
    public void run() {
        List<String> current = agent.userProperties.get(name);
        if (current != null) {
            current.removeAll(values);
        }
    }
}
