/*
 * A registration step that attaches a handheld ID photo to the AddAppUserModel from the intent and
 * submits it through the AddFace presenter. The photo is taken with the camera or picked from the
 * gallery through PictureSelector, comes back in onActivityResult under request code 188, and its
 * compressed file is set on the model before addUser runs; tv_sh submits with no file instead.
 * When a success result carries an authorization value, that value is saved and
 * RegisterSuccessActivity opens.
 */
package com.dg.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.AddFaceContract.AddFacePresenter;
import com.dg.contract.AddFaceContract.AddFaceView;
import com.dg.presenter.RegisterPresenterImpl;
import com.dg.dialog.common.ChoiceDialog;
import com.dg.dialog.config.DialogConfig;
import com.dg.dialog.common.MessageDialog;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.HelpInfoSureModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description:注册-上传手持证件照
 */
public class RegisterFaceActivity extends BaseActivity implements AddFaceView, EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * Assigned only in onResult, and both submit paths call it, so that callback must run before
     * any click or picker result.
     */
    AddFacePresenter presenter;
    String compressPath = "";//返回的压缩图片地址
    AddAppUserModel user;
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registerface;
    }

    @Override
    protected void initData() {
        super.initData();
        // mode is a static field, so this value stays in effect for the whole process until
        // something else assigns it.
        DialogConfig.mode = 2;
        // The model passed under "item"; both submit paths change and send this same instance.
        user = (AddAppUserModel) getIntent().getSerializableExtra("item");
    }

    @Override
    protected void initView() {
        super.initView();
        new RegisterPresenterImpl(this);
        // Added here and removed in onDestroy, so the registry holds this activity only while it
        // is alive.
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.back_icon, R.id.tv_shao_yis, R.id.tv_sh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_shao_yis:
                List<String> choice = new ArrayList<>();
                choice.add("直接拍照");
                choice.add("相册选择");
                // The index picked in the dialog goes to openPicker, where 0 opens the camera and
                // 1 opens the gallery.
                ChoiceDialog.show(RegisterFaceActivity.this, choice, (s, i) -> openPicker(s, i), true);
                break;
            case R.id.tv_sh:
                // Clears any photo chosen earlier, so this submission is sent without a handheld
                // file.
                user.setIdCardHandheldFile(null);
                presenter.addUser(user);
                break;
        }
    }

    private void openPicker(String s, int i) {
        // Both branches use the same settings: one image, a 1:1 crop, compression quality 80 with
        // images under 100 left alone, output to getCompressSavePath and request code 188. Any
        // index other than 0 or 1 starts nothing.
        if (i == 0) {
            PictureSelector.create(RegisterFaceActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .cropCompressQuality(80)
                    .minimumCompressSize(100)
                    .isDragFrame(true)
                    .scaleEnabled(true)
                    .maxSelectNum(1)
                    .withAspectRatio(1, 1)
                    .compressSavePath(getCompressSavePath())
                    .forResult(188);
        } else if (i == 1) {
            PictureSelector.create(RegisterFaceActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .cropCompressQuality(80)// 裁剪压缩质量 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .isDragFrame(true)//是否可拖动裁剪框(固定)
                    .scaleEnabled(true)//裁剪是否可放大缩小图片
                    .maxSelectNum(1)
                    .withAspectRatio(1, 1)
                    .compressSavePath(getCompressSavePath())
                    .forResult(188);
        }
    }

    private String getCompressSavePath() {
        String pathDir = Environment.getExternalStorageDirectory() + "/Lubanregis/image/";
        File file = new File(pathDir);
        // The same path is returned whether or not mkdirs created it; mkdirs returns false when
        // the directory already exists.
        if (file.mkdirs()) {
            return pathDir;
        }
        return pathDir;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, but only prompts while CAMERA or READ_EXTERNAL_STORAGE is still not
        // granted.
        requestCodeQRCodePermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied and
        // calls the method annotated with the matching request code again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 0:
                Toast.makeText(this, "已拒绝权限", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(this, "已拒绝相机和存储权限", Toast.LENGTH_SHORT).show();
                break;
        }
        // After a "never ask again" denial only system settings can grant the permissions, so a
        // dialog offers to open them.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(this, "已拒绝权限并不再询问", Toast.LENGTH_SHORT).show();
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限请求")
                    .setRationale("此功能需要相机和存储权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("是")
                    .setNegativeButton("否")
                    .build()
                    .show();
        }
    }

    /**
     * Called again after a grant for code 1; hasPermissions then passes, so nothing more is
     * requested.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", 1, perms);
        }
    }

    @Override
    public void showMessage(String msg) {
        // onDialogConfirm does nothing, so confirming leads to no further action here.
        MessageDialog.show(RegisterFaceActivity.this, "提示", msg, "知道了", RegisterFaceActivity::onDialogConfirm);
    }

    private static void onDialogConfirm(DialogInterface dialog, int which) {

    }

    @Override
    public void showRegisterSuccess(HelpInfoSureModel model) {
        // When the model or its authorization is null nothing happens and this screen stays open.
        if (model != null) {
            if (model.getData().getAuthorization() != null) {
                SPUtils.getInstance().put("Authorization", model.getData().getAuthorization());
                openActivity(RegisterSuccessActivity.class);
            }
        }
    }

    @Override
    public void onResult(AddFacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initStatusBar() {
        com.gyf.barlibrary.ImmersionBar.with(this)
                .c()
                .b()
                .c(0.2f)
                .a()
                .e(true)
                .a(false)
                .c(true)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is read, in line with maxSelectNum(1).
                    compressPath = selectedMedia.get(0).getCompressPath();
                    // When the compress path is empty, the model keeps the handheld file it
                    // already had and addUser still runs.
                    if (!TextUtils.isEmpty(compressPath)) {
                        File file = new File(compressPath);
                        user.setIdCardHandheldFile(file);
                    }
                    presenter.addUser(user);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        ActivityRegistry.remove(this);
        super.onDestroy();
    }
}
