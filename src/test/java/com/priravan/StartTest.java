/*
 * Checks what happens at start: the sign-in screen's two-way binding and email check, where a
 * stored session leads on relaunch, and that the application's crash handling passes uncaught
 * exceptions on to the handler already installed. launch, signIn, next and started come from
 * AppTestCase.
 */
package com.priravan;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.priravan.activities.HomeActivity;
import com.priravan.activities.LoginActivity;
import com.priravan.activities.QrScannerCodeActivity;
import com.priravan.databinding.ActivityLoginBinding;
import com.priravan.utils.PrefManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensSignInWithLiveBindings() throws Exception {
        launch();
        LoginActivity login = next(LoginActivity.class);
        EditText email = login.findViewById(R.id.edtEmail);
        // The binding is recovered from the content view's first child, so the test reads the same
        // view model the screen writes to.
        ActivityLoginBinding binding = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        email.setText("someone@example.com");
        assertEquals("someone@example.com", binding.getLoginViewModel().email.getValue());
        email.setText("");
        click(login, R.id.btnSignIn);
        // With the email empty, Sign in puts errEmail on the field.
        assertEquals(login.getString(R.string.errEmail), String.valueOf(email.getError()));
    }

    @Test
    public void launcherRoutesAStoredSessionToHomeOrToSiteChoice() throws Exception {
        signIn("alice@priravan.test", "alice123");
        next(HomeActivity.class);
        launch();
        next(HomeActivity.class);

        // Clearing preferences drops the first session, so the second account signs in fresh and
        // lands on the QR site scanner.
        new PrefManager(RuntimeEnvironment.getApplication()).reset();
        signIn("bob@priravan.test", "bob123");
        next(QrScannerCodeActivity.class);
        AppCompatActivity splash = (AppCompatActivity) launch();
        // On relaunch with this session no screen starts; the splash shows its Select fragment
        // instead.
        assertNull(started());
        assertNotNull(splash.getSupportFragmentManager().findFragmentByTag("Select"));
    }

    @Test
    public void uncaughtExceptionsGoOnToTheHandlerTheAppFound() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> seen = new ArrayList<>();
        try {
            // The recording handler is installed before onCreate, so any handler onCreate sets
            // finds it as the existing one; the one-element list shows the crash reached it
            // exactly once.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen.add(e));
            RuntimeEnvironment.getApplication().onCreate();
            RuntimeException crash = new RuntimeException("crash");
            Thread worker = new Thread(() -> {
                throw crash;
            });
            worker.start();
            worker.join();
            assertEquals(Collections.singletonList(crash), seen);
        } finally {
            // Restoring the previous handler keeps the recording one from leaking into other
            // tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
