package com.priravan.utils;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Extends MultiDexApplication so multidex is installed before onCreate runs.
 */
public class AppController extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is started before the default handler is replaced below.
        Fabric.with(getApplicationContext(), new Crashlytics());
        // set uncaught exception handler for global try/catch
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                handleUncaughtException(thread, e);
            }
        });
    }

    /**
     * Only prints the stack trace; nothing else is done here.
     */
    private void handleUncaughtException(Thread thread, Throwable e) {
        e.printStackTrace();
    }
}
