/*
 * Loads and shows the checklist for the patrol passed in the "patrol" extra, and lets the user
 * open map directions to it or go on to QR scanning. onCreate reads the extra, creates the
 * preferences and the dialog, then setupBindings shows the dialog, requests the checklist and
 * observes it. The observer sets the avatar and binding, caches responseModel and dismisses the
 * dialog. The map and scan actions use responseModel, so they depend on that result having
 * arrived.
 */
package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.priravan.R;
import com.priravan.databinding.ActivityPatrollingCheckListBinding;
import com.priravan.models.response.CheckListResponseModel;
import com.priravan.models.response.PatrolResponseModel;
import com.priravan.navigators.PatrolNavigator;
import com.priravan.utils.PrefManager;
import com.priravan.viewmodels.PatrolChecklistViewModal;

public class PatrollingCheckListActivity extends AppCompatActivity implements PatrolNavigator {
    private PatrolResponseModel model;
    private CheckListResponseModel responseModel;
    private ProgressDialog progressDialog;
    private PrefManager mPrefManager;
    private final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private ActivityPatrollingCheckListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // setupBindings calls model.getId(), so this screen expects the "patrol" extra to be
        // present.
        if (intent.hasExtra("patrol")) {
            model = (PatrolResponseModel) intent.getSerializableExtra("patrol");
        }
        mPrefManager = new PrefManager(this);
        initDialog();
        setupBindings(savedInstanceState);
    }

    private void initDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setupBindings(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_patrolling_check_list);
        PatrolChecklistViewModal viewModal = new PatrolChecklistViewModal(this,this);
        viewModal.init(mPrefManager.getApiToken());
        binding.setModel(viewModal);
        // Shown before the request starts; it is dismissed only by the checklist observer.
        progressDialog.show();
        viewModal.getDetail(model.getId());

        // observeForever delivers results whatever the lifecycle state is.
        viewModal.getCheckListDetail().observeForever(new Observer<CheckListResponseModel>() {
            @Override
            public void onChanged(CheckListResponseModel checkListResponseModel) {
                // The title must be non-empty, because its first character gives both the avatar
                // letter and its color.
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .useFont(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(String.valueOf(checkListResponseModel.getTitle().charAt(0)), mColorGenerator.getColor(checkListResponseModel.getTitle().charAt(0)));
                binding.imgUser.setImageDrawable(drawable);
                binding.setChecklist(checkListResponseModel);
                // Cached so that the map and scan actions can use the loaded checklist.
                responseModel = checkListResponseModel;
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Has the View parameter of a click handler and only forwards to onBackPressed.
     */
    public void onBackPress(View view) {
        onBackPressed();
    }

    @Override
    public void onViewMapClick() {
        // Does nothing until the checklist has loaded.
        if (responseModel != null) {
            String currentLat  = mPrefManager.getLatitude();
            String currentLong = mPrefManager.getLongitude();
            String destLat     = responseModel.getLatitude();
            String destLong    = responseModel.getLongitude();
            // Starts from the device position stored in preferences and ends at the checklist
            // position, for example saddr=12.9,77.6&daddr=13.0,77.7.
            String url         = "http://maps.google.com/maps?saddr="+currentLat+","+currentLong+"&daddr="+destLat+","+destLong;
            Intent intent      = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public void onStartPatrolClick() {

    }

    @Override
    public void onScanRrCodeClick() {
        Intent intent = new Intent(this,PatrolQrCodeActivity.class);
        intent.putExtra("patrol", model);
        // The patrol is always passed; the checklist is added only once it has loaded.
        if (responseModel != null){
            intent.putExtra("checklist", responseModel);
        }
        startActivity(intent);
    }
}
