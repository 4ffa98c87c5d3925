package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.priravan.R;
import com.priravan.models.QrResponseModel;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.IntentConstants;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.zxing.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans the user's login QR code and asks the server to send an OTP. On code 200 it opens
 * OtpVerificationActivity with the "data" and "scanresult" extras.
 */
public class LoginQrCodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    private static final String TAG = LoginQrCodeActivity.class.getSimpleName();
    private ZXingScannerView mScannerView;
    private ProgressDialog progressDialog;
    private PrefManager mPrefManager;
    private ApiCallBack mApiCallBack;
    private MutableLiveData<ApiResponse> responseLiveData;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String scanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_qr_code);
        mScannerView = findViewById(R.id.scannerView);
        mPrefManager = new PrefManager(this);
        mApiCallBack = new ApiCallBack();
        responseLiveData = new MutableLiveData<>();
        initDialog();
        setApiListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    private void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setApiListener() {
        responseLiveData.observeForever(new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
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
                        Util.showSnackBar(mScannerView, getResources().getString(R.string.errorString));
                        mScannerView.resumeCameraPreview(LoginQrCodeActivity.this);
                        break;
                }
            }
        });
    }

    /**
     * The single entry point for a decoded code, called by the scanner view.
     */
    @Override
    public void handleResult(Result result) {
        scanResult = result.getText();
        Log.d(TAG, "handleResult: " + scanResult);
        doSendOtp(scanResult);
    }

    private void doSendOtp(String qrcode) {
        disposables.add(mApiCallBack.executeSendOtp(qrcode, IntentConstants.PHONE, mPrefManager.getLongitude(), mPrefManager.getLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribe(result -> responseLiveData.setValue(ApiResponse.success(result)),
                        throwable -> responseLiveData.setValue(ApiResponse.error(throwable))));
    }

    /**
     * Expects {code, messages, data: {full_name, phone, email, send_to}}. Any code other than 200
     * shows the server message and scans again.
     */
    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            if (code != 200) {
                Util.showSnackBar(mScannerView, messages);
                mScannerView.resumeCameraPreview(this);
            } else {
                QrResponseModel data = new Gson().fromJson(response.getAsJsonObject().get("data"), QrResponseModel.class);
                Intent intent = new Intent(this, OtpVerificationActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("scanresult", scanResult);
                startActivity(intent);
                finish();
            }
        } else {
            Util.showSnackBar(mScannerView, getResources().getString(R.string.errorString));
            mScannerView.resumeCameraPreview(this);
        }
    }
}
