/*
 * Lets the user file a complaint: choose one reason, attach up to four compressed gallery images,
 * add a remark and submit. The presenter arrives through onResult, and initListeners asks it for
 * the reason list, which comes back in showComPlainList. Tapping a reason selects only that row
 * and stores its index as reasonId. The image grid shows imagePaths plus a trailing add cell, and
 * picker results append compressed paths to that list. Opening the picker first checks runtime
 * permissions; the annotated callbacks show a rationale dialog or a settings dialog. Submitting
 * requires a reason and sends Files built from imagePaths.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.adapter.ComplainSelectAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.ComPlain;
import com.dg.presenter.ComplainPresenter;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ComPlainModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

@RuntimePermissions
public class ComplaintActivity extends BaseActivity implements ComPlain.ComPlainView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.test_recyclerView)
    RecyclerView recyclerView;
    ComPlain.ComPlainPresenter presenter;
    ComplainSelectAdapter adapter;
    @BindView(R.id.list_view)
    GridView list_view;
    ComplaintActivity.ImageGridAdapter pictureAdapter;
    @BindView(R.id.tv_remark)
    EditText tv_remark;
    // 压缩后图片路径列表
    List<String> imagePaths = new ArrayList<>();
    private String userId;
    private String teamId;
    /**
     * Stays null until a reason row is tapped, and submit is refused while it is empty.
     */
    private String reasonId;
    /**
     * Replaced by each picker result; only the compressed paths taken from it are kept, in
     * imagePaths.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    //  相关权限
    protected String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.complaint));
        userId = getIntent().getStringExtra("userId");
        teamId = getIntent().getStringExtra("teamId");
        // Uses the presenter delivered through onResult; the reason rows come back asynchronously
        // in showComPlainList.
        presenter.loadComPlainForm();
    }

    @OnClick({R.id.back_icon, R.id.tv_submint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_submint:
                // TextUtils.isEmpty is true for both null and "", so a screen where no reason was
                // tapped stops here with a toast.
                if (TextUtils.isEmpty(reasonId)) {
                    ToastUtils.showShort(getResources().getString(R.string.complaintreson));
                    return;
                }
                // The remark is optional and is sent trimmed, possibly empty.
                String remark = tv_remark.getText().toString().trim();

                // Each stored path becomes a File in the same order; with no images the list is
                // empty and the complaint is still sent.
                List<File> files = new ArrayList<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    files.add(new File(imagePaths.get(i)));
                }
                presenter.submitComPlain(userId, reasonId, teamId, files, remark);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        new ComplainPresenter(this);
        // Starts with no rows; showComPlainList fills it once the presenter returns the reasons.
        adapter = new ComplainSelectAdapter(R.layout.item_compain, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        pictureAdapter = new ComplaintActivity.ImageGridAdapter();
        list_view.setAdapter(pictureAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is read first, because its index becomes reasonId after the
                // flags are reset.
                ComPlainModel item = (ComPlainModel) ComplaintActivity.this.adapter.getItem(position);
                // Every flag is cleared before the tapped row is set, so at most one reason is
                // marked selected at a time.
                for (int i = 0; i < ComplaintActivity.this.adapter.getData().size(); i++) {
                    ComplaintActivity.this.adapter.getData().get(i).setSelect(false);
                }
                ComplaintActivity.this.adapter.getData().get(position).setSelect(true);
                // Stores the item's index as text, for example an index of 3 becomes "3".
                reasonId = item.getIndex() + "";
                // A full refresh redraws both the previously selected row and the newly selected
                // row.
                ComplaintActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showResult(BaseModel msg) {
        ToastUtils.showShort(msg.getUserMsg());
        finish();
    }

    @Override
    public void showComPlainList(List<ComPlainModel> msg) {
        // Replaces all rows with the reasons returned by the presenter.
        adapter.setList(msg);
    }

    @Override
    public void onResult(ComPlain.ComPlainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Grid adapter with one cell per stored image and one trailing add cell.
     */
    class ImageGridAdapter extends BaseAdapter {
        // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        private LayoutInflater inflater = LayoutInflater.from(ComplaintActivity.this);

        @Override
        public int getCount() {
            // For example, two images give three cells, and position 2 is the add cell.
            return imagePaths.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call, so no state carries over from a recycled view.
            View view = inflater.inflate(R.layout.layout_item_imgdelete, null);

            // 找到布局文件里面的控件
            ImageView iv = (ImageView) view.findViewById(R.id.img_pic);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
            ImageView delete = (ImageView) view.findViewById(R.id.img_delete);
            // 赋值；最后一格没有图片，getItem 越界后保持为添加按钮
            try {
                String path = (String) getItem(position);
                Glide.with(ComplaintActivity.this).load(new File(path)).into(iv);
                // The delete icon's visibility also works as the "has an image" flag that is
                // checked below.
                delete.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
            }
            // The lambda captures this cell's position, so tapping delete removes exactly that
            // image.
            delete.setOnClickListener(v -> removeImage(position, v));
            // Only a cell whose image failed to load, meaning the trailing add cell, gets the tap
            // that opens the picker.
            if (delete.getVisibility() == View.GONE) {
                iv.setOnClickListener(v -> pickImages(v));
            }
            return view;
        }

        private void removeImage(int position, View view) {
            // Removes by index; the refresh rebuilds every cell, so later positions move down by
            // one.
            imagePaths.remove(position);
            pictureAdapter.notifyDataSetChanged();
        }

        private void pickImages(View view) {
            // Without every permission, this triggers the permission request and returns; the user
            // taps again after granting, because onPermissionGranted does nothing.
            if (!hasPermissions(ComplaintActivity.this, requiredPermissions)) {
                ComplaintPermissions.withPermissionCheck(ComplaintActivity.this);
                return;
            }
            // Four images is the cap; at four, a toast explains the limit and the picker does not
            // open.
            if (imagePaths.size() >= 4) {
                ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                return;
            }
            // Example: with 1 image stored, count is 3, so the gallery allows at most three more
            // selections.
            int count = 4 - imagePaths.size();
            // The result comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST, and
            // compressed copies are written to getCompressDir().
            PictureSelector.create(ComplaintActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(count)
                    .compressSavePath(getCompressDir())
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    private String getCompressDir() {
        // Creates a fixed folder under the external storage root; mkdirs has no effect if the
        // folder already exists, and its result is ignored.
        String path = Environment.getExternalStorageDirectory() + "/conLubancm/image/";
        new File(path).mkdirs();
        return path;
    }

    @NeedsPermission({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onPermissionGranted() {
    }

    /**
     * Returns false at the first permission not granted; returns true only if all of them are
     * granted, including the empty-array case.
     */
    public static boolean hasPermissions(Context context, String[] permission) {
        for (String perm : permission) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @OnShowRationale({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void showRationale(final PermissionRequest request) {
        // Gives the user the choice to let the pending request continue or to cancel it.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, which) -> onRationalePositive(request, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onRationaleNegative(request, dialog, which))
                .show();
    }

    private static void onRationalePositive(final PermissionRequest request, DialogInterface dialog, int which) {
        // proceed shows the system permission prompt; cancel in the helper below ends the request
        // without asking.
        request.proceed();
    }

    private static void onRationaleNegative(final PermissionRequest request, DialogInterface dialog, int which) {
        request.cancel();
    }

    //    拒绝权限
    @OnPermissionDenied({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onPermissionDenied() {

        // Denial and "never ask again" lead to the same dialog, which offers the app settings
        // page.
        showSettingsDialog();
    }

    //    总是拒绝
    @OnNeverAskAgain({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onNeverAskAgain() {
        showSettingsDialog();
    }

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintActivity.this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        // Cancel closes the whole complaint screen, because images cannot be picked without the
        // permissions.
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
        // The dialog cannot be dismissed by tapping outside it or pressing back, so the user must
        // choose one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings() {
        // Opens this app's page in system settings, where the permissions can be granted by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the ComplaintPermissions helper so that it can run the matching
        // annotated callback.
        ComplaintPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //  图片选择结果
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    //  使用压缩后的图片路径
                    for (int h = 0; h < selectedMedia.size(); h++) {
                        LocalMedia media = selectedMedia.get(h);
                        String path = media.getCompressPath();
                        // Items with no compressed path are skipped, so only compressed copies are
                        // ever uploaded.
                        if (!TextUtils.isEmpty(path)) {
                            // New paths are appended: 1 existing image plus 2 picked gives 3 cells
                            // with images and then the add cell.
                            imagePaths.add(path);
                        }
                    }
                    pictureAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
