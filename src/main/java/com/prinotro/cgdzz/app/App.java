/*
 * Sets up process-wide state in onCreate, in order: the static instance, AppContext (which starts
 * the activity stack), then Alipay registration. Later calls to App.getInstance or AppContext then
 * find these already set.
 */
package com.prinotro.cgdzz.app;

import android.app.Application;

import com.prinotro.cgdzz.AlipayUtil;

import app.AppContext;

/**
 * The application: sets up the helper libraries and the activity stack, and registers the app with
 * Alipay.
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
        AlipayUtil.registerApp(this);
    }
}
