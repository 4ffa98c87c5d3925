/*
 * Verifies a one-time code for a user who arrived with a QR scan result. onCreate reads the
 * QrResponseModel "data" extra and the "scanresult" extra, shows who the code was sent to, and
 * feeds the completed pin into OtpVerificationViewModel. Two LiveData streams, verify and resend,
 * are observed forever, and both share one loading dialog. A verify success saves the user into
 * PrefManager and opens the QR scanner on a cleared task, while a resend success only shows the
 * server message. A local receiver for "ACTION.OTP" is registered during onCreate and unregistered
 * in onDestroy.
 */
package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.priravan.R;
import com.priravan.databinding.ActivityOtpVerificationBinding;
import com.priravan.models.QrResponseModel;
import com.priravan.navigators.OtpVerifyNavigator;
import com.priravan.network.ApiResponse;
import com.priravan.services.CurrentLocation;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.priravan.viewmodels.OtpVerificationViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Objects;

public class OtpVerificationActivity extends AppCompatActivity implements OtpVerifyNavigator, Observer<ApiResponse> {
    private static final String TAG = OtpVerificationActivity.class.getSimpleName();
    private ActivityOtpVerificationBinding binding;
    private OtpVerificationViewModel mViewModel;
    /**
     * Must arrive as the "data" extra, because onCreate reads getSend_to from it without a null
     * check.
     */
    private QrResponseModel data;
    private BroadcastReceiver mBroadcastReceiver;
    private ProgressDialog progressDialog;
    private PrefManager mPrefManager;
    /**
     * Passed to the view model through setQrcode, and stays null if the "scanresult" extra is
     * missing.
     */
    private String scanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrefManager = new PrefManager(this);
        new CurrentLocation(this);
        Intent intent = getIntent();
        // The extras are read before intiViewModel because setQrcode takes scanResult.
        if (intent.hasExtra("data")) {
            data = (QrResponseModel) intent.getSerializableExtra("data");
        }
        if (intent.hasExtra("scanresult")) {
            scanResult = intent.getStringExtra("scanresult");
        }
        // The dialog must exist before intiViewModel, because observeForever can deliver a current
        // value immediately and the observers show or dismiss progressDialog.
        initDialog();
        intiViewModel();
        initReceiver();
        String printMessage;
        // send_to is compared ignoring case, so "PHONE" also shows the phone number; any other
        // value shows the email.
        if (data.getSend_to().equalsIgnoreCase("phone")) {
            printMessage = getResources().getString(R.string.enter_otp, data.getPhone());
        } else {
            printMessage = getResources().getString(R.string.enter_otp, data.getEmail());
        }
        binding.txtUserName.setText(data.getFull_name());
        binding.txtMessage.setText(printMessage);
        setRegisterListener();
    }

    private void setRegisterListener() {
        // Fires once the pin field is fully entered. A non-null pin is written into the view
        // model's otp LiveData; a null pin, or a call before the view model exists, is ignored.
        binding.edtOtp.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                Log.e(TAG, "onPinEntered: " + String.format(Locale.getDefault(), "%s", str));
                if (str != null) {
                    if (mViewModel != null) {
                        mViewModel.otp.setValue(str.toString());
                    }
                }
            }
        });
        // The Done key hides the soft keyboard and consumes the event. Other actions return false
        // and keep their default handling.
        binding.edtOtp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onChanged(@Nullable ApiResponse apiResponse) {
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
                Util.showSnackBar(binding.btnContinue, getResources().getString(R.string.errorString));

                break;
        }
    }

    /**
     * On code 200 the user fields are saved, including the website id from the response, and
     * phone_number is read as a required key here. Logged-in is then set, and the QR scanner opens
     * with the task cleared so back cannot return here. Any other code only shows the server's
     * messages.
     */
    private void renderSuccessResponse(@NonNull JsonElement response) {
        if (!response.isJsonNull()) {
            // Only the code is logged: the response holds the user's api_token.
            Log.d("response=", String.valueOf(response.getAsJsonObject().get("code")));
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            if (code != 200) {
                Util.showSnackBar(binding.btnContinue, messages);
            } else {
                JsonObject userObject = response.getAsJsonObject().get("data").getAsJsonObject().get("user").getAsJsonObject();
                int id = userObject.get("id").getAsInt();
                String api_token = userObject.get("api_token").getAsString();
                String name = userObject.get("name").getAsString();
                int _website_id = userObject.get("_website_id").getAsInt();
                String language = userObject.get("language").getAsString();
                String phone_number = userObject.get("phone_number").getAsString();

                mPrefManager.setUserId(id);
                mPrefManager.setWebsiteId(_website_id);
                mPrefManager.setApiToken(api_token);
                mPrefManager.setUserName(name);
                mPrefManager.setLanguage(language);
                mPrefManager.setPhoneNo(phone_number);
                mPrefManager.setLogged(true);
                Intent intent = new Intent(this, QrScannerCodeActivity.class);
                intent.putExtra("fromActivity", TAG);
                intent.putExtra("isLogin", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else {
            Util.showSnackBar(binding.btnContinue, getResources().getString(R.string.errorString));
        }
    }

    /**
     * Both branches of the code check show the server's messages, so only a JSON null body falls
     * back to the generic error string.
     */
    private void renderReSendSuccessResponse(@NonNull JsonElement response) {
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            if (code != 200) {
                Util.showSnackBar(binding.btnContinue, messages);
            } else {
                Util.showSnackBar(binding.btnContinue, messages);
            }
        } else {
            Util.showSnackBar(binding.btnContinue, getResources().getString(R.string.errorString));
        }
    }

    /**
     * The receiver only logs the "message" extra and does not fill the pin field.
     */
    private void initReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("message")) {
                    String message = intent.getStringExtra("message");
                    Log.e(TAG, "onReceive: " + message);
                }
            }
        };
        // LocalBroadcastManager delivers only broadcasts sent inside this process with the action
        // "ACTION.OTP".
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("ACTION.OTP"));
    }

    private void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void intiViewModel() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verification);
        mViewModel = new OtpVerificationViewModel(this, this);
        binding.setViewModel(mViewModel);
        mViewModel.setView(binding.btnContinue);
        mViewModel.setQrcode(scanResult);
        // observeForever is not tied to the lifecycle, so results arrive even while the activity
        // is stopped, and the observer stays until it is explicitly removed.
        mViewModel.doResponse().observeForever(this);
        // The resend stream uses the same dialog and error handling as verify, but hands a success
        // to renderReSendSuccessResponse.
        mViewModel.doResendResponse().observeForever(new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                switch (Objects.requireNonNull(apiResponse).status) {
                    case LOADING:
                        progressDialog.show();
                        break;
                    case SUCCESS:
                        progressDialog.dismiss();
                        renderReSendSuccessResponse(Objects.requireNonNull(apiResponse.data));
                        break;
                    case ERROR:
                        progressDialog.dismiss();
                        Util.showSnackBar(binding.btnContinue, getResources().getString(R.string.errorString));
                        break;
                }
            }
        });
    }

    @Override
    public void openHome() {
        mPrefManager.setLogged(true);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("fromActivity", TAG);
        intent.putExtra("isLogin", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initReceiver, which onCreate always reaches before the
        // activity can be destroyed normally.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }
}
