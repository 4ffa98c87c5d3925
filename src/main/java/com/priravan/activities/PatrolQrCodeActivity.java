/*
 * Carries a patrol and its checklist from the intent, through a checkpoint scan, and on to the
 * questions. onCreate copies both extras into fields. The scan's request sends their ids with the
 * scanned text and the stored API token. On acceptance the same two objects are passed on
 * unchanged.
 */
package com.priravan.activities;

import android.content.Intent;
import android.os.Bundle;

import com.priravan.R;
import com.priravan.models.response.CheckListResponseModel;
import com.priravan.models.response.PatrolResponseModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Scans the QR code of a patrol checkpoint. When the server accepts it, QuestionActivity opens
 * with the "patrol" and "checklist" extras and this screen finishes.
 */
public class PatrolQrCodeActivity extends ScannerActivity {
    private PatrolResponseModel patrolResponseModel;
    private CheckListResponseModel responseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both extras must be set before a code is scanned, since request reads each id; a missing
        // extra leaves its field null.
        if (intent.hasExtra("patrol")) {
            patrolResponseModel = (PatrolResponseModel) intent.getSerializableExtra("patrol");
        }
        if (intent.hasExtra("checklist")) {
            responseModel = (CheckListResponseModel) intent.getSerializableExtra("checklist");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_qr_code;
    }

    @Override
    protected Observable<JsonElement> request(String qrcode) {
        return mApiCallBack.executeCheckListQr(qrcode, mPrefManager.getApiToken(), responseModel.getId(), patrolResponseModel.getId());
    }

    @Override
    protected void onScanAccepted(JsonObject response) {
        // The response body is not read here; code 200 alone is enough to move on to the
        // questions.
        Intent intent = new Intent(this, QuestionActivity.class);
        intent.putExtra("patrol", patrolResponseModel);
        intent.putExtra("checklist", responseModel);
        startActivity(intent);
        finish();
    }
}
