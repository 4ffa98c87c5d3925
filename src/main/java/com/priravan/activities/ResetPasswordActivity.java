/*
 * Lets the user submit a password reset, with the address from the "email" extra filled into the
 * view model. ResetPasswordViewModel makes the request and exposes a LiveData that this activity
 * observes as its Observer. LOADING shows a blocking progress dialog. SUCCESS with code 200 clears
 * the task and opens the login screen. Any other code shows the server's messages, and errors show
 * a generic snackbar.
 */
package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.priravan.R;
import com.priravan.databinding.ActivityResetPasswordBinding;
import com.priravan.navigators.ResetPasswordNavigator;
import com.priravan.network.ApiResponse;
import com.priravan.utils.Util;
import com.priravan.viewmodels.ResetPasswordViewModel;
import com.google.gson.JsonElement;

import java.util.Objects;

public class ResetPasswordActivity extends AppCompatActivity implements ResetPasswordNavigator, Observer<ApiResponse> {

    private ActivityResetPasswordBinding binding;
    private ProgressDialog progressDialog;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("email")) {
            // If the extra is absent, email stays null and that null is what goes into the view
            // model.
            email = intent.getStringExtra("email");
        }

        // The dialog must exist before the observer is attached, because onChanged uses it.
        initDialog();
        intiViewModel();
    }

    private void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void intiViewModel() {
        // DataBindingUtil.setContentView both inflates the layout and sets it as the content view,
        // so there is no separate setContentView call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        ResetPasswordViewModel mViewModel = new ResetPasswordViewModel(this, this);
        binding.setViewModel(mViewModel);
        // With a lifecycle owner set, layout expressions bound to LiveData update automatically.
        binding.setLifecycleOwner(this);
        mViewModel.setView(binding.btnSubmit);
        // Observing with this activity as owner delivers updates only while it is started and
        // removes the observer on destroy.
        mViewModel.doResponse().observe(this, this);
        mViewModel.email.setValue(email);
    }

    @Override
    public void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK wipes the existing back stack, so Back from login
        // cannot return to the reset screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onChanged(ApiResponse apiResponse) {
        switch (Objects.requireNonNull(apiResponse).status) {
            case SUCCESS:
                progressDialog.dismiss();
                renderSuccessResponse(Objects.requireNonNull(apiResponse.data));
                break;
            case LOADING:
                progressDialog.show();
                break;
            case ERROR:
                progressDialog.dismiss();
                Util.showSnackBar(binding.btnSubmit, getResources().getString(R.string.errorString));
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            // The reply must be an object with an int code and a string messages field; only code
            // 200 counts as success.
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            switch (code) {
                case 200:
                    openLogin();
                    break;
                default:
                    Util.showSnackBar(binding.btnSubmit, messages);
                    break;
            }
        } else {
            Util.showSnackBar(binding.btnSubmit, getResources().getString(R.string.errorString));
        }
    }
}
