/*
 * Lets the user pick two pictures from the gallery and previews each in its own ImageView. line_1
 * and line_2 each open a one-image PictureSelector with its own request code. onActivityResult
 * uses that code to decide which path field and which ImageView receive the compressed file. The
 * activity is passed to ContractTemplatePresenter as the callback. It keeps the object handed back
 * through onResult, shows errors as toasts, and closes itself after onBaseLoaded reports success.
 */
package com.dg.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.FormSubmitContract;
import com.dg.entiy.BaseModel;
import com.dg.presenter.ContractTemplatePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 委托授权设置界面
 */

public class ContractSetActivity extends BaseActivity implements FormSubmitContract.FormSubmitPresenter{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_pic_1)
    ImageView iv_pic_1;
    @BindView(R.id.iv_pic_2)
    ImageView iv_pic_2;
    /**
     * Holds the object passed to onResult; it stays null until that callback runs.
     */
    FormSubmitContract.FormSubmitView presenter;

    /**
     * Compressed file path of the first slot's picture; stays empty until a pick for that slot
     * succeeds, and a cancelled pick keeps the earlier value.
     */
    String pic1Path = "";
    String pic2Path = "";
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_contractset;
    }

    @OnClick({R.id.back_icon, R.id.line_1, R.id.tv_login, R.id.line_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                // Request code 188 marks a first-slot pick and 909 a second-slot pick, and
                // onActivityResult switches on it. enableCrop is set twice in this chain; the
                // later false is the value left in effect, so no crop screen opens.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)
                        .compress(true)
                        .cropCompressQuality(80)// 裁剪压缩质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .isDragFrame(true)
                        .scaleEnabled(true)
                        .maxSelectNum(1)//最大图片数量
                        .enableCrop(false)// 是否裁剪
                        .compressSavePath(getImageSavePath())
                        .forResult(188);
                break;
            case R.id.line_2:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)
                        .compress(true)
                        .cropCompressQuality(80)// 裁剪压缩质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .isDragFrame(true)
                        .scaleEnabled(true)
                        .enableCrop(false)// 是否裁剪
                        .maxSelectNum(1)//最大图片数量
                        .compressSavePath(getImageSavePath())
                        .forResult(909);
                break;
        }
    }


    @Override
    protected void initView() {
        super.initView();
        // The presenter instance is not kept here; the activity only holds what comes back through
        // onResult.
        new ContractTemplatePresenter(this);
    }

    @Override
    protected void initListeners() {
        title.setText("委托授权");
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onBaseLoaded(BaseModel model) {
        // A successful submit ends the screen, returning to whatever activity started it.
        ToastUtils.showShort("设置成功");
        finish();
    }

    @Override
    public void onResult(FormSubmitContract.FormSubmitView presenter) {
        this.presenter = presenter;
    }

    private String getImageSavePath() {
        // The path is returned even when mkdirs gives false, which happens both when the folder
        // already exists and when it cannot be made.
        String path = Environment.getExternalStorageDirectory() + "/contract/image/";
        File saveRootDir = new File(path);
        if (!saveRootDir.mkdirs()) {

        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed picks are handled; backing out of the gallery leaves both slots
        // unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    pic1Path = selectedMedia.get(0).getCompressPath();
                    Bitmap bitmap = BitmapFactory.decodeFile(pic1Path);
                    iv_pic_1.setImageBitmap(bitmap);
                    break;
                case 909:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    pic2Path = selectedMedia.get(0).getCompressPath();
                    Bitmap bitmap2 = BitmapFactory.decodeFile(pic2Path);
                    iv_pic_2.setImageBitmap(bitmap2);
                    break;
            }
        }
    }
}
