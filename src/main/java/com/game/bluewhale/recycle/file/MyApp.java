/*
 * Stores the running Application in a static field during onCreate; getInstance returns null
 * before that point.
 */
package com.game.bluewhale.recycle.file;

import android.app.Application;

/**
 * The application; keeps itself reachable for code that has no Context of its own.
 */
public class MyApp extends Application {
    public static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
