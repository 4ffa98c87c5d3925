/*
 * Fetches the profile through ApiCallBack with the token held in PrefManager. The request runs on
 * an io thread and results are delivered on the main thread, where each state is set on
 * responseLiveData. Callers observe doResponse and then call doGetProfile. Each call adds one more
 * subscription to the shared CompositeDisposable.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.PrefManager;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the signed-in user's profile with the stored token. Loading, success and error states are
 * published through responseLiveData.
 */
public class ProfileViewModel extends ViewModel {
    /**
     * Collects the subscription made by each doGetProfile call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final PrefManager mPrefManager;
    private final ApiCallBack mApiCallBack;
    private final MutableLiveData<ApiResponse> responseLiveData;

    public ProfileViewModel(Context mContext) {
        this.mPrefManager = new PrefManager(mContext);
        this.mApiCallBack = new ApiCallBack();
        responseLiveData = new MutableLiveData<>();
    }

    public void doGetProfile() {
        // The token is read at call time, so a token saved after this view model was built is the
        // one sent.
        disposables.add(mApiCallBack.executeGetProfile(mPrefManager.getApiToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the thread that calls doGetProfile, because subscription starts
                        // there. setValue needs the main thread, so doGetProfile must be called
                        // from it; LOADING is then published before the request starts.
                        responseLiveData.setValue(ApiResponse.loading());
                    }
                })
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement result) throws Exception {
                        // observeOn has moved this callback to the main thread, as setValue
                        // requires; the error callback below relies on the same switch.
                        responseLiveData.setValue(ApiResponse.success(result));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        responseLiveData.setValue(ApiResponse.error(throwable));
                    }
                }));
    }

    /**
     * Returns the holder itself, so an observer sees every later state, not a snapshot.
     */
    public MutableLiveData<ApiResponse> doResponse() {
        return responseLiveData;
    }
}
