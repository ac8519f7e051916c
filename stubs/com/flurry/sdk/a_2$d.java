// Stand-in for a Flurry agent task (obfuscated a_2$d): logs an intent as an event named "intent" carrying
// its request code and URI.
package com.flurry.sdk;

import android.content.Intent;

import java.util.Map;

public final class a_2$d implements Runnable {
    private final a_2 agent;
    private final int requestCode;
    private final Intent intent;
    private final Map<String, String> params;

    public a_2$d(a_2 agent, int requestCode, Intent intent, Map<String, String> params, long timeOnClient,
            long timeOnDevice) {
        this.agent = agent;
        this.requestCode = requestCode;
        this.intent = intent;
        this.params = params;
    }

    @Override
    public void run() {
        a_2.Event event = new a_2.Event("intent", params, false);
        event.params.put("requestCode", String.valueOf(requestCode));
        event.params.put("intent", intent == null ? null : intent.toUri(0));
        agent.events.add(event);
    }
}
