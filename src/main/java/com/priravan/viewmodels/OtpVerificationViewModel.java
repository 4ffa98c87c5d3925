/*
 * Backs the one-time-code screen that follows a QR code. onContinueClick checks the bound otp
 * field and, when online, sends it with the stored QR code and coordinates to ApiCallBack's
 * QR-code login. onResendClick requests a fresh code for the same QR code. Each request reports
 * loading, success or error through its own LiveData, read by doResponse and doResendResponse, so
 * the screen can tell the two apart. setQrcode, setLocation and setView are expected before the
 * clicks; until then the QR code and coordinates are empty strings.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.priravan.R;
import com.priravan.navigators.OtpVerifyNavigator;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OtpVerificationViewModel extends ViewModel {


    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Context mContext;
    private final PrefManager mPrefManager;
    private final ApiCallBack mApiCallBack;
    private final MutableLiveData<ApiResponse> responseLiveData;
    private final MutableLiveData<ApiResponse> responseResendLiveData;
    private View mView;
    /**
     * Has no accessor in this class; each message set here is also shown in a snackbar.
     */
    private final MutableLiveData<String> errorOTP;
    public final MutableLiveData<String> otp;
    /**
     * All three start empty and are sent as-is until setLocation and setQrcode replace them.
     */
    private String latitude = "", longitude = "", qrcode = "";

    public OtpVerificationViewModel(Context context, OtpVerifyNavigator otpVerifyNavigator) {
        mPrefManager = new PrefManager(context);
        mContext = context;
        mApiCallBack = new ApiCallBack();
        responseLiveData = new MutableLiveData<>();
        responseResendLiveData = new MutableLiveData<>();
        otp = new MutableLiveData<>();
        errorOTP = new MutableLiveData<>();

    }

    /**
     * Rejects an empty code first, then any code shorter than five characters. For example, "1234"
     * gets errValidOtp, while "12345" goes on to the network check. Each rejection also shows its
     * message in a snackbar on mView.
     */
    public void onContinueClick() {
        if (TextUtils.isEmpty(otp.getValue())) {
            errorOTP.setValue(mContext.getResources().getString(R.string.errOtp));
            Util.showSnackBar(mView, mContext.getResources().getString(R.string.errOtp));
        } else if (otp.getValue().length() < 5) {
            errorOTP.setValue(mContext.getResources().getString(R.string.errValidOtp));
            Util.showSnackBar(mView, mContext.getResources().getString(R.string.errValidOtp));
        } else {
            // The error is cleared before the connectivity check, so it is gone even when the
            // device is offline.
            errorOTP.setValue(null);
            if (Util.isOnline(mContext))
                doProcessVerificationOtp(qrcode, otp.getValue(), longitude, latitude);
            else
                Util.showSnackBar(mView, mContext.getResources().getString(R.string.errNetwork));

        }
    }


    /**
     * Longitude goes before latitude, in the order executeLoginWithQrCode takes them. The empty
     * string and "android" are fixed values, and the language comes from PrefManager.
     */
    private void doProcessVerificationOtp(String qr_code, String otp, String lng, String lat) {
        disposables.add(mApiCallBack.executeLoginWithQrCode(qr_code, otp, "", "android", mPrefManager.getLanguage(), lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // Runs on the subscribing thread, the click handler's, before the io work
                        // starts, so observers see loading first.
                        responseLiveData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(new Consumer<JsonElement>() {
                               @Override
                               public void accept(JsonElement result) throws Exception {
                                   // Delivered on the main thread via observeOn, where
                                   // LiveData.setValue is permitted.
                                   responseLiveData.setValue(ApiResponse.success(result));
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                responseLiveData.setValue(ApiResponse.error(throwable));

                            }
                        }
                ));

    }

    /**
     * Unlike onContinueClick, this sends without a connectivity check, so a failed request arrives
     * as an error on responseResendLiveData. "phone" is passed as a fixed argument together with
     * the stored QR code and coordinates.
     */
    public void onResendClick() {

        disposables.add(mApiCallBack.executeSendOtp(qrcode, "phone",longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        responseResendLiveData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(new Consumer<JsonElement>() {
                               @Override
                               public void accept(JsonElement result) throws Exception {
                                   responseResendLiveData.setValue(ApiResponse.success(result));
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                responseResendLiveData.setValue(ApiResponse.error(throwable));
                            }
                        }
                ));
    }

    public MutableLiveData<ApiResponse> doResponse() {
        return responseLiveData;
    }

    /**
     * Kept separate from doResponse, so a resend result never reaches observers of the
     * verification result.
     */
    public MutableLiveData<ApiResponse> doResendResponse() {
        return responseResendLiveData;
    }

    public void setView(View view) {
        mView = view;
    }

    public void setLocation(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
