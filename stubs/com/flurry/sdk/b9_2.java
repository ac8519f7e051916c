// Stand-in for Flurry Analytics' components under its obfuscated name: a = getInstance; each field
// a..l, n, o, p is a component holding one setting: v = set it, z = set it to a flag, x = set it to the
// GPP consent, a = start the component, m = continue-session flag. AnalyticsApi's init uses a as the
// location setting, f for continue-session, i as the one it starts and l as the GPP consent.
package com.flurry.sdk;

import app.analytics.GppConsentBase;

public final class b9_2 {
    private static final b9_2 instance = new b9_2();

    public final Component a = new Component(), b = new Component(), c = new Component(), d = new Component(),
            e = new Component(), f = new Component(), g = new Component(), h = new Component(),
            i = new Component(), j = new Component(), k = new Component(), l = new Component(),
            n = new Component(), o = new Component(), p = new Component();

    public static b9_2 a() {
        return instance;
    }

    public static final class Component {
        public Object value;
        public boolean m;
        public boolean started;

        public void v(Object value) {
            this.value = value;
        }

        public void z(boolean value) {
            this.value = value;
        }

        public void x(GppConsentBase consent) {
            this.value = consent;
        }

        public void a() {
            started = true;
        }
    }
}
