// Stand-in for a Flurry agent task (obfuscated a_2$k): init: keeps the application context and the modules.
package com.flurry.sdk;

import android.content.Context;

import app.analytics.AnalyticsModule;

import java.util.List;

public final class a_2$k implements Runnable {
    private final a_2 agent;
    private final Context context;
    private final List<AnalyticsModule> modules;

    public a_2$k(a_2 agent, Context context, List<AnalyticsModule> modules) {
        this.agent = agent;
        this.context = context;
        this.modules = modules;
    }

    @Override
    public void run() {
        agent.context = context.getApplicationContext();
        agent.k = modules;
    }
}
