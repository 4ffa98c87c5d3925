/*
 * Runs the sign-in screen. It binds the layout to a LoginViewModel, observes that view model's
 * ApiResponse stream, and on a successful reply stores the user, domain and site selection in
 * PrefManager before routing to either the home screen or the QR scanner. onCreate asks for
 * location, camera and storage permissions up front and starts GPS updates, and each fix is passed
 * to the view model as latitude and longitude strings. The LoginNavigator callbacks for forgot
 * password, QR code login and the password show/hide toggle are handled here, and the camera
 * permission result loops back into the QR code path.
 */
package com.priravan.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;

import com.priravan.R;
import com.priravan.databinding.ActivityLoginBinding;
import com.priravan.models.SiteResponseModel;
import com.priravan.models.WebsiteResponseModel;
import com.priravan.navigators.LoginNavigator;
import com.priravan.network.ApiResponse;
import com.priravan.services.CurrentLocation;
import com.priravan.utils.IntentConstants;
import com.priravan.utils.PermissionUtil;
import com.priravan.utils.PrefManager;
import com.priravan.utils.Util;
import com.priravan.viewmodels.LoginViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

public class LoginActivity extends AppCompatActivity implements LoginNavigator, Observer<ApiResponse> {
    /**
     * Also sent as the "fromActivity" extra, so the screens opened from here can tell they came
     * from login.
     */
    private static final String TAG = LoginActivity.class.getSimpleName();
    private ActivityLoginBinding binding;
    private LoginViewModel mViewModel;
    private PrefManager mPrefManager;
    private ProgressDialog progressDialog;
    private LocationManager locationManager;
    /**
     * Kept as a field because the same listener instance is the one registered with
     * requestLocationUpdates.
     */
    private LocationListener mLocationListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed. The location request is the last step, so if
        // it throws (for example a SecurityException while location permission is not yet
        // granted), the screen and view model are already set up.
        try {
            mPrefManager = new PrefManager(this);
            new CurrentLocation(this);
            requestPermissions();
            // The dialog is built before the view model observer is registered, so progressDialog
            // already exists when the first LOADING or result state reaches onChanged.
            initDialog();
            intiViewModel();
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            mLocationListener = new CurrentLocationListener();
            // A minimum time and minimum distance of zero ask for every GPS fix. Each fix goes to
            // CurrentLocationListener, which forwards it to the view model.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void requestPermissions() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // REQUEST_LOCATION is not handled in onRequestPermissionsResult, so the result of this
        // bulk request is ignored.
        PermissionUtil.requestForPermission(this, permissions, IntentConstants.REQUEST_LOCATION);
    }


