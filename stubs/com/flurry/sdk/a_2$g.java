// Stand-in for a Flurry agent task (obfuscated a_2$g): logs an error with its throwable.
package com.flurry.sdk;

import java.util.Map;

public final class a_2$g implements Runnable {
    private final a_2 agent;
    private final String error;
    private final String message;
    private final Throwable throwable;
    private final Map<String, String> params;

    public a_2$g(a_2 agent, String error, long time, String message, Throwable throwable, Map<String,
            String> params) {
        this.agent = agent;
        this.error = error;
        this.message = message;
        this.throwable = throwable;
        this.params = params;
    }

    @Override
    public void run() {
        agent.errors.add(new a_2.ErrorReport(error, message, throwable.getClass().getName(), params,
                throwable.getStackTrace()));
    }
}
