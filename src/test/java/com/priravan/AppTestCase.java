package com.priravan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.priravan.activities.SplashActivity;
import com.priravan.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the REST server stand-in on a free loopback port, points the app at it and drives the
 * app as its host does: from the manifest's launcher activity, through the activities it starts.
 */
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("priravan.base_url", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Activity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Builds and shows the activity that the app started last, whoever started it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> type) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the app's io threads talk to the server. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }
}
