package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.priravan.R;
import com.priravan.models.response.CheckListResponseModel;
import com.priravan.models.response.PatrolResponseModel;
import com.priravan.network.ApiCallBack;
import com.priravan.network.ApiResponse;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.google.gson.JsonElement;
import com.google.zxing.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans the QR code of a patrol checkpoint. When the server accepts it, QuestionActivity opens
 * with the "patrol" and "checklist" extras and this screen finishes.
 */
public class PatrolQrCodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    private static final String TAG = PatrolQrCodeActivity.class.getSimpleName();
    private ZXingScannerView mScannerView;
    private ProgressDialog progressDialog;
    private PrefManager mPrefManager;
    private ApiCallBack mApiCallBack;
    private MutableLiveData<ApiResponse> responseLiveData;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private PatrolResponseModel patrolResponseModel;
    private CheckListResponseModel responseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_qr_code);
        Intent intent = getIntent();
        if (intent.hasExtra("patrol")) {
            patrolResponseModel = (PatrolResponseModel) intent.getSerializableExtra("patrol");
        }
        if (intent.hasExtra("checklist")) {
            responseModel = (CheckListResponseModel) intent.getSerializableExtra("checklist");
        }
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
                        mScannerView.resumeCameraPreview(PatrolQrCodeActivity.this);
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
        doCheckListQr(result.getText());
    }

    private void doCheckListQr(String qrData) {
        disposables.add(mApiCallBack.executeCheckListQr(qrData, mPrefManager.getApiToken(), responseModel.getId(), patrolResponseModel.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribe(result -> responseLiveData.setValue(ApiResponse.success(result)),
                        throwable -> responseLiveData.setValue(ApiResponse.error(throwable))));
    }

    /**
     * Expects {code, messages}. 401 opens the expired-session dialog; any other code shows the
     * server message and scans again.
     */
    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            switch (code) {
                case 200:
                    Intent intent = new Intent(this, QuestionActivity.class);
                    intent.putExtra("patrol", patrolResponseModel);
                    intent.putExtra("checklist", responseModel);
                    startActivity(intent);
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
