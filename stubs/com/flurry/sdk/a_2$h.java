// Stand-in for a Flurry agent task (obfuscated a_2$h): adds a crash breadcrumb.
package com.flurry.sdk;

public final class a_2$h implements Runnable {
    private final a_2 agent;
    private final String breadcrumb;

    public a_2$h(a_2 agent, String breadcrumb) {
        this.agent = agent;
        this.breadcrumb = breadcrumb;
    }

    @Override
    public void run() {
        agent.breadcrumbs.add(breadcrumb);
    }
}
