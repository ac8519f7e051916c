// Stand-in for a Flurry agent task (obfuscated a_2$y): flags a user property (present, without values).
package com.flurry.sdk;

import java.util.ArrayList;

public final class a_2$y implements Runnable {
    private final a_2 agent;
    private final String name;

    public a_2$y(a_2 agent, String name) {
        this.agent = agent;
        this.name = name;
    }

    @Override
    public void run() {
        agent.userProperties.computeIfAbsent(name, key -> new ArrayList<>());
    }
}
