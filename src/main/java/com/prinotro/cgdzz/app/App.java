package com.prinotro.cgdzz.app;

import android.app.Application;

import app.AppContext;

/**
 * The application: sets up the helper libraries and the activity stack.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
    }
}
