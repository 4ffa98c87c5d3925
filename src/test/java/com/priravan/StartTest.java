package com.priravan;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.EditText;

import com.priravan.activities.LoginActivity;
import com.priravan.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensSignInWithLiveBindings() throws Exception {
        launch();
        LoginActivity login = next(LoginActivity.class);
        EditText email = login.findViewById(R.id.edtEmail);
        ActivityLoginBinding binding = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        email.setText("someone@example.com");
        assertEquals("someone@example.com", binding.getLoginViewModel().email.getValue());
        email.setText("");
        click(login, R.id.btnSignIn);
        assertEquals(login.getString(R.string.errEmail), String.valueOf(email.getError()));
    }
}
