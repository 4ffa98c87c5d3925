/*
 * Sends a forgot-password request through ForgotPasswordViewModel and reacts to its response
 * stream. The activity observes the model's LiveData as an Observer and maps each status to UI:
 * loading shows a blocking dialog, errors show a snackbar, and success is parsed as JSON. A JSON
 * code of 200 opens the reset screen with the entered email, and any other code shows the server's
 * message.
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
import com.priravan.databinding.ActivityForgotPasswordBinding;
import com.priravan.navigators.ForgotPasswordNavigator;
import com.priravan.network.ApiResponse;
import com.priravan.utils.Util;
import com.priravan.viewmodels.ForgotPasswordViewModel;
import com.google.gson.JsonElement;

import java.util.Objects;

public class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordNavigator, Observer<ApiResponse> {

    private ProgressDialog progressDialog;
    private ForgotPasswordViewModel mViewModel;
    private ActivityForgotPasswordBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog is built first because onChanged uses it as soon as any response arrives.
        initDialog();
        intiViewModel();
    }

    private void initDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // A non-cancelable dialog blocks the screen until a SUCCESS or ERROR status dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void intiViewModel(){
        // The binding inflates the layout here, so it is this call, not onCreate, that sets the
        // content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        mViewModel = new ForgotPasswordViewModel(this, this);
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);

        mViewModel.setView(binding.btnSend);
        // Observing with this activity as owner ties delivery to its lifecycle, so updates stop
        // after onDestroy.
        mViewModel.doResponse().observe(this,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        progressDialog.dismiss();
    }

    @Override
    public void openLogin() {
        finishAfterTransition();
    }

    @Override
    public void onChanged(ApiResponse apiResponse) {
        // A null response throws here rather than falling through the switch.
        switch (Objects.requireNonNull(apiResponse).status) {
            case LOADING:
                progressDialog.show();
                break;

            case SUCCESS:
                progressDialog.dismiss();
                renderSuccessResponse(Objects.requireNonNull(apiResponse.data));
                break;

            case ERROR:
                progressDialog.dismiss();
                Util.showSnackBar(binding.btnSend, getResources().getString(R.string.errorString));
                break;
        }
    }

    private void renderSuccessResponse(JsonElement response) {

        // The body must be a JSON object with an integer "code" and a string "messages". Either
        // one missing would throw when read.
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();

            // For example, a body with code 404 shows its messages text, while code 200 opens
            // ResetPasswordActivity with the email passed under the key "email".
            if (code != 200) {
                Util.showSnackBar(binding.btnSend,messages);

            } else {
                Intent i = new Intent(this, ResetPasswordActivity.class);
                i.putExtra("email", mViewModel.email.getValue());
                startActivity(i);
            }
        }else {
            Util.showSnackBar(binding.btnSend, getResources().getString(R.string.errorString));
        }
    }
}
