/*
 * Shows the service menu and routes each tapped entry to its screen, provided a team id is stored
 * in SPUtils preferences. Face capture and attendance also need the location, storage, camera and
 * phone-state permissions. For those, the click records its action in pendingAction and hands off
 * to ServicePermissionHelper if any permission is missing; onPermissionGranted later reads
 * pendingAction to finish the same action. Attendance also needs a location provider switched on,
 * else a dialog offers the system location settings. Denial and never-ask-again both end in a
 * dialog that opens this app's settings page.
 */
package com.dg.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.activity.AQActivity;
import com.dg.activity.AttendanceCardActivity;
import com.dg.activity.BorrowMoneyActivity;
import com.dg.activity.ContractSiteListSignActivity;
import com.dg.activity.DocumentManageActivity;
import com.dg.activity.MyAddTeamActivity;
import com.dg.activity.PersoinExitActivity;
import com.dg.activity.PersoinFaceMannagerActivity;
import com.dg.activity.PointSalaryActivity;
import com.dg.activity.ProjectTraintActivity;
import com.dg.activity.SafetyEducationActivity;
import com.dg.activity.SalaryPayActivity;
import com.dg.activity.SalaryStatisticsActivity;
import com.dg.activity.SiteUserAddActivity;
import com.dg.activity.UserHelpActivity;
import com.dg.activity.WebMallActivity;
import com.dg.base.BaseFragment;
import com.dg.dialog.config.ConfirmDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The four annotated permission methods below list the same six permissions as PERMISSIONS, which
 * hasPermissions checks before any request is made.
 */
