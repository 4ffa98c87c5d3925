/*
 * Shows a single image full-screen. The URL from the "image" extra is handed to an
 * ImagePreviewViewModel bound to the layout, and that model calls back through
 * ImagePreviewNavigator.onClose to leave.
 */
package com.priravan.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.priravan.R;
import com.priravan.databinding.ActivityImagePreviewBinding;
import com.priravan.navigators.ImagePreviewNavigator;
import com.priravan.viewmodels.ImagePreviewViewModel;

public class ImagePreviewActivity extends AppCompatActivity implements ImagePreviewNavigator {
    private ImagePreviewViewModel viewModel;
    private ActivityImagePreviewBinding mBinding;
    private Intent mIntent;

    // Override methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent();
        intiViewModel();
        setImagePreview();
    }

    // set the image preview
    private void setImagePreview() {
        // A missing "image" extra still passes an empty URL to the view model.
        String url = "";
        if (mIntent.hasExtra("image")){
            url = mIntent.getStringExtra("image");
        }
        viewModel.setImageURL(url);
        // Applies the binding now instead of on the next frame, so the URL reaches the layout at
        // once.
        mBinding.executePendingBindings();
    }

    // init view model
    private void intiViewModel() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        // Built directly rather than through ViewModelProviders, so a fresh view model is made on
        // every recreation.
        viewModel = new ImagePreviewViewModel(this, this);
        mBinding.setViewModel(viewModel);
        mBinding.setLifecycleOwner(this);
    }

    // Handle click event of back and handle by navigation
    @Override
    public void onClose() {
        onBackPressed();
    }
}
