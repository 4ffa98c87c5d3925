package com.priravan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priravan.activities.LoginActivity;
import com.priravan.activities.SplashActivity;
import com.priravan.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    /**
     * Waits until the app starts a screen, passing over permission requests (which open none),
     * and builds and shows it from its intent: it must be of this type.
     */
    protected <T extends Activity> T next(Class<T> type) throws Exception {
        waitFor(() -> started() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next intent the app started, permission requests passed over, or null. */
    protected static Intent started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(app.peekNextStartedActivity().getAction())) {
            app.getNextStartedActivity();
        }
        return app.peekNextStartedActivity();
    }

    /** Signs in from the launcher through the sign-in screen. */
    protected void signIn(String email, String password) throws Exception {
        launch();
        signIn(next(LoginActivity.class), email, password);
    }

    protected void signIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        click(login, R.id.btnSignIn);
    }

    /** The text of the newest snackbar shown in the activity's window, or null. */
    protected static String snackbar(Activity activity) {
        return snackbar(activity.getWindow().getDecorView());
    }

    private static String snackbar(View view) {
        String text = view.getId() == R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = snackbar(((ViewGroup) view).getChildAt(i));
            text = child == null ? text : child;
        }
        return text;
    }

    /**
     * A finger pulling the list down from its top. SwipeRefreshLayout calls its listener once its
     * spinner's settle animation ends on a drawn frame, which this host does not draw, so the test
     * ends that animation.
     */
    protected void pullDown(SwipeRefreshLayout swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 50 + i * 80, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, 850, 0));
        assertTrue(swipe.isRefreshing());
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof ImageView) {
                animationEnd.invoke(swipe.getChildAt(i));
            }
        }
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
