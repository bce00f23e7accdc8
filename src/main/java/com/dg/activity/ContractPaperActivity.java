/*
 * Lets the user pick up to four compressed images of a paper contract, or of safety-education
 * material when the type extra is "2", and upload them for one worker. initListeners reads the
 * worker and team extras and shows them in the header. The grid adapter draws one cell per chosen
 * path plus a trailing add cell, and a tap on that cell checks storage and camera permissions and
 * opens the picker with request code 188. onActivityResult appends the compressed paths to
 * imagePaths, which the adapter, the delete buttons and the upload button all share. The upload
 * goes through the presenter handed in by onResult, and onBaseLoaded reports success and closes
 * the screen.
 */
package com.dg.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.FileUploadContract;
import com.dg.presenter.ContractFileUploader;
import com.dg.entiy.BaseModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 附件上传
 */
@RuntimePermissions
public class ContractPaperActivity extends BaseActivity implements FileUploadContract.FileUploadPresenter {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list_view)
    GridView list_view;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    /**
     * Worker and team details copied from the launching intent in initListeners; teamId, userId
     * and type are later passed to uploadFiles.
     */
    private String userName;
    private String userIdCard;
    private String userId;
    private String teamId;
    private String type; // 2 安全教育

    PaperImageAdapter adapter;
    /**
     * Compressed image paths in display order, shared by the adapter, removal, the picker result
     * and the upload; both the picker limit and the upload check count against four.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Holds the last picker result only; it is replaced on each result, not accumulated.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Set only by onResult and used by the upload click, so uploading depends on that callback
     * having run first.
     */
    FileUploadContract.FileUploadView presenter;

    //需要申请的所有权限
    protected String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.up_paper_contract));

        userName = getIntent().getStringExtra("userName");
        userIdCard = getIntent().getStringExtra("userIdCard");
        userId = getIntent().getStringExtra("userId");
        teamId = getIntent().getStringExtra("teamId");

        tv_1.setText(String.format("%s", userName));
        tv_2.setText(userIdCard);
        type = getIntent().getStringExtra("type");
        // The type extra must be present, since equals is called on it directly; "2" switches the
        // title to the safety-education string and also changes the success message in
        // onBaseLoaded.
        if (type.equals("2")) {
            title.setText(getResources().getString(R.string.safetyeducation));
        }
    }

    @OnClick({R.id.back_icon, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_up:
                // Upload needs one to four images: none, or more than four, shows a toast and
                // sends nothing.
                if(imagePaths.size() <=0){
                    ToastUtils.showShort(getResources().getString(R.string.noup_paper_contract));
                }else if(imagePaths.size()>4){
                    ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                }else {
                    // Each path is wrapped as a File in list order; for example, two chosen images
                    // give a two-element list sent with teamId, userId and type.
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < imagePaths.size(); i++) {
                        File file = new File(imagePaths.get(i));
                        files.add(file);
                    }
                    presenter.uploadFiles(teamId, userId, type, files);
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contractpaper;
    }

    @Override
    protected void initView() {
        super.initView();
        // The uploader is built with this activity as its callback target; no reference to it is
        // kept here, and presenter is filled only through onResult.
        new ContractFileUploader(this);
        adapter = new PaperImageAdapter();
        list_view.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onBaseLoaded(BaseModel data) {
        // Both branches close the screen and only the message differs: a fixed safety-education
        // text for type "2", otherwise the user message carried in data.
        if (type.equals("2")) {
            ToastUtils.showShort("上传安全教育成功!");
            finish();
        } else {
            ToastUtils.showShort(data.getUserMsg());
            finish();
        }
    }

    @Override
    public void onResult(FileUploadContract.FileUploadView uploadPresenter) {
        this.presenter = uploadPresenter;
    }

    /**
     * Returns the external-storage folder for compressed images and creates it when missing; the
     * same path comes back either way, since mkdirs also returns false for a folder that already
     * exists.
     */
    private String getImageSavePath() {
        String absolutePath = Environment.getExternalStorageDirectory() + "/conLuban/image/";

        File file = new File(absolutePath);
        if (file.mkdirs()) {
            return absolutePath;
        }
        return absolutePath;
    }



    /**
     * Grid adapter over imagePaths with one extra trailing cell that acts as the add button; for
     * example, three images give four cells.
     */
    class PaperImageAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public PaperImageAdapter() {
            inflater = LayoutInflater.from(ContractPaperActivity.this);
        }

        @Override
        public int getCount() {
            // The extra count is the add cell, so position imagePaths.size() never maps to a real
            // path.
            return imagePaths.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            // Throws IndexOutOfBoundsException for the add-cell position, and getView relies on
            // catching that.
            return imagePaths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A fresh cell is inflated on every call instead of reusing the passed view, so each
            // cell starts with the layout's own delete-icon visibility.
            View inflate = inflater.inflate(R.layout.layout_item_imgdelete, null);

            final ImageView img_pic = (ImageView) inflate.findViewById(R.id.img_pic);
            LinearLayout layout = (LinearLayout) inflate.findViewById(R.id.layout);
            ImageView img_delete = (ImageView) inflate.findViewById(R.id.img_delete);
            try {
                // the trailing "add" cell has no item and ends up here
                String imgPath = (String) getItem(position);
                // Only a non-empty path loads the image and shows the delete icon; the add cell
                // keeps the layout default.
                if (!TextUtils.isEmpty(imgPath)) {
                    Glide.with(ContractPaperActivity.this)
                            .load(new File(imgPath))
                            .into(img_pic);
                    img_delete.setVisibility(View.VISIBLE);
                }
            } catch (Throwable throwable) {

            }

            // The position is captured per cell; after a removal, notifyDataSetChanged rebuilds
            // every cell, so the positions match the list again.
            img_delete.setOnClickListener(onclick -> removeImage(position, onclick));
            // A tap opens the picker only in cells whose delete icon stayed GONE, which is the add
            // cell when the layout hides the icon by default.
            if (img_delete.getVisibility() == View.GONE) {
                img_pic.setOnClickListener(this::onAddImageClick);
            }
            return inflate;
        }

        private void removeImage(int position, View onclick) {
            // Removes by index, which shifts later paths down one place; the refresh that follows
            // redraws the images and the add cell.
            imagePaths.remove(position);
            adapter.notifyDataSetChanged();
        }

        private void onAddImageClick(View view) {

            // Without all three permissions a permission request is made instead of opening the
            // picker; onPermissionGranted is empty, so after granting, the user taps the add cell
            // again.
            if (!hasPermissions(ContractPaperActivity.this, requiredPermissions)) {
                ContractPaperPermissions.withPermissionCheck(ContractPaperActivity.this);
            } else {
                if (imagePaths.size() >= 4) {
                    ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                } else {
                    // The picker limit is the room left; for example, one image already chosen
                    // allows three more. Request code 188 is matched in onActivityResult.
                    int imgCount = 4 - imagePaths.size();
                    PictureSelector.create(ContractPaperActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(imgCount)
                            .compress(true)
                            .compressSavePath(getImageSavePath())
                            .forResult(188);
                }
            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with request code 188 is used; a cancelled picker leaves imagePaths
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectedMedia.size(); i++) {
                    String imgPath = null;
                    // Only the compressed path is kept, to match compress(true) in the picker, and
                    // media without one are skipped.
                    imgPath = selectedMedia.get(i).getCompressPath();

                    if (!TextUtils.isEmpty(imgPath)) {
                        imagePaths.add(imgPath);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Returns false at the first permission not granted and true when all are granted, which
     * includes an empty array.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationale(PermissionRequest request) {
        // The positive button continues the pending request; the negative one cancels it, which
        // leads to onPermissionDenied.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, which) -> onRationalePositive(request, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onRationaleNegative(request, dialog, which))
                .show();
    }

    private static void onRationaleNegative(PermissionRequest request, DialogInterface dialog, int which) {
        request.cancel();
    }

    private static void onRationalePositive(PermissionRequest request, DialogInterface dialog, int which) {
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onPermissionDenied() {
        // Denial and never-ask-again both end in the same settings dialog.
        showSettingsDialog();
    }

    /**
     * Left empty: the check only obtains the grant, and opening the picker stays in
     * onAddImageClick.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onPermissionGranted() {

    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onNeverAskAgain() {
        showSettingsDialog();
    }

    /**
     * 弹窗
     */
    private void showSettingsDialog() {
        // The dialog cannot be cancelled, so the user must choose: cancel closes this screen, and
        // the other button opens the app's system settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(ContractPaperActivity.this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ContractPaperActivity.this.finish();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    // 跳转到 系统 设置页面
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme URI points the settings screen at this app's details page.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go on to the permission helper so it can call the granted, denied or
        // never-ask-again handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated function
        ContractPaperPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