@RuntimePermissions
public class ServiceFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        // The click binding looks up the menu ids inside this layout, so each listed id has to
        // exist in it.
        return R.layout.fragment_two_service;
    }


    /**
     * Single handler for all fifteen listed ids, and every one has a case in the switch below. An
     * id added to this list without a case would do nothing after the team check.
     */
    @OnClick({R.id.line_2, R.id.line_1, R.id.line_6, R.id.line_3, R.id.line_5, R.id.line_7, R.id.line_9,
            R.id.line_4, R.id.line_8, R.id.line_10, R.id.line_11, R.id.iv_healp,
            R.id.line_12, R.id.line_13,R.id.line_14})
    public void onViewClicked(View view) {
        //判断是否创建或者加入班组
        String teamId = SPUtils.getInstance().getString("teamId");
        // TextUtils.isEmpty treats null and "" alike. This check runs before the switch, so
        // without a team no entry opens, not even the help icon. The dialog instead leads to
        // MyAddTeamActivity.
        if (TextUtils.isEmpty(teamId)) {
            // Confirming goes through goToAddTeam. The dialog is cancelable, so dismissing it
            // leaves the menu unchanged and nothing opens.
            ConfirmDialog.create(getActivity(), getResources().getString(R.string.tips), getResources().getString(R.string.home_nocreateteam_no), getResources().getString(R.string.go_create_team), this::goToAddTeam).setCancelable(true);
            return;
        }
        
        switch (view.getId()) {
            case R.id.line_1:
                // 考勤打卡 - 需要权限
                pendingAction = 2;
                // pendingAction is set first so that, if permissions must be requested,
                // onPermissionGranted resumes with attendance (2) rather than face capture (1).
                if (!hasPermissions(getActivity(), PERMISSIONS)) {
                    ServicePermissionHelper.checkPermissions(this);
                    return;
                }
                // 检查定位是否开启
                if (!isLocationEnabled(getActivity())) {
                    // Reached only with all permissions held. If neither the GPS nor the network
                    // provider is on, the user is offered location settings and this tap opens
                    // nothing more.
                    new AlertDialog.Builder(getActivity())
                            .setMessage("定位未打开")
                            .setPositiveButton("去打开", this::openLocationSettings)
                            .setNegativeButton("取消", ServiceFragment::onLocationDialogCancelled)
                            .show();
                    return;
                }
                openActivity(AttendanceCardActivity.class);
                break;
            case R.id.line_2:
                // 人脸采集 - 需要权限
                pendingAction = 1;
                // Same gate as attendance but with action 1; face capture needs no location check.
                if (!hasPermissions(getActivity(), PERMISSIONS)) {
                    ServicePermissionHelper.checkPermissions(this);
                    return;
                }
                openActivity(PersoinFaceMannagerActivity.class);
                break;
            // From here on, entries need only the team id and no permissions.
            case R.id.line_3:
                openActivity(PointSalaryActivity.class);
                break;
            case R.id.line_4:
                openActivity(BorrowMoneyActivity.class);
                break;
            case R.id.line_5:
                openActivity(SalaryStatisticsActivity.class);
                break;
            case R.id.line_6:
                openActivity(SalaryPayActivity.class);
                break;
            case R.id.line_7:
                openActivity(ProjectTraintActivity.class);
                break;
            case R.id.line_8:
                openActivity(SiteUserAddActivity.class);
                break;
            case R.id.line_9:
                // 离场管理
                openActivity(PersoinExitActivity.class);
                break;
            case R.id.line_10:
                // 入场协议签字
                openActivity(ContractSiteListSignActivity.class);
                break;
            case R.id.line_11:
                // 安全教育
                openActivity(SafetyEducationActivity.class);
                break;
            case R.id.iv_healp:
                openActivity(UserHelpActivity.class);
                break;
            case R.id.line_12:
                // 文档管理
                openActivity(DocumentManageActivity.class);
                break;
            case R.id.line_13:
                // AQ
                openActivity(AQActivity.class);
                break;
            case R.id.line_14:
                // 网上商城
                openActivity(WebMallActivity.class);
                break;
        }
    }

    private void goToAddTeam(DialogInterface dialog, int which) {
        openActivity(MyAddTeamActivity.class);
    }

    // 权限相关代码
    protected String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
    };
    
    /**
     * Request code passed with both location-settings intents.
     */
    private static final int LOCATION_SETTINGS_REQUEST_CODE = 2000;
    
    /** 记录等待权限后要执行的操作：1-人脸采集，2-考勤打卡 */
    int pendingAction = 0;
    
    /** 检查权限 */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted, so true means every one is granted; an empty
        // array returns true.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    
    /** 检查定位服务是否开启 */
    public static boolean isLocationEnabled(Context context) {
        // Location counts as on when either the GPS or the network provider is enabled; a null
        // LocationManager counts as off.
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            return gpsEnabled || networkEnabled;
        }
        return false;
    }
    
    /**
     * Positive button of the location dialog in onViewClicked; it opens the system location page.
     */
    private void openLocationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, LOCATION_SETTINGS_REQUEST_CODE);
    }
    
    /**
     * Negative button handler: the dialog dismisses itself and nothing else happens.
     */
    private static void onLocationDialogCancelled(DialogInterface dialog, int which) {
        // do nothing
    }
    
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission answers arrive here and are handed, together with this fragment, to
        // ServicePermissionHelper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ServicePermissionHelper.onPermissionsResult(this, requestCode, grantResults);
    }





    /** 权限授予后执行等待的操作 */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE})
    void onPermissionGranted() {
        // Finishes the action recorded by the last permission-gated tap. 1 opens face capture; 2
        // repeats the location check that the tap returned before reaching. 0 or any other value
        // does nothing.
        if (pendingAction == 1) {
            // 人脸采集
            openActivity(PersoinFaceMannagerActivity.class);
        } else if (pendingAction == 2) {
            // 考勤打卡 - 需要先检查定位
            if (!isLocationEnabled(getActivity())) {
                // Same prompt as in onViewClicked, with its own handlers for the path after a
                // grant.
                new AlertDialog.Builder(getActivity())
                        .setMessage("定位未打开")
                        .setPositiveButton("去打开", this::openLocationSettingsAfterPermission)
                        .setNegativeButton("取消", ServiceFragment::onDialogIgnoredAfterPermission)
                        .show();
            } else {
                openActivity(AttendanceCardActivity.class);
            }
        }
    }
    
    /**
     * Starts the same settings intent with the same request code as openLocationSettings, for the
     * dialog shown after a grant.
     */
    private void openLocationSettingsAfterPermission(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, LOCATION_SETTINGS_REQUEST_CODE);
    }
    
    private static void onDialogIgnoredAfterPermission(DialogInterface dialog, int which) {
        // do nothing
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE})
    void showRationaleDialog(final PermissionRequest request) {
        // The user's choice goes back to the PermissionRequest: confirm calls proceed and cancel
        // calls cancel. Dismissing the dialog by back or outside touch calls neither.
        new AlertDialog.Builder(getActivity())
                .setMessage("我们需要定位和存储权限")
                .setPositiveButton("确定", (dialog, button) -> onRationaleConfirmed(request, dialog, button))
                .setNegativeButton("取消", (dialog, button) -> onRationaleDeclined(request, dialog, button))
                .show();
    }

    private static void onRationaleConfirmed(final PermissionRequest request, DialogInterface dialog, int which) {
        request.proceed();
    }

    private static void onRationaleDeclined(final PermissionRequest request, DialogInterface dialog, int which) {
        request.cancel();
    }

    /**
     * Denial and never-ask-again share one outcome, the settings dialog.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE})
    void onPermissionDenied() {
        // 显示权限设置对话框
        showPermissionSettingsDialog();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE})
    void onPermissionNeverAskAgain() {
        // 展示一个对话框，提示用户手动打开权限去让其打开权限
        showPermissionSettingsDialog();
    }
    
    /** 显示权限设置对话框 */
    private void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, ServiceFragment::onDialogIgnored);
        builder.setPositiveButton(R.string.setting, this::onSettingsDialogConfirmed);
        // Not cancelable, so back or outside touch cannot dismiss it; the user must choose one of
        // the two buttons.
        builder.setCancelable(false);
        builder.show();
    }
    
    /**
     * Cancel closes the dialog with permissions unchanged, so the next tap on a gated entry starts
     * the permission check again.
     */
    private static void onDialogIgnored(DialogInterface dialog, int which) {
        // do nothing
    }
    
    /**
     * Positive button: leaves the app for its settings page, where the user can grant permissions
     * by hand.
     */
    private void onSettingsDialogConfirmed(DialogInterface dialog, int which) {
        openAppSettings();
    }
    
    /** 打开应用设置 */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own page in the system settings.
        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
