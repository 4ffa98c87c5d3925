package com.priravan.activities;

import android.content.Intent;

import com.priravan.R;
import com.priravan.models.QrResponseModel;
import com.priravan.utils.IntentConstants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Scans the user's login QR code and asks the server to send an OTP. On code 200
 * ({data: {full_name, phone, email, send_to}}) it opens OtpVerificationActivity with the "data"
 * and "scanresult" extras.
 */
public class LoginQrCodeActivity extends ScannerActivity {
    private String scanResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_qr_code;
    }

    @Override
    protected Observable<JsonElement> request(String qrcode) {
        scanResult = qrcode;
        return mApiCallBack.executeSendOtp(qrcode, IntentConstants.PHONE, mPrefManager.getLongitude(), mPrefManager.getLatitude());
    }

    @Override
    protected void onScanAccepted(JsonObject response) {
        QrResponseModel data = new Gson().fromJson(response.get("data"), QrResponseModel.class);
        Intent intent = new Intent(this, OtpVerificationActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("scanresult", scanResult);
        startActivity(intent);
        finish();
    }
}
