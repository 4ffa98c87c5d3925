/*
 * Backs the reset-password form. Bound fields for email, code, new password and confirmation feed
 * onSubmitClick, which validates them in order and publishes per-field errors. When the input
 * passes and the device is online, it sends the reset through ApiCallBack. Loading, success and
 * error for that request arrive on the LiveData returned by doResponse. setView supplies the view
 * for the offline snackbar, and onLoginClick hands navigation back to the ResetPasswordNavigator.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.priravan.R;
import com.priravan.navigators.ResetPasswordNavigator;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.Util;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordViewModel extends ViewModel {


    public final MutableLiveData<String> email;
    public final MutableLiveData<String> otp;
    public final MutableLiveData<String> newPassword;
    public final MutableLiveData<String> confirmPassword;
    public final MutableLiveData<String> errorEmail;
    public final MutableLiveData<String> errorOtp;
    public final MutableLiveData<String> errorNewPassword;
    public final MutableLiveData<String> errorConfirmPassword;


    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Context mContext;
    private final ApiCallBack mApiCallBack;
    private final MutableLiveData<ApiResponse> responseLiveData;
    private final ResetPasswordNavigator mPasswordNavigator;
    private View mView;

    public ResetPasswordViewModel(Context context, ResetPasswordNavigator resetPasswordNavigator) {
        mContext = context;
        mPasswordNavigator = resetPasswordNavigator;
        mApiCallBack = new ApiCallBack();
        responseLiveData = new MutableLiveData<>();
        email = new MutableLiveData<>();
        otp = new MutableLiveData<>();
        newPassword = new MutableLiveData<>();
        confirmPassword = new MutableLiveData<>();
        errorEmail = new MutableLiveData<>();
        errorOtp = new MutableLiveData<>();
        errorNewPassword = new MutableLiveData<>();
        errorConfirmPassword = new MutableLiveData<>();
    }

    /**
     * Checks stop at the first failure: empty code, empty new password, empty confirmation, then a
     * mismatch. The email is passed on without any check here. For example, a new password "abc1"
     * with confirmation "abc2" sets errMatchPassword and sends nothing.
     */
    public void onSubmitClick() {

        String inputEmail = email.getValue();
        String inputOtp = otp.getValue();
        String inputNewPassword = newPassword.getValue();
        String inputConfirmPassword = confirmPassword.getValue();

        if (TextUtils.isEmpty(inputOtp)) {

            errorOtp.setValue(mContext.getResources().getString(R.string.errOtp));
        } else if (TextUtils.isEmpty(inputNewPassword)) {
            errorNewPassword.setValue(mContext.getResources().getString(R.string.errNewPassword));
        } else if (TextUtils.isEmpty(inputConfirmPassword)) {
            // Reaching this branch means the new password is filled in, so its error is cleared.
            errorNewPassword.setValue(null);
            errorConfirmPassword.setValue(mContext.getResources().getString(R.string.errConfirmPassword));
        } else if (!inputConfirmPassword.equals(inputNewPassword)) {
            errorConfirmPassword.setValue(mContext.getResources().getString(R.string.errMatchPassword));
        } else {
            // Both password errors are cleared before the connectivity check, so they are gone
            // even when the device is offline.
            errorNewPassword.setValue(null);
            errorConfirmPassword.setValue(null);

            if (Util.isOnline(mContext))
                doProcessResetPassword(inputEmail, inputOtp, inputNewPassword);
            else
                Util.showSnackBar(mView, mContext.getResources().getString(R.string.errNetwork));

        }
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, where LiveData.setValue is
     * allowed. The subscription is added to disposables.
     */
    private void doProcessResetPassword(String inputEmail, String inputOtp, String inputNewPassword) {

        disposables.add(mApiCallBack.executeResetPassword(inputEmail, inputOtp, inputNewPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // Runs on the subscribing thread before the request starts, so observers
                        // see loading before any result.
                        responseLiveData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(new Consumer<JsonElement>() {
                               @Override
                               public void accept(JsonElement result) throws Exception {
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
     * Only navigates; no field values or errors are cleared here.
     */
    public void onLoginClick() {
        mPasswordNavigator.openLogin();
    }

    public MutableLiveData<ApiResponse> doResponse() {
        return responseLiveData;
    }

    public void setView(View view) {
        mView = view;
    }
}
