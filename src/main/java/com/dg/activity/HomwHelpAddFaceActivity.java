/*
 * Screen for adding a user's face on someone else's behalf within a team. The AddAppUserModel from
 * the launching intent can get a compressed image from the camera or the gallery, and is submitted
 * through the AddFacePresenter delivered via onResult. Image results arrive in onActivityResult
 * under request code 188, while the submit button sends the model with its file cleared. On
 * success it opens HomeRegisterSuccessActivity with the returned user plus the teamId extra this
 * screen was launched with. Camera and storage permissions are checked through EasyPermissions on
 * every start.
 */
package com.dg.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.AddFaceContract.AddFacePresenter;
import com.dg.contract.AddFaceContract.AddFaceView;
import com.dg.dialog.common.ChoiceDialog;
import com.dg.dialog.config.DialogConfig;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.HelpInfoSureModel;
import com.dg.presenter.RegisterPresenterImpl;
import com.gyf.barlibrary.ImmersionBar;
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
 * Same flow as HelpAddFaceActivity, but it registers with ActivityRegistry and passes teamId on
 * to the success screen.
 */
public class HomwHelpAddFaceActivity extends BaseActivity implements AddFaceView, EasyPermissions.PermissionCallbacks {

    /**
     * Assigned only in onResult; both submit paths call addUser through it, so onResult must have
     * run first.
     */
    AddFacePresenter presenter;
    /**
     * Taken from the "item" serializable extra; this one instance gets the image file and is sent
     * to addUser.
     */
    AddAppUserModel addUserModel;
    String compressPath = "";
    private List<LocalMedia> selectedMediaList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        // DialogConfig.mode is static, so this value stays in effect for dialogs opened later by
        // any screen in the process.
        DialogConfig.mode = 2;
        addUserModel = (AddAppUserModel) getIntent().getSerializableExtra("item");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registerface;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is not kept from this expression; it reaches the field through onResult.
        new RegisterPresenterImpl(HomwHelpAddFaceActivity.this);
        // Removed again in onDestroy, so the registry holds this screen only for its lifetime.
        ActivityRegistry.add(HomwHelpAddFaceActivity.this);

    }

    @OnClick({R.id.back_icon, R.id.tv_shao_yis, R.id.tv_sh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_shao_yis:
                List<String> dataSuorce = new ArrayList<>();
                dataSuorce.add(getResources().getString(R.string.camer_photograph));
                dataSuorce.add(getResources().getString(R.string.camer_album));
                // Choice 0 is the photograph entry and choice 1 the album entry, matching the
                // order of dataSuorce; launchPictureSelector maps them to camera and gallery.
                ChoiceDialog.show(HomwHelpAddFaceActivity.this, dataSuorce, (text, choice) -> launchPictureSelector(text, choice), true);
                break;
            case R.id.tv_sh:
                // Drops any image attached earlier, so this path submits the model without a
                // photo.
                addUserModel.setIdCardHandheldFile(null);
                presenter.addUser(addUserModel);
                break;
        }
    }

    /**
     * Both branches request code 188, which onActivityResult matches; a choice other than 0 or 1
     * launches nothing. maxSelectNum(1) keeps the result to a single image.
     */
    private void launchPictureSelector(String text, int choice) {
        if (choice == 0) {
            PictureSelector.create(HomwHelpAddFaceActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .cropCompressQuality(80)
                    .minimumCompressSize(100)
                    .isDragFrame(true)
                    .enableCrop(false)
                    .scaleEnabled(true)
                    .maxSelectNum(1)
                    .withAspectRatio(1, 1)
                    .compressSavePath(getCompressSavePath())
                    .forResult(188);
        } else if (choice == 1) {
            PictureSelector.create(HomwHelpAddFaceActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .cropCompressQuality(80)
                    .minimumCompressSize(100)
                    .isDragFrame(true)
                    .scaleEnabled(true)
                    .maxSelectNum(1)
                    .withAspectRatio(1, 1)
                    .enableCrop(false)
                    .compressSavePath(getCompressSavePath())
                    .forResult(188);
        }
    }


    // 压缩路径与名称
    private String getCompressSavePath() {
        // The same path is returned whether mkdirs created the directory, found it already there
        // or failed.
        String path = Environment.getExternalStorageDirectory() + "/Lubanregis/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    //-----------页面状态变化
    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start; when both permissions are already held, nothing is requested.
        requestCodeQRCodePermissions();
    }


    // 权限请求后回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 分别返回授权成功和失败的权限
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Request code 1 is the one used by requestCodeQRCodePermissions and gets the
        // camera-and-storage message; code 0 gets a generic message.
        switch (requestCode) {
            case 0:
                Toast.makeText(this, "已拒绝权限", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(this, "已拒绝相机和存储权限", Toast.LENGTH_SHORT).show();
                break;
        }

        // (可选的)检测权限比如是否有永久拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(this, "已拒绝权限并不再询问", Toast.LENGTH_SHORT).show();
            // 跳转到系统设置权限页面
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
     * EasyPermissions runs this method again after request code 1 is fully granted; the
     * hasPermissions check then passes and no new request is made.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", 1, perms);
        }
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public void showRegisterSuccess(HelpInfoSureModel helpInfoSureModel) {
        // Nothing happens unless the response, its data and its user are all present; otherwise
        // the screen stays open without a message.
        if (helpInfoSureModel != null && helpInfoSureModel.getData() != null && helpInfoSureModel.getData().getUser() != null) {
            HelpInfoSureModel.DataBean.UserBean userBean = helpInfoSureModel.getData().getUser();
            Intent intent = new Intent(HomwHelpAddFaceActivity.this, HomeRegisterSuccessActivity.class);
            intent.putExtra("userBean", userBean);
            // Passes on this screen's own teamId extra unchanged; if the launcher supplied none,
            // the extra is put as null.
            intent.putExtra("teamId", getIntent().getStringExtra("teamId"));
            startActivity(intent);
        }
    }

    @Override
    public void onResult(AddFacePresenter presenter) {
        this.presenter = presenter;
    }

    //---------需要沉浸式状态栏
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(HomwHelpAddFaceActivity.this).c().b().c(0.2f).a().e(true).a(false).c(true).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 188 is handled; cancelled picks and other codes
        // are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                selectedMediaList = PictureSelector.obtainMultipleResult(data);
                // Index 0 is read, so the result must hold at least one item; the picker was
                // limited to one.
                compressPath = selectedMediaList.get(0).getCompressPath();

                // An empty compressed path leaves the model's current file in place, and addUser
                // is called either way.
                if (!TextUtils.isEmpty(compressPath)) {
                    addUserModel.setIdCardHandheldFile(new File(compressPath));
                }
                presenter.addUser(addUserModel);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removed from the registry before the base class tears the activity down.
        ActivityRegistry.remove(this);
        super.onDestroy();
    }
}
