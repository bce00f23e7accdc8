/*
 * Lets the user pick up to four contract photos from the gallery, shows them in a grid with a
 * trailing add tile, and uploads them for the contract with type "1". Photos come from the picker
 * through onActivityResult into selectedImagePaths, which backs PhotoAdapter; deleting a tile
 * removes its path and refreshes the grid. Opening the picker needs storage and camera
 * permissions, and a missing one starts the request flow through SupAgreePagerPermissions. The
 * annotated methods below answer that flow with a rationale dialog or a settings dialog. The
 * presenter arrives through onResult.
 */
package com.dg.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.FileUpload;
import com.dg.entiy.BaseModel;
import com.dg.presenter.SupplementContractPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The annotation ties this activity to the PermissionsDispatcher library, which links the
 * NeedsPermission, OnShowRationale, OnPermissionDenied and OnNeverAskAgain methods below to one
 * request.
 */
@permissions.dispatcher.RuntimePermissions
public class SupAgreePagerActivity  extends BaseActivity  implements FileUpload.FileUploadView {

    PhotoAdapter adapter;
    FileUpload.FileUploadPresenter presenter;

    private String userName;
    private String userIdCard;
    private String contractId;

    @BindView(R.id. title)
    TextView title;
    @BindView(R.id.list_view)
    GridView list_view;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    /**
     * Paths of chosen photos, in upload order. The grid shows one tile per entry plus the add
     * tile. The picker limit aims at four entries and the upload rejects more than four.
     */
    List<String> selectedImagePaths=new ArrayList<>();
    /**
     * Result of the latest picker call, replaced each time; only its paths are kept.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * All three must be granted before the picker opens.
     */
    protected String[] requiredPermissions = {
            WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA
    };

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.up_supagremmet));
        // A missing extra is shown as the text "null", because String.format prints a null
        // argument that way.
        userName=getIntent().getStringExtra("userName");
        userIdCard=getIntent().getStringExtra("userIdCard");
        contractId=getIntent().getStringExtra("contractId");
        tv_1.setText(String.format("%s",userName));
        tv_2.setText(String.format("%s",userIdCard));

    }

    @Override
    protected int getLayoutId() {
        return R.layout. activity_contractpaper;
    }

    @Override
    protected void initView() {
        super.initView();
        // Not stored; the presenter field is only assigned in onResult.
        new SupplementContractPresenter(this);
        adapter = new PhotoAdapter();
        list_view.setAdapter(adapter);
        ActivityRegistry.add(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.back_icon,R.id.tv_up })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_up:
                // Upload needs between one and four photos. Zero or five paths each stop here with
                // a toast.
                if (selectedImagePaths.size() <= 0) {
                    ToastUtils.showShort(getResources().getString(R.string.noup_paper_contract));
                    return;
                }
                if (selectedImagePaths.size() > 4) {
                    ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                    return;
                }
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < selectedImagePaths.size(); i++) {
                    fileList.add(new File(selectedImagePaths.get(i)));
                }
                // Sends type "1", empty title and content strings, and the files in grid order.
                presenter.uploadFiles(contractId, "1","","", fileList, "");
                break;
        }
    }
    /******************************************************FileUploadView**************************************************/

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showResult(BaseModel baseModel) {
        ToastUtils.showShort(baseModel.getUserMsg());
        ActivityRegistry.finishAll();
    }
    @Override
    public void onResult(FileUpload.FileUploadPresenter presenter) {
        this.presenter=presenter;
    }

    class PhotoAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public PhotoAdapter() {
            inflater = LayoutInflater.from(SupAgreePagerActivity.this);
        }

        /**
         * Example: with two paths the count is 3, so positions 0 and 1 show photos and position 2
         * is the add tile.
         */
        @Override
        public int getCount() {
            // 末尾多一项作为添加图片的入口
            return selectedImagePaths.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return selectedImagePaths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new tile is inflated for every position, so no state from a recycled view carries
            // over.
            view = inflater.inflate(R.layout.layout_item_imgdelete, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_pic);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
            ImageView img_delete = (ImageView) view.findViewById(R.id.img_delete);
            try {
                // For the add tile the position equals the list size, so getItem throws
                // IndexOutOfBoundsException. The empty catch swallows it, and the tile keeps the
                // delete icon's visibility from the layout.
                String path=(String) this.getItem(position);
                if (!TextUtils.isEmpty(path)) {

                    Glide
                            .with(SupAgreePagerActivity.this)
                            .load(new File(path))
                            .into(imageView);
                    img_delete.setVisibility(View.VISIBLE);
                }
            } catch (Throwable t) {
            }
            img_delete.setOnClickListener(v -> removeImage(position, v));

            // Only a tile whose delete icon was not made visible gets the add handler, which is
            // how the add tile is told apart from photo tiles.
            if (img_delete.getVisibility() == View.GONE) {

                imageView.setOnClickListener(v -> onAddImageClicked(v));
            }
            return view;
        }

        /**
         * 根据位置移除图片
         */
        private void removeImage(int position, View v) {
            // Later paths shift down one place. After notifyDataSetChanged every tile is rebuilt
            // with its new position, so the delete handlers stay in step.
            selectedImagePaths.remove(position);
            adapter.notifyDataSetChanged();
        }

        /**
         * 点击添加图片
         */
        private void onAddImageClicked(View v) {
            // Without every permission, the request flow starts and the picker does not open on
            // this tap.
            if (!hasPermissions(SupAgreePagerActivity.this, requiredPermissions)) {
                SupAgreePagerPermissions.withPermissionCheck(SupAgreePagerActivity.this);
            } else {
                if (selectedImagePaths.size() >= 4) {
                    ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                } else {
                    // Only the remaining slots can be picked: with one photo already chosen, up to
                    // three more.
                    int max=4-selectedImagePaths.size();
                    // Request code 188 is matched in onActivityResult.
                    PictureSelector.create(SupAgreePagerActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(max)
                            .compressSavePath(getCompressSavePath())
                            .forResult(188);
                }
            }
        }
    }

    private String getCompressSavePath() {
        // mkdirs returns false when the folder already exists, which is why both branches return
        // the same path.
        String absolutePath = Environment.getExternalStorageDirectory() + "/conLuban/image/";
        File file = new File(absolutePath);
        if (file.mkdirs()) {
            return absolutePath;
        }
        return absolutePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // New paths are appended to the ones already chosen, and empty ones are
                    // skipped.
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        String select = selectedMedia.get(i).getPath();
                        if (!TextUtils.isEmpty(select)) {
                            selectedImagePaths.add(select);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Stops at the first permission not granted. An empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    /**
     * 获取权限
     */
    @permissions.dispatcher.OnShowRationale({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA})
    void showRationaleDialog(final permissions.dispatcher.PermissionRequest request) {
        // Confirm continues the pending request; cancel abandons it.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, which) -> onRationalePositiveClicked(request, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onRationaleNegativeClicked(request, dialog, which))
                .show();
    }

    private static void onRationalePositiveClicked(permissions.dispatcher.PermissionRequest request, DialogInterface dialog, int which) {
        request.proceed();
    }

    private static void onRationaleNegativeClicked(permissions.dispatcher.PermissionRequest request, DialogInterface dialog, int which) {
        request.cancel();
    }

    /**
     * Granting does nothing further here; the picker opens on the next tap of the add tile.
     */
    @permissions.dispatcher.NeedsPermission({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA})
    void onPermissionGranted() {
    }

    /**
     * Denial and never-ask-again both lead to the same settings dialog.
     */
    @permissions.dispatcher.OnPermissionDenied({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA})
    void onPermissionDenied() {
        showSettingsDialog();
    }

    @permissions.dispatcher.OnNeverAskAgain({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA})
    void onPermissionNeverAskAgain() {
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
        // Not cancelable, so the user must either leave this screen through cancel or go to
        // settings.
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page in system settings.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to SupAgreePagerPermissions so the permission flow can reach the
        // matching annotated method.
        SupAgreePagerPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }


}
