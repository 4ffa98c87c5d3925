// Stand-in for the TopSnackBar library (a snackbar shown at the top of the screen), which no
// registry serves. Written from the app's calls: make, setActionTextColor, getView and show. It
// hands on to the design library's Snackbar, whose view holds the TextView R.id.snackbar_text.
package com.topsnackbar;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A design-library Snackbar placed at the top of its parent instead of the bottom.
 */
public class TopSnackBar {
    private final Snackbar snackbar;

    private TopSnackBar(Snackbar snackbar) {
        this.snackbar = snackbar;
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        }
    }

    /**
     * The duration is a Snackbar duration (Snackbar.LENGTH_LONG is 0).
     */
    public static TopSnackBar make(View view, CharSequence text, int duration) {
        return new TopSnackBar(Snackbar.make(view, text, duration));
    }

    public TopSnackBar setActionTextColor(int color) {
        snackbar.setActionTextColor(color);
        return this;
    }

    public View getView() {
        return snackbar.getView();
    }

    public void show() {
        snackbar.show();
    }
}
