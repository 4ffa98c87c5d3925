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
        // The handler found here (crash reporting, then the system's, which ends the app) still
        // gets every uncaught exception after the one set below.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // set uncaught exception handler for global try/catch
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                handleUncaughtException(thread, e);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, e);
                }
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
