/*
 * Guides the user through capturing both sides of an identity card, reading their text, and
 * passing the results to the next screen. A click on a picture area first checks for a stored face
 * token and for camera and storage permissions, then offers camera or gallery. onActivityResult
 * receives the image under request code 1, 2, 5 or 6, shows a 200 by 200 sampled preview and calls
 * showIdCard on the stored presenter with the key "front" or "back". Recognition results come back
 * through onSfzLoaded, onIdbackLoaded or onError, which fill or clear the fields and the hint
 * layouts. The login button starts disabled and is enabled only by a recognised back side; it
 * packs every field and both files into an AddAppUserModel for InfoSurerActivity.
 */
package com.dg.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.base.BaseCompressListener;
import com.dg.base.BaseJsonCallback;
import com.dg.camer.camera.CameraActivity;
import com.dg.contract.IdCardContract;
import com.dg.dialog.DialogHelper;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.FaceTokernModel;
import com.dg.entiy.IdbackModel;
import com.dg.entiy.SfzModel;
import com.dg.presenter.IdCardOcrPresenter;
import com.dg.utils.HttpUtils;
import com.dg.utils.ImageUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission annotations on the methods below are driven through IdCardPermissions:
 * withPermissionCheck starts a request and onRequestPermissionsResult passes the answer back.
 */
@RuntimePermissions
public class IdCardActivity extends BaseActivity implements IdCardContract.IdCardPresenter {

    //身份证正面
    @BindView(R.id.iv_1)
    ImageView frontImageView;

    //身份证反面
    @BindView(R.id.iv_2)
    ImageView backImageView;

    //姓名
    private String userName;

    //证件号码
    private String idNumber;

    //民族
    private String nation;

    //性别
    private String sex;

    //地址
    private String address;

    //生日
    private String birthDate;

    //证件签发机关
    private String issuingAuthority;

    //证件有效期
    private String validPeriod;

    // 身份证图片
    private File frontFile, backFile;

    //登录按钮
    @BindView(R.id.tv_login)
    TextView loginButton;

    @BindView(R.id.title)
    TextView title;

    //正面提示布局
    @BindView(R.id.tv_1)
    LinearLayout frontTipsLayout;

    //反面提示布局
    @BindView(R.id.tv_2)
    LinearLayout backTipsLayout;

    @BindView(R.id.tv_zt)
    TextView tipsText;

    /**
     * Set only in onResult. The showIdCard calls in onActivityResult need it to be non-null by the
     * time an image comes back.
     */
    IdCardContract.IdCardView presenter;

    //身份证图片路径
    String frontImagePath, backImagePath;

    //手机号码
    private String userPhone;

