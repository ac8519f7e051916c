// Stand-in for a Flurry agent task (obfuscated a_2$q): sets a user property to one value (none for null).
package com.flurry.sdk;

import java.util.ArrayList;
import java.util.List;

public final class a_2$q implements Runnable {
    private final a_2 agent;
    private final String name;
    private final String value;

    public a_2$q(a_2 agent, String name, String value) {
        this.agent = agent;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        List<String> values = new ArrayList<>();
        if (value != null) {
            values.add(value);
        }
        agent.userProperties.put(name, values);
    }
}
