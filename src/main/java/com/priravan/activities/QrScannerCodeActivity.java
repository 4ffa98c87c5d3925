package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.priravan.R;
import com.priravan.fragments.SelectSiteDialogFragment;
import com.priravan.models.SiteResponseModel;
import com.priravan.models.WebsiteResponseModel;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.IntentConstants;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a site's QR code after sign-in. On code 200 the site is stored and HomeActivity opens.
 * The site can also be picked from a list in SelectSiteDialogFragment.
 */
public class QrScannerCodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    private static final String TAG = QrScannerCodeActivity.class.getSimpleName();
    private ZXingScannerView mScannerView;
    private ProgressDialog progressDialog;
    private PrefManager mPrefManager;
    private ApiCallBack mApiCallBack;
    private MutableLiveData<ApiResponse> responseLiveData;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String fromActivity;
    private String fromActivityTop;
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner_code);
        Intent intent = getIntent();
        fromActivity = intent.getStringExtra(IntentConstants.FROM_ACTIVITY);
        fromActivityTop = intent.getStringExtra(IntentConstants.FROM_ACTIVITY_TOP);
        isLogin = intent.getBooleanExtra(IntentConstants.IS_LOGIN, false);
        mScannerView = findViewById(R.id.scannerView);
        findViewById(R.id.btnSelectSite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectSite();
            }
        });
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

    /**
     * The dialog gets this screen's own extras, so it routes as its caller would have.
     */
    private void openSelectSite() {
        Bundle mBundle = new Bundle();
        mBundle.putString(IntentConstants.FROM_ACTIVITY, fromActivity);
        mBundle.putBoolean(IntentConstants.IS_LOGIN, isLogin);
        mBundle.putString(IntentConstants.FROM_ACTIVITY_TOP, fromActivityTop);
        SelectSiteDialogFragment.newInstance(mBundle).show(getSupportFragmentManager(), "Select");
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
                        mScannerView.resumeCameraPreview(QrScannerCodeActivity.this);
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
        Log.d(TAG, "handleResult: " + result.getText());
        doScanQr(result.getText());
    }

    private void doScanQr(String qrcode) {
        disposables.add(mApiCallBack.executeScanQr(mPrefManager.getApiToken(), qrcode, mPrefManager.getLongitude(), mPrefManager.getLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribe(result -> responseLiveData.setValue(ApiResponse.success(result)),
                        throwable -> responseLiveData.setValue(ApiResponse.error(throwable))));
    }

    /**
     * Expects {code, messages, data: {site: {id, name}, domain: {id, name}}}; domain is optional.
     * 401 opens the expired-session dialog; any other code shows the server message and scans
     * again.
     */
    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            switch (code) {
                case 200:
                    JsonObject dataObject = response.getAsJsonObject().get("data").getAsJsonObject();
                    SiteResponseModel siteResponseModel = new Gson().fromJson(dataObject.get("site"), SiteResponseModel.class);
                    if (dataObject.has("domain")) {
                        WebsiteResponseModel websiteResponseModel = new Gson().fromJson(dataObject.get("domain"), WebsiteResponseModel.class);
                        mPrefManager.setWebsiteName(websiteResponseModel.getName());
                        mPrefManager.setWebsiteId(websiteResponseModel.getId());
                    }
                    mPrefManager.setSite(true);
                    mPrefManager.setSiteId(siteResponseModel.getId());
                    mPrefManager.setSiteName(siteResponseModel.getName());
                    NavigateUtil.openHome(this);
                    finish();
                    break;
                case 401:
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
