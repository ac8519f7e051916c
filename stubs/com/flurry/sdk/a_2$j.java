// Stand-in for a Flurry agent task (obfuscated a_2$j): sets the user's gender.
package com.flurry.sdk;

public final class a_2$j implements Runnable {
    private final a_2 agent;
    private final byte gender;

    public a_2$j(a_2 agent, byte gender) {
        this.agent = agent;
        this.gender = gender;
    }

    @Override
    public void run() {
        agent.gender = gender;
    }
}
