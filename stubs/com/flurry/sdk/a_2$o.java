// Stand-in for a Flurry agent task (obfuscated a_2$o): init: sets the user's gender.
package com.flurry.sdk;

import android.content.Context;

public final class a_2$o implements Runnable {
    private final a_2 agent;
    private final int gender;

    public a_2$o(a_2 agent, int gender, Context context) {
        this.agent = agent;
        this.gender = gender;
    }

    @Override
    public void run() {
        agent.gender = (byte) gender;
    }
}
