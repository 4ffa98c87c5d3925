/*
 * Drives the forgot-password screen. On click it validates the email held in a LiveData and checks
 * connectivity. It then calls the forgot-password API on an io thread and posts loading, success
 * or error states to the LiveData returned by doResponse. Validation errors go to errorEmail as
 * string resources. The offline case shows a top snackbar on the view given to setView, so setView
 * must run before a click can reach that path. The login link is passed straight to the navigator.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.priravan.R;
import com.priravan.navigators.ForgotPasswordNavigator;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.Util;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordViewModel extends ViewModel {
    /**
     * Each request's subscription is added here, so all of them can be disposed as a group.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Context mContext;
    private final ForgotPasswordNavigator mPasswordNavigator;
    private final ApiCallBack mApiCallBack;
    private final MutableLiveData<ApiResponse> responseLiveData;
    //public properties
    public final MutableLiveData<String> email;
    /**
     * This holds the message shown under the email field, or null when the last check passed.
     */
    public final MutableLiveData<String> errorEmail;
    private View mView;

    public ForgotPasswordViewModel(Context mContext, ForgotPasswordNavigator mPasswordNavigator) {
        this.mContext = mContext;
        this.mPasswordNavigator = mPasswordNavigator;
        this.mApiCallBack = new ApiCallBack();
        responseLiveData = new MutableLiveData<>();
        email = new MutableLiveData<>();
        errorEmail = new MutableLiveData<>();
    }

    public void onForgotClick() {
        // Checks run in this order: empty, then format, then network, and the first failure stops
        // the request. For example, "abc" passes the empty check but fails EMAIL_ADDRESS, so
        // errValidEmail is set.
        if (TextUtils.isEmpty(email.getValue())) {
            errorEmail.setValue(mContext.getResources().getString(R.string.errEmail));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.getValue()).matches()) {
            errorEmail.setValue(mContext.getResources().getString(R.string.errValidEmail));
        } else {
            // The field error is cleared before the network step, so a valid email entered while
            // offline shows only the snackbar.
            errorEmail.setValue(null);
            if (Util.isOnline(mContext)) {
                doProcessForgotPassword(email.getValue());
            } else {
                Util.showSnackBar(mView, mContext.getResources().getString(R.string.errNetwork));
            }
        }
    }


    private void doProcessForgotPassword(String email) {
        // The request runs on the io scheduler and its results come back on the main thread, where
        // LiveData.setValue is allowed.
        disposables.add(mApiCallBack.executeForgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This runs on the subscribing thread, which is the click's main thread,
                        // so the screen sees loading before the request goes out.
                        responseLiveData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement result) throws Exception {
                        responseLiveData.setValue(ApiResponse.success(result));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and server failures arrive here as a value, so they reach the
                        // screen instead of being thrown as an uncaught error.
                        responseLiveData.setValue(ApiResponse.error(throwable));
                    }
                }));
    }

    public void onLoginClick() {
        mPasswordNavigator.openLogin();
    }

    public MutableLiveData<ApiResponse> doResponse() {
        return responseLiveData;
    }

    public void setView(View mView) {
        this.mView = mView;
    }


}
