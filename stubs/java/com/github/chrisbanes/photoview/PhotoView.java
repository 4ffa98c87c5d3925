// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), a zoomable ImageView, which no
// registry this build uses serves. The app only inflates it and sets its image, so it is a plain
// ImageView.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
