// Stand-in for a Flurry agent task (obfuscated a_2$r): sets a user property to a list of values (none for
// null).
package com.flurry.sdk;

import java.util.ArrayList;
import java.util.List;

public final class a_2$r implements Runnable {
    private final a_2 agent;
    private final String name;
    private final List<String> values;

    public a_2$r(a_2 agent, String name, List<String> values) {
        this.agent = agent;
        this.name = name;
        this.values = values;
    }

    @Override
    public void run() {
        agent.userProperties.put(name, values == null ? new ArrayList<>() : new ArrayList<>(values));
    }
}