    /**
     * Builds the loading dialog. It cannot be dismissed by back or by touching outside, so it
     * stays up until onChanged sees SUCCESS or ERROR.
     */
    private void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void intiViewModel() {
        // Inflates the layout and returns the binding that every later view access in this class
        // goes through.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mViewModel = new LoginViewModel(this, this);
        binding.setLoginViewModel(mViewModel);
        // Setting the lifecycle owner lets LiveData values bound in the layout update the views
        // while the activity is active.
        binding.setLifecycleOwner(this);
        mViewModel.setView(binding.btnSignIn);
        // With this activity as the lifecycle owner, responses are delivered only while it is
        // started, and the observer is removed automatically on destroy.
        mViewModel.doResponse().observe(this, this);
        // The password starts masked, which matches the unchecked image state that onShowHideClick
        // uses for the masked case.
        binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void openHomePage() {
        // The logged-in flag is set before branching, so it is stored whichever screen opens next.
        mPrefManager.setLogged(true);
        // The site flag is read from PrefManager, where renderSuccessResponse may have just set
        // it.
        if (mPrefManager.isSite()) {
            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            intent.putExtra("fromActivity", TAG);
            intent.putExtra("isLogin", true);
            // NEW_TASK together with CLEAR_TASK empties the back stack, and finish() closes this
            // screen, so back from the next screen cannot return to login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(LoginActivity.this, QrScannerCodeActivity.class);
            intent.putExtra("fromActivity", TAG);
            intent.putExtra("isLogin", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void openForgotPassword() {
        Intent forgotPassword = new Intent(this, ForgotPasswordActivity.class);
        // Shares the header icon as a scene transition element under its own transition name; the
        // forgot password layout must use the same name for the animation to connect.
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(this, binding.headerIcon, binding.headerIcon.getTransitionName());
        startActivity(forgotPassword, options.toBundle());
    }

    @Override
    public void openQrCode() {
        if (!PermissionUtil.isGrantedPermission(this, Manifest.permission.CAMERA)) {
            // REQUEST_CAMERA is the code onRequestPermissionsResult handles; it calls this method
            // again once the permission is granted.
            PermissionUtil.requestForPermission(this, Manifest.permission.CAMERA, IntentConstants.REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(this, LoginQrCodeActivity.class);
            intent.putExtra("fromActivity", TAG);
            intent.putExtra("isLogin", false);
            startActivity(intent);
        }
    }

    @Override
    public void onShowHideClick(boolean isShowPassword) {
        // isShowPassword is the current state, and the method flips it. For example, true masks
        // the text, shows the unchecked image and tells the view model false; false does the
        // opposite.
        if (isShowPassword) {
            // A negated attribute id in a state set means "not in that state", here not checked.
            int[] STATE_UNCHECKED = {-android.R.attr.state_checked};
            binding.imgbtnShowHide.setImageState(STATE_UNCHECKED, true);
            mViewModel.setShowHide(false);
            binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            int[] STATE_CHECKED = {android.R.attr.state_checked};
            binding.imgbtnShowHide.setImageState(STATE_CHECKED, true);
            mViewModel.setShowHide(true);
            // HideReturnsTransformationMethod shows the typed characters in plain text.
            binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == IntentConstants.REQUEST_CAMERA) {
            // Only one permission is requested with REQUEST_CAMERA, so only the first result
            // matters. An empty array, as from an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openQrCode();
            } else {
                Log.e(TAG, "onRequestPermissionsResult: denied");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the same task,
        // instead of only popping this screen.
        finishAffinity();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void onChanged(@Nullable ApiResponse apiResponse) {
        // requireNonNull throws if the response is null. LOADING shows the dialog, while SUCCESS
        // and ERROR both dismiss it before handling the result.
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
                Util.showSnackBar(binding.btnSignIn, getResources().getString(R.string.errorString));
                break;
        }
    }


    /**
     * Any code other than 200 only shows the server's messages. On 200, user fields and the
     * selection counter are read and saved, and then openHomePage runs. Keys read with get(...)
     * and converted directly (code, messages, data.user, id, api_token, name, _website_id,
     * language, selection_counter and its totals) must be present, or the conversion throws.
     */
    private void renderSuccessResponse(@NonNull JsonElement response) {
        if (!response.isJsonNull()) {
            // Only the code is logged: the response holds the user's api_token.
            Log.d("response=", String.valueOf(response.getAsJsonObject().get("code")));
            int code = response.getAsJsonObject().get("code").getAsInt();
            String messages = response.getAsJsonObject().get("messages").getAsString();
            if (code != 200) {
                Util.showSnackBar(binding.btnSignIn, messages);
            } else {
                JsonObject userObject = response.getAsJsonObject().get("data").getAsJsonObject().get("user").getAsJsonObject();
                int id = userObject.get("id").getAsInt();
                String api_token = userObject.get("api_token").getAsString();
                String name = userObject.get("name").getAsString();
                int _website_id = userObject.get("_website_id").getAsInt();
                String language = userObject.get("language").getAsString();
                String phone_number;
                // phone_number is optional, and when it is absent an empty string is stored.
                if (userObject.has("phone_number")) {
                    phone_number = userObject.get("phone_number").getAsString();
                } else {
                    phone_number = "";
                }
                JsonObject selectionCounterObject = userObject.get("selection_counter").getAsJsonObject();
                int total_domain = selectionCounterObject.get("total_domain").getAsInt();
                int total_site = selectionCounterObject.get("total_site").getAsInt();
                JsonElement selected_domain = selectionCounterObject.get("selected_domain");
                // Gson returns null for a missing or JSON-null selected_domain, and the null check
                // below depends on that.
                WebsiteResponseModel websiteResponseModel = new Gson().fromJson(selected_domain, WebsiteResponseModel.class);
                JsonElement selected_site = selectionCounterObject.get("selected_site");
                SiteResponseModel siteResponseModel = new Gson().fromJson(selected_site, SiteResponseModel.class);

                mPrefManager.setUserId(id);
                mPrefManager.setApiToken(api_token);
                mPrefManager.setUserName(name);
                mPrefManager.setLanguage(language);
                mPrefManager.setPhoneNo(phone_number);
                // The domain is saved only when there is at most one domain. For example,
                // total_domain 1 with a selected_domain object stores its name and id, while
                // total_domain 2 stores nothing and leaves any earlier values in place.
                if (total_domain <= 1 && websiteResponseModel != null) {
                    mPrefManager.setWebsiteName(websiteResponseModel.getName());
                    mPrefManager.setWebsiteId(websiteResponseModel.getId());
                }
                // The site is stored, and the site flag set, only when a selected site with a
                // name came back and there is at most one site.
                if (siteResponseModel != null && siteResponseModel.getName() != null) {
                    if (total_site <= 1) {
                        mPrefManager.setSite(true);
                        mPrefManager.setSiteId(siteResponseModel.getId());
                        mPrefManager.setSiteName(siteResponseModel.getName());
                    }
                }
                // Navigation runs after every preference write, because openHomePage reads the
                // site flag set just above.
                openHomePage();
                Util.showSnackBar(binding.btnSignIn, messages);
            }
        } else {
            Util.showSnackBar(binding.btnSignIn, getResources().getString(R.string.errorString));
        }
    }

    /**
     * An inner class so it can reach the activity's mViewModel.
     */
    private class CurrentLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // Coordinates are sent as decimal strings produced by Double.toString; for example, a
            // latitude of 12.5 becomes "12.5".
            mViewModel.setLocation(Double.toString(location.getLatitude()), Double.toString(location.getLongitude()));
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }

}
