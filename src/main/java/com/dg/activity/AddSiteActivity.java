/*
 * Shows a screen that, on its scan button, opens CaptureActivity with the team id from the
 * launching intent once storage and camera permissions are granted, then closes itself. When
 * permissions are missing, the click hands off to AddSitePermissions. Its result is routed back
 * through onRequestPermissionsResult to one of the annotated methods. Granting runs
 * startCaptureActivity, a rationale shows a confirm dialog, and denial or never-ask-again shows a
 * dialog that either closes the screen or opens the app's system settings page.
 */
package com.dg.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddSiteActivity extends BaseActivity  {

    /**
     * Read from the launching intent and passed unchanged to CaptureActivity; stays null if the
     * extra is absent, and then null is forwarded.
     */
    String teamId;

    /**
     * Checked by the scan button before asking; it lists the same three permissions as the
     * annotations below, so the direct path and the helper path require the same grants.
     */
    protected String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    protected void initListeners() {
        super.initListeners();
        // Read during setup so the id is already present when either click path builds the capture
        // intent.
        teamId=getIntent().getStringExtra("teamId");
    }
    /**
     * @param context '上下文'
     * @param list    '请求的权限'
     * @return '是否已允许权限'
     */
    public static boolean hasPermissions(Context context, String[] list) {
        // Returns false at the first permission not granted, so true needs every entry granted; an
        // empty array returns true.
        for (String permission: list) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).c(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addsite;
    }


    @OnClick({R.id.tv_shao_yis, R.id.tv_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shao_yis:
                // When everything is already granted the capture screen opens directly, without a
                // request through the permission helper.
                if (hasPermissions(this, permissions)) {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    intent.putExtra("teamId", teamId);
                    startActivity(intent);
                    // Closing here means going back from the capture screen does not return to
                    // this one.
                    finish();
                } else {
                    // Otherwise the helper asks the system, and the outcome later reaches
                    // startCaptureActivity, the rationale dialog or the refusal callbacks.
                    AddSitePermissions.withPermissionCheck(this);
                }

                break;
            case R.id.tv_finsh:
                finish();
                break;
        }
    }
    /**
     * Runs through the helper once all three permissions are granted and does the same as the
     * direct path in onViewClicked.
     */
    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void startCaptureActivity() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("teamId", teamId);
        startActivity(intent);
        finish();
    }

    /**
     * 页面允许权限提示
     */
    @OnShowRationale(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void showRationaleForPermission(final PermissionRequest request) {
        // The positive button continues the pending request to the system prompt; the negative
        // button cancels it.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, button) -> proceedWithPermission(request, dialog, button))
                .setNegativeButton("取消", (dialog, button) -> cancelPermissionRequest(request, dialog, button))
                .show();
    }

    /**
     * Static so the lambda captures only the request; the dialog and button arguments are ignored.
     */
    private static void proceedWithPermission(PermissionRequest request, DialogInterface dialog, int button) {
        request.proceed();
    }

    private static void cancelPermissionRequest(PermissionRequest request, DialogInterface dialog, int button) {
        request.cancel();
    }


    /**
     * Both refusal callbacks end in the same settings dialog.
     */
    @OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onPermissionDenied() {
        showSettingsDialog();
    }


    @OnNeverAskAgain(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onPermissionNeverAskAgain() {
        showSettingsDialog();
    }

    // 将权限请求结果交给生成的权限分发类处理
    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Without this forwarding none of the annotated callbacks would run after the system
        // prompt closes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddSitePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        // Not cancelable, so the user must choose: cancel closes this screen, while settings opens
        // the details page and leaves this screen open.
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI with this app's own package name makes the details page show this
        // app.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

}
