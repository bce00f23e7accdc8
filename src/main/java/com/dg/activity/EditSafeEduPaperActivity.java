/*
 * Lets the user pick up to four compressed gallery images for a person and upload them with the
 * team id, user id and type taken from the intent. imagePaths holds the chosen compressed file
 * paths and is shared by the grid adapter, the gallery result handler and the upload button.
 * Tapping the trailing grid cell checks three runtime permissions, then opens the picker with
 * request code 188; its result appends paths and refreshes the grid. The upload button turns the
 * paths into files and passes them to the handler delivered through onResult, and a success
 * response shows its message and closes the screen.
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

/**
 * The RuntimePermissions annotation pairs this class with the EditSafeEduPaperPermissions helper,
 * which pickImage and onRequestPermissionsResult call to drive the annotated permission callbacks
 * below.
 */
@permissions.dispatcher.RuntimePermissions
public class EditSafeEduPaperActivity extends BaseActivity implements FileUploadContract.FileUploadPresenter {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.list_view)
    GridView list_view;

    @BindView(R.id.tv_1)
    TextView tv_1;


    @BindView(R.id.tv_2)
    TextView tv_2;

    @BindView(R.id.tv_up)
    TextView tv_up;
    /**
     * Compressed image paths in display and upload order; the grid shows one cell per entry plus a
     * trailing add cell, the picker only offers the free slots up to four, and upload refuses more
     * than four.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Last result list from the picker; only the compressed paths of its entries are copied into
     * imagePaths.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String userName;
    private String userIdCard;
    private String userId;
    private String type;
    private String teamId;
    ImageAdapter imageAdapter;
    /**
     * Upload handler received through onResult; it stays null until then, so the upload button
     * needs onResult to have run first.
     */
    FileUploadContract.FileUploadView presenter;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.editsafetyeducation));
        // A missing extra comes back null, and String.format("%s", null) then shows the text
        // "null" in the label.
        userName = getIntent().getStringExtra("userName");
        userIdCard = getIntent().getStringExtra("userIdCard");
        userId = getIntent().getStringExtra("userId");
        teamId = getIntent().getStringExtra("teamId");
        tv_1.setText(String.format("%s", userName));
        tv_2.setText(String.format("%s", userIdCard));
        type = getIntent().getStringExtra("type");


        tv_up.setText("重新上传");

    }

    @OnClick({R.id.back_icon, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_up:
                // Rejects an empty list and more than four images before any File is built, e.g.
                // five paths shows the too-many toast and nothing is sent.
                if (imagePaths.size() <= 0) {
                    ToastUtils.showShort(getResources().getString(R.string.noup_paper_contract));
                    return;
                } else if (imagePaths.size() > 4) {
                    ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                    return;
                }
                // Files keep the order of imagePaths, so upload order matches grid order.
                List<File> files = new ArrayList<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    files.add(new File(imagePaths.get(i)));
                }
                presenter.uploadFiles(teamId, userId, type, files);
                break;
        }
    }

    class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ImageAdapter() {
            inflater = LayoutInflater.from(EditSafeEduPaperActivity.this);
        }

        // one extra cell at the end acts as the "add picture" button
        @Override
        public int getCount() {
            // For three images this returns 4, and position 3 is the add cell, which has no path.
            return imagePaths.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // For the trailing add cell's position this throws IndexOutOfBoundsException, and
            // getView relies on catching it.
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh cell instead of reusing convertView, so no image,
            // visibility or listener from another position carries over.
            convertView = inflater.inflate(R.layout.layout_item_imgdelete, null);

            final ImageView pic = (ImageView) convertView.findViewById(R.id.img_pic);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout);
            ImageView img_delete = (ImageView) convertView.findViewById(R.id.img_delete);

            // For the add cell getItem throws and the empty catch swallows it, so that cell loads
            // no image and its delete icon keeps the layout's visibility; an empty path is handled
            // the same way.
            try {
                String path = (String) getItem(position);
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(EditSafeEduPaperActivity.this)
                            .load(new File(path))
                            .into(pic);
                    img_delete.setVisibility(View.VISIBLE);
                }
            } catch (Throwable e) {

            }
            // The listener captures this cell's position; after each removal the whole grid is
            // rebuilt, so later cells get fresh positions.
            img_delete.setOnClickListener(v -> removeImage(position, v));

            // Only cells whose delete icon is still GONE after the block above, i.e. those without
            // a loaded path, act as the add button.
            if (img_delete.getVisibility() == View.GONE) {
                //选择图片
                pic.setOnClickListener(v -> pickImage(v));
            }
            return convertView;
        }

        private void removeImage(final int position, View v) {
            // Removes by index, shifting later images one place left, then refreshes so every cell
            // is rebuilt from the new list.
            imagePaths.remove(position);
            imageAdapter.notifyDataSetChanged();
        }

        private void pickImage(View v) {
            // Without all three permissions this only starts the permission request and returns;
            // the gallery does not open on the same tap.
            if (!hasPermissions(EditSafeEduPaperActivity.this, requiredPermissions)) {
                EditSafeEduPaperPermissions.withPermissionCheck(EditSafeEduPaperActivity.this);
                return;
            }
            if (imagePaths.size() >= 4) {
                ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                return;
            } else {
                // Offers only the remaining slots, e.g. one image already chosen gives
                // maxSelectNum 3; request code 188 is matched in onActivityResult.
                int images = 4 - imagePaths.size();
                PictureSelector.create(EditSafeEduPaperActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(images)
                        .compressSavePath(getSaveDirectory())
                        .compress(true)
                        .forResult(188);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        new ContractFileUploader(this);

        imageAdapter = new ImageAdapter();
        list_view.setAdapter(imageAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onBaseLoaded(BaseModel model) {
        ToastUtils.showShort(model.getUserMsg());
        finish();
    }

    @Override
    public void onResult(FileUploadContract.FileUploadView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contractpaper;
    }

    /**
     * Returns the same path whether mkdirs creates the directory or returns false, which it also
     * does when the directory already exists.
     */
    private String getSaveDirectory() {
        String saveFile = Environment.getExternalStorageDirectory() + "/conLuban/image/";
        File file = new File(saveFile);
        if (file.mkdirs()) {//创建文件夹
            return saveFile;
        }
        return saveFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful picker result with code 188; a cancelled pick leaves
        // imagePaths unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {

            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // New paths are appended after the existing ones; media without a compressed path are
            // skipped, so fewer paths than picks can be added.
            for (int i = 0; i < selectedMedia.size(); i++) {
                String path = selectedMedia.get(i).getCompressPath();
                if (!TextUtils.isEmpty(path)) {
                    imagePaths.add(path);
                }
            }

            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The same three permissions checked by hasPermissions and named in every permission
     * annotation below.
     */
    protected String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @permissions.dispatcher.OnShowRationale(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleDialog(final permissions.dispatcher.PermissionRequest request) {
        // Explains that camera and storage permissions are needed; the confirm button continues
        // the pending request through proceed and the cancel button stops it through cancel.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, button) -> proceedRequest(request, dialog, button))
                .setNegativeButton("取消", (dialog, button) -> cancelRequest(request, dialog, button))
                .show();
    }

    private static void proceedRequest(permissions.dispatcher.PermissionRequest request, DialogInterface dialog, int button) {
        request.proceed();
    }

    private static void cancelRequest(permissions.dispatcher.PermissionRequest request, DialogInterface dialog, int button) {
        request.cancel();
    }

    @permissions.dispatcher.NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void requestPermissions() {

    }

    /**
     * A never-ask-again answer leads to the same settings dialog as a plain denial.
     */
    @permissions.dispatcher.OnNeverAskAgain(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onPermissionNeverAskAgain() {
        showSettingsDialog();

    }

    @permissions.dispatcher.OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onPermissionDenied() {
        showSettingsDialog();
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
        // Not cancelable, so the user has to either leave this screen or open the app settings.
        builder.setCancelable(false);
        builder.show();
    }

    // 打开 APP 的详情设置
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        // The package: URI opens the settings screen on this app's own details page.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets the helper call the matching denied, never-ask-again or
        // needs-permission method.
        EditSafeEduPaperPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
