/*
 * Shows a user profile. ProfileViewModel fetches it and emits ApiResponse states, which this
 * activity observes for the length of its lifecycle. Loading shows a progress dialog. A 200 reply
 * binds the "user" object to the layout and draws a round initial-letter avatar. A 401 opens the
 * expired-session dialog, and other codes show the server message. Leaving the screen broadcasts a
 * patrol-list refresh.
 */
package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.priravan.R;
import com.priravan.databinding.ActivityProfileBinding;
import com.priravan.models.UserBaseModel;
import com.priravan.network.ApiResponse;
import com.priravan.utils.NavigateUtil;
import com.priravan.utils.Util;
import com.priravan.viewmodels.ProfileViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Objects;

public class ProfileActivity extends AppCompatActivity implements Observer<ApiResponse> {
    private ProgressDialog progressDialog;
    private ActivityProfileBinding binding;
    /**
     * The colour is derived from the key passed in, so a given first letter always gets the same
     * avatar colour.
     */
    private final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        // The dialog is built first because onChanged can show it as soon as the first state
        // arrives.
        intiViewModel();
        TextDrawable.builder()
                .round();
    }

    private void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void intiViewModel() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        ProfileViewModel model = new ProfileViewModel(this);
        binding.setModel(model);
        // Observing with this activity as owner stops delivery once it is destroyed; the observer
        // is registered before doGetProfile so the loading state is seen.
        binding.setLifecycleOwner(this);
        model.doResponse().observe(this, this);
        model.doGetProfile();
    }

    @Override
    public void onChanged(ApiResponse apiResponse) {
        // A null status would throw here; each branch dismisses or shows the shared dialog before
        // touching the layout.
        switch (Objects.requireNonNull(apiResponse).status) {
            case LOADING: {
                progressDialog.show();
                break;
            }
            case SUCCESS: {
                progressDialog.dismiss();
                renderSuccessResponse(Objects.requireNonNull(apiResponse.data));
                break;
            }
            case ERROR: {
                progressDialog.dismiss();
                Util.showSnackBar(binding.imgUser, getResources().getString(R.string.errorString));
                break;
            }
        }
    }

    private void renderSuccessResponse(JsonElement response) {
        if (!response.isJsonNull()) {
            Log.d("response=", response.toString());
            int code = response.getAsJsonObject().get("code").getAsInt();
            String message = response.getAsJsonObject().get("messages").getAsString();

            switch (code) {
                case 200:
                    // Reads data.user into UserBaseModel via Gson and binds it. The name must be
                    // non-empty, since its first character is used: a full name "river" gives an
                    // avatar reading "R".
                    JsonElement user = response.getAsJsonObject().get("data").getAsJsonObject().get("user");
                    UserBaseModel userModel = new Gson().fromJson(user, UserBaseModel.class);
                    binding.setUser(userModel);

                    String strUserName = userModel.getFull_name();
                    TextDrawable user_pic = TextDrawable.builder()
                            .beginConfig()
                            .useFont(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(String.valueOf(strUserName.charAt(0)), mColorGenerator.getColor(strUserName.charAt(0)));
                    binding.imgUser.setImageDrawable(user_pic);
                    break;
                case 401:
                    NavigateUtil.openExpiredDialog(ProfileActivity.this);
                    break;
                default:
                    Util.showSnackBar(binding.imgUser, message);
                    break;
            }
        } else {
            Util.showSnackBar(binding.imgUser, getResources().getString(R.string.errorString));
        }
    }

    public void onBackPress(View view) {
        onBackPressed();
        // Replaces the default exit transition with the slide-down animation after the back
        // handling.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
    }

    @Override
    public void onBackPressed() {
        // Sent before finishing, so patrol list receivers in this app reload when the user leaves
        // the profile.
        LocalBroadcastManager.getInstance(ProfileActivity.this).sendBroadcast(new Intent("ACTION.PATROL.LIST"));
        super.onBackPressed();
    }
}
