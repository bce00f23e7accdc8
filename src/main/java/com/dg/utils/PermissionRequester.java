package com.dg.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 描述：申请手机权限
 */
public class PermissionRequester {

    private static final int requestCode = 10222;

    /**
     * The first missing permission issues one request for the whole array under requestCode, which the
     * activity's result callback receives. The toast appears only after an earlier denial.
     */
    public static void requestPermissions(Activity activity, String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {//曾经拒绝
                    Toast.makeText(activity, "缺少权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
                break;
            }
        }

    }


}
