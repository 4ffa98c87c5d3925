/*
 * Small UI and network helpers: a connectivity check, a styled snackbar shown at the top of a
 * view, and a short toast.
 */
package com.priravan.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.priravan.R;
import com.topsnackbar.TopSnackBar;

public class Util {

    public static boolean isOnline(Context context) {
        // The flag stays false unless at least one listed network reports CONNECTED. A null
        // manager or a null network list also leaves it false.
        boolean connected = false;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                // The loop does not stop at the first connected network, but the result is the
                // same either way.
                for (NetworkInfo ni : netInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                    }
                }
            }
        }
        return connected;
    }

    public static void showSnackBar(View mView, String message) {
        TopSnackBar snackbar = TopSnackBar.make(mView, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        // The background comes from R.color.colorText and the text is white. The text view is
        // found by its snackbar_text id inside the snackbar's view.
        snackbar.getView().setBackgroundColor(mView.getContext().getResources().getColor(R.color.colorText));
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        // The OpenSans font is read from the app's assets on every call.
        Typeface openSansRegular = Typeface
                .createFromAsset(mView.getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        textView.setTypeface(openSansRegular);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public static void showToast(Context context, String messages) {
        Toast.makeText(context, messages, Toast.LENGTH_SHORT).show();
    }
}
