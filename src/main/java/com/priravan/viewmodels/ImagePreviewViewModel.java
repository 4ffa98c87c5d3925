/*
 * Holds the URL for the full-screen image preview and closes the screen through its navigator. The
 * url binding adapter loads the image with Glide through a shared application context. It shows a
 * placeholder while loading and on failure, and a null URL leaves the view unchanged.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priravan.R;
import com.priravan.navigators.ImagePreviewNavigator;

public class ImagePreviewViewModel extends ViewModel {

    /**
     * Static because the static binding adapter needs a context for Glide. It holds the
     * application context, so no closed preview screen is kept by it.
     */
    private static Context mContext;
    private ImagePreviewNavigator mNavigator;
    public MutableLiveData<String> imageURL = new MutableLiveData<>();

    public ImagePreviewViewModel(Context mContext, ImagePreviewNavigator mNavigator) {
        // The context is only set here, so an instance must be constructed before the url binding
        // runs. A later instance replaces it.
        ImagePreviewViewModel.mContext = mContext.getApplicationContext();
        this.mNavigator = mNavigator;
    }

    @BindingAdapter({"url"})
    public static void imageUrl(ImageView view, String pic_url) {
        if (pic_url != null) {
            Glide.with(mContext)
                    .load(pic_url)
                    .apply(RequestOptions
                            .placeholderOf(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder))
                    .into(view);
        }
    }

    /**
     * LiveData.setValue requires the main thread; the url binding then loads the new address.
     */
    public void setImageURL(String imageURL) {
        this.imageURL.setValue(imageURL);
    }

    public void onClose() {
        mNavigator.onClose();
    }
}
