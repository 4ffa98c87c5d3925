/*
 * Static helpers that start the app's screens from a given context. Most of them cast that context
 * to AppCompatActivity, so callers must pass an activity and not the application context. The
 * logout and expired-login paths first clear every saved preference through PrefManager.reset.
 * They then open the login screen and finish all activities of the caller's task affinity.
 */
package com.priravan.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.priravan.activities.AddTicketActivity;
import com.priravan.activities.HomeActivity;
import com.priravan.activities.LoginActivity;
import com.priravan.activities.PatrollingActivity;
import com.priravan.fragments.TokenExpiredDialogFragment;

public class NavigateUtil {
    public static void openExpiredDialog(Context mContext) {
        TokenExpiredDialogFragment tokenExpiredDialogFragment = TokenExpiredDialogFragment.newInstance();
        // The tag "Expired" identifies this dialog in the activity's support fragment manager.
        tokenExpiredDialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "Expired");
    }

    /**
     * Unlike doLogout, this path adds no extras or task flags to the login intent.
     */
    public static void openLoginExpire(Context mContext) {
        PrefManager prefManager = new PrefManager(mContext);
        prefManager.reset();
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        ((AppCompatActivity) mContext).finishAffinity();
    }

    public static void openAddTicket(Context mContext) {
        Intent intent = new Intent(mContext, AddTicketActivity.class);
        mContext.startActivity(intent);
    }

    public static void openPatrolling(Context mContext) {
        Intent intent = new Intent(mContext, PatrollingActivity.class);
        mContext.startActivity(intent);
    }

    public static void openHome(Context mContext) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        mContext.startActivity(intent);
    }

    public static void doLogout(Context mContext, String fromActivity) {
        PrefManager prefManager = new PrefManager(mContext);
        prefManager.reset();
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra(IntentConstants.FROM_ACTIVITY, fromActivity);
        intent.putExtra(IntentConstants.IS_LOGIN, true);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so pressing back from
        // login cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        mContext.startActivity(intent);
        ((AppCompatActivity) mContext).finishAffinity();
    }
}