    /**
     * hasPermissions checks all three together. The annotated permission methods below list the
     * same three, so a change here should be made there too.
     */
    protected String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA

    };

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.idcard_title));
        // Null if the starting intent has no "userPhone" extra. It is copied unchanged into
        // AddAppUserModel on login.
        userPhone = getIntent().getStringExtra("userPhone");

    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with ActivityRegistry.remove in onDestroy.
        ActivityRegistry.add(this);

        //初始化证件
        new IdCardOcrPresenter(this);

        // Html.fromHtml renders the markup in the resource string, so the hint can carry styled
        // text.
        tipsText.setText(Html.fromHtml(getResources().getString(R.string.idcard_tips_desc)));

        //登录按钮禁用状态
        loginButton.setEnabled(false);
        // The selected state mirrors the enabled state; onIdbackLoaded sets both to true.
        loginButton.setSelected(false);
    }

    /**
     * 检测对应权限是否授权
     *
     * @param context
     * @param permissions 权限
     * @return true 已经授权 false 为授权
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // Returns false at the first permission that is not granted. An empty array returns true.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and leaves the previous images and recognised
        // fields as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            //选择正面照片
            if (requestCode == 1) {
                // The image from the camera is compressed first. The preview and recognition then
                // use the camera path in frontImagePath, not the compressed file, and onSfzLoaded
                // later builds frontFile from that same path.
                frontImagePath = CameraActivity.getImagePath(data);
                compressImage(frontImagePath).setCompressListener(new BaseCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        //上传选择的图片
                        Bitmap bitmap = ImageUtils.decodeSampledBitmap(frontImagePath, 200, 200);
                        frontImageView.setImageBitmap(bitmap);
                        // "front" and "back" are the keys onError tells apart.
                        presenter.showIdCard("front", frontImagePath);
                    }
                }).launch();
            }
            //选择反面照片
            else if (requestCode == 2) {
                // For the back side the preview and recognition use the compressed file.
                // backImagePath keeps the camera path, and onIdbackLoaded builds backFile from it.
                backImagePath = CameraActivity.getImagePath(data);
                compressImage(backImagePath).setCompressListener(new BaseCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        //上传选择的图片
                        Bitmap bitmap = ImageUtils.decodeSampledBitmap(file.getPath(), 200, 200);
                        backImageView.setImageBitmap(bitmap);
                        presenter.showIdCard("back", file.getPath());
                    }
                }).launch();
            } else if (requestCode == 5) {
                // Only the first selection is read. A pick that was not compressed uses its
                // original path.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                frontImagePath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
                frontImageView.setImageBitmap(ImageUtils.decodeSampledBitmap(frontImagePath, 200, 200));
                presenter.showIdCard("front", frontImagePath);
            } else if (requestCode == 6) {
                // Same as request 5 but for the back side. The picker is opened with
                // maxSelectNum(1), so only one item is expected here.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                backImagePath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
                backImageView.setImageBitmap(ImageUtils.decodeSampledBitmap(backImagePath, 200, 200));
                presenter.showIdCard("back", backImagePath);
            }
        }
    }

    /**
     * 压缩单张图片
     */
    public top.zibin.luban.Luban.Builder compressImage(String imagePath) {
        // Returns only the builder. The caller must set a listener and call launch, as
        // onActivityResult does. ignoreBy(100) leaves files of 100 KB or less uncompressed, and
        // the filter skips paths that isValidImage rejects.
        return top.zibin.luban.Luban.with(this).load(imagePath).ignoreBy(100)
                .filter((top.zibin.luban.CompressionPredicate) s -> isValidImage(s));
    }

    private static boolean isValidImage(String url) {
        // Rejects null or empty paths and any path ending in ".gif" in any case, for example
        // "A.GIF".
        return !TextUtils.isEmpty(url) && !url.toLowerCase().endsWith(".gif");
    }


    /**
     * 格式化生日
     */
    public String formatBirthDate(String birthDate) {
        // Expects at least eight leading digits: "19900115" becomes "1990年01月15日". Shorter input
        // throws inside the try and gives "". For example, onSfzLoaded turns a null value into
        // "null", and substring(4, 6) then fails.
        try {
            return birthDate.substring(0, 4) + "年" + birthDate.substring(4, 6) + "月" + birthDate.substring(6, 8) + "日";
        } catch (Throwable e) {

        }
        return "";
    }

    /**
     * 格式化有效时间
     */
    public String formatValidPeriod(String validPeriod1, String validPeriod2) {
        // Both dates need at least eight characters, unless the second contains "长期". For example,
        // "20150101" and "20350101" give "2015.01.01-2035.01.01", and "20150101" and "长期" give
        // "2015.01.01-长期". Any other input gives "". The only caller passes non-null strings.
        if (validPeriod1.length() >= 8 && (validPeriod2.length() >= 8 || validPeriod2.contains("长期"))) {
            if (validPeriod2.contains("长期")) {
                return validPeriod1.substring(0, 4) + "." + validPeriod1.substring(4, 6) + "." + validPeriod1.substring(6, 8) + "-长期";
            }


            return validPeriod1.substring(0, 4) + "." + validPeriod1.substring(4, 6) + "." + validPeriod1.substring(6, 8) + "-" +
                    validPeriod2.substring(0, 4) + "." + validPeriod2.substring(4, 6) + "." + validPeriod2.substring(6, 8);
        }
        return "";
    }

    @OnClick({R.id.tv_3, R.id.tv_login, R.id.tv_4, R.id.line_1, R.id.line_2, R.id.back_icon})
    public void onViewClicked(View view) {
        // This gate covers every bound view except the back icon. Without a stored "facetoken",
        // a click only starts fetching the token and returns.
        if (view.getId() == R.id.back_icon) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("facetoken"))) {
            // The token arrives through a callback, so this click never goes on to open a picker.
            // A later click passes the gate once the token is stored.
            fetchFaceToken();
            ToastUtils.showShort("身份证识别初始化中,请2秒后再次点击");
            return;
        }
        switch (view.getId()) {
            //选择身份证正面图片
            case R.id.tv_3:
            case R.id.line_1:
                // Records which side was asked for. When permissions are missing,
                // onCameraPermissionGranted runs later and reads this value to choose the front or
                // back picker.
                sourceType = "1";
                if (!hasPermissions(this, permissions)) {
                    //申请所需要的权限
                    IdCardPermissions.withPermissionCheck(this);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(getResources().getString(R.string.camer_photograph));
                    list.add(getResources().getString(R.string.camer_album));
                    // selectFrontPhoto treats type 0 as the camera and type 1 as the gallery,
                    // which matches the order the two entries are added above.
                    DialogHelper.ListDialog.show(this, list, (path, type) -> selectFrontPhoto(path, type), true);
                }
                break;

            //选择身份证反面图片
            case R.id.tv_4:
            case R.id.line_2:
                sourceType = "2";
                if (!hasPermissions(this, permissions)) {
                    //申请所需要的权限
                    IdCardPermissions.withPermissionCheck(this);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(getResources().getString(R.string.camer_photograph));
                    list.add(getResources().getString(R.string.camer_album));
                    DialogHelper.ListDialog.show(this, list, (path, type) -> selectBackPhoto(path, type), true);
                }
                break;
            // clearFrontInfo and clearBackInfo set fields to "", so after a failed recognition
            // these checks block the next step. clearBackInfo leaves backFile set, so on the back
            // side it is the empty issuingAuthority that blocks.
            case R.id.tv_login:
                //必填信息不能为空，才能保存进入下一步
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(address) || TextUtils.isEmpty(sex) || TextUtils.isEmpty(nation) || TextUtils.isEmpty(birthDate)) {
                    ToastUtils.showShort("身份证正面模糊,请重新上传!");
                    return;
                }
                //判断反面数据1.是否上传反面 2.判断反面信息是否识别到
                if (backFile == null || TextUtils.isEmpty(issuingAuthority)) {
                    ToastUtils.showShort("身份证反面未上传!");
                    return;
                }
                AddAppUserModel addAppUserModel = new AddAppUserModel();
                //手机号码
                addAppUserModel.setUserPhone(userPhone);
                //姓名
                addAppUserModel.setUserName(userName);
                //性别
                addAppUserModel.setUserSex(sex);
                //有效期
                addAppUserModel.setUserValidCard(validPeriod);
                //出生日期
                addAppUserModel.setUserBirthdayCard(birthDate);
                //发证机构
                addAppUserModel.setUserSignOrg(issuingAuthority);
                //身份证号
                addAppUserModel.setUserIdCard(idNumber);
                //民族
                addAppUserModel.setNation(nation);
                //地址
                addAppUserModel.setAddrDetails(address);
                //身份证——正
                addAppUserModel.setIdCardFrontFile(frontFile);
                //身份证——反
                addAppUserModel.setIdCardBackFile(backFile);
                // The model travels as an intent extra under "item", so AddAppUserModel must be
                // Serializable or Parcelable for putExtra to accept it.
                Intent intent = new Intent(IdCardActivity.this, InfoSurerActivity.class);
                intent.putExtra("item", addAppUserModel);
                startActivity(intent);

                break;


            case R.id.back_icon:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The path argument is not read. Type 1 opens the gallery with result code 5, type 0 opens the
     * camera with code 1, and any other type does nothing. The later enableCrop(false) is the
     * setting in effect, so no crop step is shown. Compressed copies are written to
     * frontCompressDir, and onActivityResult reads them through getCompressPath.
     */
    private void selectFrontPhoto(String path, int type) {
        if (type == 1) {
            //相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .isDragFrame(true)
                    .freeStyleCropEnabled(false)
                    .showCropGrid(false)
                    .scaleEnabled(true)
                    .maxSelectNum(1)
                    .rotateEnabled(false)
                    .compressSavePath(frontCompressDir())
                    .enableCrop(false)// 是否裁剪
                    .forResult(5);
        } else if (type == 0) {
            //拍摄
            CameraActivity.startForResult(this, 1);
        }
    }

    /**
     * Back-side counterpart of selectFrontPhoto: gallery result code 6, camera code 2, and
     * compressed copies in backCompressDir.
     */
    private void selectBackPhoto(String path, int type) {
        if (type == 1) {
            //相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .isDragFrame(true)
                    .freeStyleCropEnabled(false)
                    .showCropGrid(false)
                    .scaleEnabled(true)
                    .maxSelectNum(1)
                    .rotateEnabled(false)
                    .enableCrop(false)// 是否裁剪
                    .compressSavePath(backCompressDir())
                    .forResult(6);
        } else if (type == 0) {
            //拍摄
            CameraActivity.startForResult(this, 2);
        }
    }

    /**
     * 指定自定义图片压缩存放路径
     */
    private String frontCompressDir() {
        // Both branches return the same path, because mkdirs returns false both when the folder
        // already exists and when it cannot be created.
        String directory = Environment.getExternalStorageDirectory() + "/Lubanss/image1/";
        File file = new File(directory);
        if (file.mkdirs()) {
            return directory;
        }
        return directory;
    }

    private String backCompressDir() {
        // A separate folder from the front side, so the two compressed outputs never share a
        // directory.
        String directory = Environment.getExternalStorageDirectory() + "/Lubanss/image2/";
        File file = new File(directory);
        if (file.mkdirs()) {
            return directory;
        }
        return directory;
    }


    /**
     * 清除身份证正面信息
     */
    public void clearFrontInfo() {
        // Uses "" rather than null. TextUtils.isEmpty treats both alike, so the login checks still
        // fail. frontFile and the preview are not touched here.
        userName = "";
        idNumber = "";
        birthDate = "";
        address = "";
        nation = "";
        sex = "";
    }

    /**
     * 清除身份证反面信息
     */
    public void clearBackInfo() {
        // backFile is kept, but the empty issuingAuthority is enough to stop the login step.
        issuingAuthority = "";
        validPeriod = "";
        issuingAuthority = "";
    }

    @Override
    public void onError(String key) {
        // Any key other than "front", including null, is handled as the back side.
        if ("front".equals(key)) {
            frontImageView.setImageBitmap(null);
            clearFrontInfo();
        } else {
            backImageView.setImageBitmap(null);
            clearBackInfo();
        }

    }

    @Override
    public void onSfzLoaded(SfzModel sfzModel) {
        // If the name, ID number, birth, address, ethnicity or sex entry is missing, the hint shows
        // and all front data is cleared.
        if (sfzModel == null || sfzModel.getWords_result() == null || sfzModel.getWords_result().get姓名() == null || sfzModel.getWords_result().get公民身份号码() == null || sfzModel.getWords_result().get出生() == null
                || sfzModel.getWords_result().get住址() == null || sfzModel.getWords_result().get民族() == null || sfzModel.getWords_result().get性别() == null) {
            frontTipsLayout.setVisibility(View.VISIBLE);
            clearFrontInfo();
            return;
        }
        // frontImagePath is the same path that was sent for recognition in onActivityResult,
        // whether it came from the camera or the gallery.
        frontFile = new File(frontImagePath);
        //姓名
        this.userName = sfzModel.getWords_result().get姓名().getWords();
        //身份证号
        this.idNumber = sfzModel.getWords_result().get公民身份号码().getWords();
        //生日
        this.birthDate = formatBirthDate(sfzModel.getWords_result().get出生().getWords() + "");
        //地址
        this.address = sfzModel.getWords_result().get住址().getWords();
        //民族
        nation = sfzModel.getWords_result().get民族().getWords();
        //性别
        this.sex = sfzModel.getWords_result().get性别().getWords();

        //关键字段验证
        if (TextUtils.isEmpty(this.userName) || TextUtils.isEmpty(this.idNumber) ||
                TextUtils.isEmpty(this.address) || TextUtils.isEmpty(this.sex) || TextUtils.isEmpty(nation) || TextUtils.isEmpty(this.birthDate)) {
            frontTipsLayout.setVisibility(View.VISIBLE);
        } else {
            //隐藏步骤提示
            frontTipsLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onIdbackLoaded(IdbackModel idbackModel) {
        // The issuing authority and the issue date are required. A missing expiry entry gives an
        // empty period.
        if (idbackModel != null && idbackModel.getWords_result() != null && idbackModel.getWords_result().get签发机关() != null && idbackModel.getWords_result().get签发日期() != null &&
                !TextUtils.isEmpty(idbackModel.getWords_result().get签发机关().getWords())) {
            // The only place that enables the login button. The front fields are checked again
            // when it is clicked.
            loginButton.setEnabled(true);
            loginButton.setSelected(true);
            backFile = new File(backImagePath);
            //签发机关
            this.issuingAuthority = idbackModel.getWords_result().get签发机关().getWords() + "";
            //有效日期
            this.validPeriod = formatValidPeriod(idbackModel.getWords_result().get签发日期().getWords() + "",
                    idbackModel.getWords_result().get失效日期() == null ? "" : idbackModel.getWords_result().get失效日期().getWords() + "");
            backFile = new File(backImagePath);
            //签发机关
            this.issuingAuthority = idbackModel.getWords_result().get签发机关().getWords() + "";

            //隐藏步骤提示
            backTipsLayout.setVisibility(View.INVISIBLE);
        } else {
            // The hint shows and the back fields are cleared. The login button keeps whatever
            // state it already had.
            backTipsLayout.setVisibility(View.VISIBLE);
            clearBackInfo();
        }
    }


    @Override
    public void onResult(IdCardContract.IdCardView view) {
        // This is the object on which showIdCard is called for every chosen image.
        this.presenter = view;
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, matching the add in initView.
        ActivityRegistry.remove(this);
        super.onDestroy();
    }


    /**
     * 当前选择的证件面：1 正面，2 反面
     */
    String sourceType = "";

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onCameraPermissionGranted() {
        // Opens a dialog only for "1" or "2". If sourceType is still "", nothing opens.
        if (sourceType.equals("1")) {
            List<String> list = new ArrayList<>();
            list.add(getResources().getString(R.string.camer_photograph));
            list.add(getResources().getString(R.string.camer_album));
            DialogHelper.ListDialog.show(this, list, (path, type) -> openFrontPhotoPicker(path, type), true);
        } else if (sourceType.equals("2")) {
            List<String> list = new ArrayList<>();
            list.add(getResources().getString(R.string.camer_photograph));
            list.add(getResources().getString(R.string.camer_album));
            DialogHelper.ListDialog.show(this, list, (path, type) -> openBackPhotoPicker(path, type), true);
        }

    }

    /**
     * Same choices and result codes as selectFrontPhoto, reached after the permission request
     * succeeds.
     */
    private void openFrontPhotoPicker(String path, int type) {
        if (type == 1) {
            //相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .isDragFrame(true)
                    .freeStyleCropEnabled(false)
                    .showCropGrid(false)
                    .scaleEnabled(true)
                    .maxSelectNum(1)
                    .rotateEnabled(false)
                    .compressSavePath(frontCompressDir())
                    .enableCrop(false)// 是否裁剪
                    .forResult(5);
        } else if (type == 0) {
            //拍摄
            CameraActivity.startForResult(this, 1);
        }
    }

    /**
     * Same choices and result codes as selectBackPhoto, reached after the permission request
     * succeeds.
     */
    private void openBackPhotoPicker(String path, int type) {
        if (type == 1) {
            //相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .isDragFrame(true)
                    .freeStyleCropEnabled(false)
                    .showCropGrid(false)
                    .scaleEnabled(true)
                    .maxSelectNum(1)
                    .rotateEnabled(false)
                    .enableCrop(false)// 是否裁剪
                    .compressSavePath(backCompressDir())
                    .forResult(6);
        } else if (type == 0) {
            //拍摄
            CameraActivity.startForResult(this, 2);
        }
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onPermissionDenied() {
        // Denial and "never ask again" both end in the same dialog, which closes the activity on
        // cancel.
        showPermissionSettingsDialog();
    }


    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void showRationaleDialog(final PermissionRequest request) {
        // Confirm calls proceed, which asks the system again. Cancel calls cancel, which leads to
        // onPermissionDenied.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, which) -> proceedPermission(request, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> cancelPermission(request, dialog, which))
                .show();


    }

    private static void proceedPermission(PermissionRequest request, DialogInterface dialog, int which) {
        request.proceed();
    }

    private static void cancelPermission(PermissionRequest request, DialogInterface dialog, int which) {
        request.cancel();
    }

    private void showPermissionSettingsDialog() {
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
        // The dialog cannot be dismissed with back or an outside tap, so the user must choose
        // between leaving the screen and opening settings.
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the settings screen at this app's own detail page. This
        // activity stays open, so after returning the user must click again to retry.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    //用户拒绝权限并选择了不再询问
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onPermissionNeverAskAgain() {
        showPermissionSettingsDialog();
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, none of the annotated permission methods would be called.
        IdCardPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * 获取FaceToken
     */
    public void fetchFaceToken() {
        // Sends a client-credentials token request as a form post. Only a non-empty access token
        // is stored under "facetoken", the key onViewClicked checks. A failed request stores
        // nothing, so the next click tries again.
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "client_credentials");
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        HttpUtils.postForm("https://aip.baidubce.com/oauth/2.0/token", params, new BaseJsonCallback() {

            @Override
            public void SuccessResponse(Object response, Gson gson) {
                // The whole response is converted to a string and parsed as FaceTokernModel. A
                // body without access_token leaves the stored key unchanged.
                FaceTokernModel faceTokernModel = gson.fromJson(response.toString(), FaceTokernModel.class);
                if (!TextUtils.isEmpty(faceTokernModel.getAccess_token())) {
                    SPUtils.getInstance().put("facetoken", faceTokernModel.getAccess_token());
                }
            }

            @Override
            public void FailResponse(String json) {

            }


        });
    }
}
