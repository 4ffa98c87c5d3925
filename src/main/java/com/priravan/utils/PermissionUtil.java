/*
 * Thin wrappers over the support library's runtime-permission calls. The request and rationale
 * helpers cast the context to AppCompatActivity, so they need an activity.
 */
package com.priravan.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

public class PermissionUtil {

    public static boolean isGrantedPermission(Context mContext, String permission) {
        // This is true only when the permission is already granted. False covers both a denied
        // permission and one that was never asked for.
        return ContextCompat.checkSelfPermission(mContext, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestForPermission(Context mContext, String permission, int requestCode) {
        ActivityCompat.requestPermissions((AppCompatActivity) mContext,
                new String[]{permission},
                requestCode);
    }

    /**
     * This is true after an earlier denial where the user did not choose "don't ask again".
     */
    public static boolean requestShowPermission(Context mContext, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(((AppCompatActivity) mContext), permission);
    }

    public static void requestForPermission(Context mContext, String[] permission, int requestCode) {
        ActivityCompat.requestPermissions((AppCompatActivity) mContext,
                permission,
                requestCode);
    }

}
