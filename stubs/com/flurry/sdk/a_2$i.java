// Stand-in for a Flurry agent task (obfuscated a_2$i): sets the user's age.
package com.flurry.sdk;

public final class a_2$i implements Runnable {
    private final a_2 agent;
    private final int age;

    public a_2$i(a_2 agent, int age) {
        this.agent = agent;
        this.age = age;
    }

    @Override
    public void run() {
        agent.age = age;
    }
}
