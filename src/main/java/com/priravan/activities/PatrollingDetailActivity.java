/*
 * Shows the details and completion progress of the patrol passed in the "patrol" extra, and opens
 * a confirmation dialog to start it. onCreate reads the extra, builds the dialog and the bindings,
 * shows the dialog, calls getDetails and registers a receiver for the "ACTION.PATROL.DETAIL"
 * broadcast. getDetails requests the detail and observes it; the observer fills in the avatar, the
 * binding, the progress bar and the start button, then dismisses the dialog. The same broadcast
 * calls getDetails again, and onDestroy unregisters the receiver and dismisses the dialog.
 */
package com.priravan.activities;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.priravan.R;
import com.priravan.databinding.ActivityPatrolingDetailBinding;
import com.priravan.fragments.ConformationDialogFragment;
import com.priravan.models.response.PatrolResponseModel;
import com.priravan.navigators.PatrolNavigator;
import com.priravan.utils.PrefManager;
import com.priravan.viewmodels.PatrolDetailViewModal;

public class PatrollingDetailActivity extends AppCompatActivity implements PatrolNavigator {

    private static final String TAG = PatrollingDetailActivity.class.getSimpleName();
    private PatrolResponseModel model;
    private PatrolDetailViewModal viewModel;
    private ActivityPatrolingDetailBinding binding;
    private PrefManager mPrefManager;
    private BroadcastReceiver mBroadcastReceiver;
    private final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("patrol")) {
            // getDetails reads model.getId(), so this screen expects the extra to be present.
            model = (PatrolResponseModel) intent.getSerializableExtra("patrol");
        }
        mPrefManager = new PrefManager(this);
        initDialog();
        setupBindings(savedInstanceState);
        // Dismissed by the detail observer once data arrives, or at destroy.
        progressDialog.show();
        getDetails();
        initReceiver();
    }

    private void initReceiver(){
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reloads the detail each time the broadcast arrives; the dialog is not shown
                // again for these reloads.
                getDetails();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("ACTION.PATROL.DETAIL"));
    }

    private void initDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setupBindings(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_patroling_detail);
        viewModel = new PatrolDetailViewModal(this,this);
        viewModel.init(mPrefManager.getApiToken());
        binding.setModel(viewModel);
    }

    /**
     * Requests the patrol detail and observes the result for this activity's lifecycle. Each call
     * replaces the previous observer. An empty ticket title gives the avatar letter "N".
     */
    public void getDetails(){
        viewModel.getDetail(model.getId());
        // removeObservers(this) drops only the observers owned by this activity before the new one
        // is added.
        viewModel.getPatrolDetail().removeObservers(this);
        viewModel.getPatrolDetail().observe(this, new Observer<PatrolResponseModel>() {
            @Override
            public void onChanged(PatrolResponseModel patrolResponseModel) {
                String title = TextUtils.isEmpty(patrolResponseModel.getTicket_title()) ? "NA" : patrolResponseModel.getTicket_title();
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .useFont(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(String.valueOf(title.charAt(0)), mColorGenerator.getColor(title.charAt(0)));
                binding.imgUser.setImageDrawable(drawable);
                binding.setPatrol(patrolResponseModel);
                // When checkpoints remain, the bar animates to completion_status and the start
                // button shows. Example: 3 of 5 done shows the button, while 5 of 5 hides it and
                // leaves the bar as it was.
                if (patrolResponseModel.getTotal_checkpoint() != patrolResponseModel.getTotal_completion()){
                    binding.progressHorizontal.setEndProgress(patrolResponseModel.getCompletion_status());
                    binding.progressHorizontal.startProgressAnimation();
                    binding.btnStartPatrol.setVisibility(View.VISIBLE);
                }else {
                    binding.btnStartPatrol.setVisibility(View.GONE);
                }
                // Runs on every delivery; after a broadcast reload the dialog is already hidden,
                // so this has no visible effect.
                progressDialog.dismiss();
            }
        });
    }

    public void onBackPress(View view) {
        onBackPressed();
    }

    @Override
    public void onViewMapClick() {

    }

    @Override
    public void onStartPatrolClick() {
        Bundle mBundle = new Bundle();
        // Passes the model from the intent, not the refreshed detail, under the same "patrol" key.
        mBundle.putSerializable("patrol", model);
        ConformationDialogFragment dialogFragment = ConformationDialogFragment.newInstance(mBundle);
        dialogFragment.show(getSupportFragmentManager(), "confirm");
    }

    @Override
    public void onScanRrCodeClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        progressDialog.dismiss();
    }
}
