// Stand-in for a Flurry agent task (obfuscated a_2$l0): adds an origin attribute.
package com.flurry.sdk;

public final class a_2$l0 implements Runnable {
    private final a_2 agent;
    private final String attributeName;

    public a_2$l0(a_2 agent, String attributeName) {
        this.agent = agent;
        this.attributeName = attributeName;
    }

    @Override
    public void run() {
        agent.originAttributes.add(attributeName);
    }
}
