/*
 * Backs the email-and-password login screen. Two-way bound email and password fields feed
 * onLoginClicked, which validates them and publishes field errors. When the input passes and the
 * device is online, it sends the login request through ApiCallBack. The request's loading, success
 * and error states go to the LiveData returned by doResponse, while a lazily created busy value
 * switches between VISIBLE and GONE around it. setView and setLocation are expected before a
 * click, so the offline snackbar has a view and the request carries coordinates; otherwise empty
 * coordinate strings are sent.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.priravan.R;
import com.priravan.models.User;
import com.priravan.navigators.LoginNavigator;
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

public class LoginViewModel extends ViewModel {

    private View mView;
    /**
     * Collects each login request's subscription so they can be disposed together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final PrefManager mPrefManager;
    private final Context mContext;
    private final ApiCallBack mApiCallBack;
    private final MutableLiveData<ApiResponse> responseLiveData;
    private final LoginNavigator mLoginNavigator;
    /**
     * Coordinates start as empty strings and are sent that way until setLocation replaces them.
     */
    private String latitude = "";
    private String longitude = "";
    public final MutableLiveData<String> email;
    public final MutableLiveData<String> password;
    public final MutableLiveData<String> errorEmail;
    public final MutableLiveData<String> errorPassword;
    /**
     * Drives password visibility in the bound layout; it starts false and changes only through
     * setShowHide.
     */
    public ObservableBoolean isShowPassword = new ObservableBoolean();

    private MutableLiveData<Integer> busy;
    private MutableLiveData<User> userMutableLiveData;

    public LoginViewModel(Context context, LoginNavigator loginNavigator) {

        mPrefManager = new PrefManager(context);
        mContext = context;
        mLoginNavigator = loginNavigator;
        mApiCallBack = new ApiCallBack();
        responseLiveData = new MutableLiveData<>();
        email = new MutableLiveData<>();
        password = new MutableLiveData<>();
        errorEmail = new MutableLiveData<>();
        errorPassword = new MutableLiveData<>();
        isShowPassword.set(false);

    }

    /**
     * Creates busy on first use with GONE. The callbacks in doProcessLogin call busy directly, so
     * they rely on onLoginClicked having passed through here first.
     */
    private MutableLiveData<Integer> getBusy() {
        if (busy == null) {
            busy = new MutableLiveData<>();
            busy.setValue(View.GONE);
        }
        return busy;
    }

    /**
     * Checks run in order and stop at the first failure: empty email, malformed email, then empty
     * password. For example, "name@" fails the address pattern and sets errValidEmail without
     * touching the password error.
     */
    public void onLoginClicked() {

        User user = new User(email.getValue(), password.getValue());

        String inputEmail = user.getEmail();
        String inputPassword = user.getPassword();

        if (TextUtils.isEmpty(inputEmail)) {

            errorEmail.setValue(mContext.getResources().getString(R.string.errEmail));

        } else if (!Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()) {

            errorEmail.setValue(mContext.getResources().getString(R.string.errValidEmail));

        } else if (TextUtils.isEmpty(inputPassword)) {
            errorEmail.setValue(null);
            errorPassword.setValue(mContext.getResources().getString(R.string.errPassword));
        } else {
            // Both field errors are cleared only once every check has passed.
            errorEmail.setValue(null);
            errorPassword.setValue(null);
            getBusy().setValue(View.VISIBLE);
            if (Util.isOnline(mContext))
                doProcessLogin(inputEmail, inputPassword, longitude, latitude);
            else
                Util.showSnackBar(mView, mContext.getResources().getString(R.string.errNetwork));
        }


    }




    /**
     * Arguments pass longitude before latitude, in the order executeLogin takes them. The empty
     * string and "android" are fixed values, and the language comes from PrefManager.
     */
    private void doProcessLogin(String email, String password, String lng, String lat) {
        disposables.add(mApiCallBack.executeLogin(email, password, "", "android", mPrefManager.getLanguage(), lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {

                        // Runs on the thread that subscribes, which is the caller of
                        // onLoginClicked, before the request starts on the io scheduler, so
                        // observers see loading first.
                        responseLiveData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(new Consumer<JsonElement>() {
                               @Override
                               public void accept(JsonElement result) throws Exception {

                                   // Runs on the main thread because of observeOn, where
                                   // LiveData.setValue is allowed. busy returns to GONE on success
                                   // and failure alike.
                                   busy.setValue(View.GONE);
                                   responseLiveData.setValue(ApiResponse.success(result));

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                busy.setValue(View.GONE);
                                responseLiveData.setValue(ApiResponse.error(throwable));
                            }
                        }
                ));


    }

    public void onForgotClick() {
        mLoginNavigator.openForgotPassword();
    }

    public void onQrCodeClick() {
        mLoginNavigator.openQrCode();
    }

    /**
     * Only forwards the flag; the visibility field itself changes through setShowHide.
     */
    public void onShowHideClick(boolean isShow) {
        mLoginNavigator.onShowHideClick(isShow);
    }

    public void setLocation(String lat, String lng) {
        this.latitude = lat;
        this.longitude = lng;
    }

    /**
     * For each login request, observers receive loading and then either success or error.
     */
    public MutableLiveData<ApiResponse> doResponse() {
        return responseLiveData;
    }





    public void setView(View view) {
        mView = view;
    }


    public void setShowHide(boolean isShowHide) {
        this.isShowPassword.set(isShowHide);
    }
}
