package com.priravan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.priravan.R;
import com.priravan.fragments.SelectSiteDialogFragment;
import com.priravan.utils.IntentConstants;
import com.priravan.utils.PrefManager;

/**
 * Launcher. It routes by the stored session: no session opens LoginActivity, a session with a
 * stored site opens HomeActivity, and a session without a site shows the site selection here.
 */
public class SplashActivity extends AppCompatActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        PrefManager mPrefManager = new PrefManager(this);

        if (!mPrefManager.isLogged()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (mPrefManager.isSite()) {
            Intent intent = new Intent(this, HomeActivity.class);
            // With a fromActivity extra, Back on Home leaves the app instead of returning here.
            intent.putExtra(IntentConstants.FROM_ACTIVITY, TAG);
            startActivity(intent);
            finish();
        } else if (savedInstanceState == null) {
            // The dialog reads these three keys. With a stored website it opens straight on that
            // website's sites.
            Bundle mBundle = new Bundle();
            mBundle.putString(IntentConstants.FROM_ACTIVITY, TAG);
            mBundle.putString(IntentConstants.FROM_ACTIVITY_TOP, TAG);
            mBundle.putBoolean(IntentConstants.IS_LOGIN, false);
            SelectSiteDialogFragment.newInstance(mBundle).show(getSupportFragmentManager(), "Select");
        }
    }
}
