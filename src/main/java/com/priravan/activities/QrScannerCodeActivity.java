/*
 * Binds a site to the signed-in session by scanning its code. The three routing extras read in
 * onCreate are kept only to hand to the site picker, so scanning and picking both start from the
 * same caller context. A scan sends the stored API token, the code and the stored coordinates. On
 * acceptance the site, and the website when one is given, are written to PrefManager before Home
 * opens.
 */
package com.priravan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.priravan.R;
import com.priravan.fragments.SelectSiteDialogFragment;
import com.priravan.models.SiteResponseModel;
import com.priravan.models.WebsiteResponseModel;
import com.priravan.utils.IntentConstants;
import com.priravan.utils.NavigateUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Scans a site's QR code after sign-in. On code 200 the site is stored and HomeActivity opens.
 * The site can also be picked from a list in SelectSiteDialogFragment.
 */
public class QrScannerCodeActivity extends ScannerActivity {
    private String fromActivity;
    private String fromActivityTop;
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout, so the picker button can only be looked up after it.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        fromActivity = intent.getStringExtra(IntentConstants.FROM_ACTIVITY);
        fromActivityTop = intent.getStringExtra(IntentConstants.FROM_ACTIVITY_TOP);
        // IS_LOGIN defaults to false when the caller sent none.
        isLogin = intent.getBooleanExtra(IntentConstants.IS_LOGIN, false);
        findViewById(R.id.btnSelectSite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectSite();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_scanner_code;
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

    @Override
    protected Observable<JsonElement> request(String qrcode) {
        return mApiCallBack.executeScanQr(mPrefManager.getApiToken(), qrcode, mPrefManager.getLongitude(), mPrefManager.getLatitude());
    }

    /**
     * Expects {data: {site: {id, name}, domain: {id, name}}}; domain is optional.
     */
    @Override
    protected void onScanAccepted(JsonObject response) {
        JsonObject dataObject = response.get("data").getAsJsonObject();
        SiteResponseModel siteResponseModel = new Gson().fromJson(dataObject.get("site"), SiteResponseModel.class);
        // Without a domain, the stored website name and id stay as they were.
        if (dataObject.has("domain")) {
            WebsiteResponseModel websiteResponseModel = new Gson().fromJson(dataObject.get("domain"), WebsiteResponseModel.class);
            mPrefManager.setWebsiteName(websiteResponseModel.getName());
            mPrefManager.setWebsiteId(websiteResponseModel.getId());
        }
        // The site flag is what SplashActivity checks to go straight to Home on the next launch.
        mPrefManager.setSite(true);
        mPrefManager.setSiteId(siteResponseModel.getId());
        mPrefManager.setSiteName(siteResponseModel.getName());
        NavigateUtil.openHome(this);
        // finish takes the scanner off the back stack, so Back from Home does not return to it.
        finish();
    }
}
