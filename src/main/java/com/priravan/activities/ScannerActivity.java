/*
 * Runs each decoded QR code through one network round trip and routes the answer. handleResult
 * asks the subclass for an Observable, runs it on the IO scheduler and turns its progress into
 * ApiResponse values on a LiveData. The observer set up in onCreate shows a progress dialog, then
 * either parses the body or reports an error. Subclasses supply the layout and the request, and
 * may use mPrefManager and mApiCallBack once onCreate has run.
 */
package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.priravan.R;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * What the QR scanner screens share: the camera view (id scannerView) of the layout they name,
 * and the one request that a decoded code starts. Code 200 goes to onScanAccepted, 401 opens the
 * expired-session dialog, any other code shows the server message and scans again.
 */
public abstract class ScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    protected ZXingScannerView mScannerView;
    protected PrefManager mPrefManager;
    protected ApiCallBack mApiCallBack;
    private ProgressDialog progressDialog;
    /**
     * Carries the LOADING, SUCCESS and ERROR states from the background request to the UI code on
     * the main thread.
     */
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getLayoutId();

    /** The request that a decoded code starts. */
    protected abstract Observable<JsonElement> request(String qrcode);

    /** Code 200: the answer's whole body. */
    protected abstract void onScanAccepted(JsonObject response);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById; subclasses rely on this when they look up
        // their own views after calling super.onCreate.
        setContentView(getLayoutId());
        mScannerView = findViewById(R.id.scannerView);
        mPrefManager = new PrefManager(this);
        mApiCallBack = new ApiCallBack();
        initDialog();
        setApiListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again on each resume, before the camera starts, so decoded results
        // reach handleResult; the camera runs only until onPause.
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
        // Neither Back nor an outside touch closes the dialog; only a SUCCESS or ERROR state
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setApiListener() {
        // observeForever needs no lifecycle owner, so states are delivered even while the activity
        // is not started.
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
                        // A network failure keeps the user on this screen, and resumeCameraPreview
                        // lets the scanner read a new code.
                        mScannerView.resumeCameraPreview(ScannerActivity.this);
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
        Log.d(getClass().getSimpleName(), "handleResult: " + result.getText());
        disposables.add(request(result.getText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribe(answer -> responseLiveData.setValue(ApiResponse.success(answer)),
                        throwable -> responseLiveData.setValue(ApiResponse.error(throwable))));
    }

    private void renderSuccessResponse(JsonElement response) {
        // A JSON null body counts as a failure and shows the generic error text.
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            // Both code and messages are read before the switch, so a body must carry both fields,
            // even for code 200.
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            // Example: {code: 422, messages: Invalid QR} falls to default, shows Invalid QR in a
            // snackbar and resumes scanning.
            switch (code) {
                case 200:
                    onScanAccepted(response.getAsJsonObject());
                    break;
                case 401:
                    // On 401 the camera stays paused, and the expired-session dialog takes over.
                    NavigateUtil.openExpiredDialog(this);
                    break;
                default:
                    Util.showSnackBar(mScannerView, messages);
                    mScannerView.resumeCameraPreview(this);
                    break;
            }
        } else {
            Util.showSnackBar(mScannerView, getResources().getString(R.string.errorString));
            mScannerView.resumeCameraPreview(this);
        }
    }
}
