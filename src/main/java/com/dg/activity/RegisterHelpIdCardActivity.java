/*
 * Runs the identity-card step of registration: the user supplies a front and a back photo of the
 * card, each photo goes to an OCR presenter, and the recognised fields are kept in this activity's
 * string fields until the next button forwards them. A click opens a camera-or-gallery choice, and
 * onActivityResult sends request codes 1 and 5 to the front side and 2 and 6 to the back,
 * compressing camera shots with Luban first. The callbacks onSfzLoaded, onIdbackLoaded and onError
 * take the OCR outcome, fill or clear the fields and toggle the warning layouts. A token stored
 * under "facetoken" in SPUtils must exist before any pick is allowed, and separate helpers handle
 * runtime permissions and face-engine activation, recording the outcome under "isActiveEngine".
 */
package com.dg.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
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
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证
 */

public class RegisterHelpIdCardActivity extends BaseActivity implements IdCardContract.IdCardPresenter {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_face_back;
    /**
     * tv_1 is a layout shown while the front-side read is missing or incomplete and hidden after a
     * full read; tv_2 does the same for the back side.
     */
    @BindView(R.id.tv_1)
    LinearLayout tv_1;
    @BindView(R.id.tv_2)
    LinearLayout tv_2;
    /**
     * The next button; it starts disabled and onIdbackLoaded enables it after a usable back-side
     * read.
     */
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_zt)
    TextView tv_zt;
    /**
     * Null until onResult runs, and onActivityResult calls showIdCard on it.
     */
    IdCardContract.IdCardView presenter;
    /**
     * Created from the image paths only after OCR of that side succeeds; backFile is one of the
     * conditions the next button checks.
     */
    private File frontFile;
    private File backFile;
    private static final int REQUEST_CODE_UNUSED=1;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 0;
    /**
     * Default permission set; onCreate replaces it when both the device and the target SDK are
     * above Android 9.
     */
    protected String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Added to the permission set by onCreate and matched by findDeniedPermissions, which can
     * leave it out of requests.
     */
    private static String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    /**
     * Paths of the latest picked or captured images; the OCR callbacks build frontFile and
     * backFile from them, so each path is set before showIdCard is called.
     */
    String frontImagePath = "";
    String backImagePath = "";
    /**
     * The recognised fields below start empty and are reset to empty by clearFrontFields and
     * clearBackFields; the next button requires all front fields and signOrg.
     */
    private String nation = "";//民族
    private String userPhone = "";
    private String userName = "";
    private String idNumber = "";
    private String address = "";
    private String sex = "";
    private String birthday ="";
    private String signOrg = "";
    private String validDate = "";



    /**
     * While false, findDeniedPermissions leaves the background-location permission out of the
     * request list.
     */
    private boolean backgroundLocationAllowed = false;
    /**
     * Set to false when a permission request comes back with any denial.
     */
    private boolean permissionsGranted = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (getApplicationContext().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.P) {
                permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        BACKGROUND_LOCATION_PERMISSION};
            }
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("身份识别");
        // A static setting on the dialog helper, so it also applies to any dialog the helper shows
        // afterwards.
        DialogHelper.DialogConfig.width=2;
        // Null when the starting intent carries no "userPhone" extra; it is passed into the model
        // as is.
        userPhone = getIntent().getStringExtra("userPhone");

    }

    @Override
    protected void initView() {
        super.initView();
        // Undone in onDestroy.
        ActivityRegistry.add(this);
        new IdCardOcrPresenter(this);
        tv_zt.setText(Html.fromHtml("拍摄时确保身份证<font color='#FF0000'>边框完整，字体清晰，亮度均匀；</font>"));
        // Stays disabled and unselected until onIdbackLoaded accepts a back-side result.
        tv_login.setEnabled(false);
        tv_login.setSelected(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard;
    }

    @OnClick({R.id.back_icon, R.id.line_1, R.id.tv_3,R.id.tv_login, R.id.line_2, R.id.tv_4})
    public void onViewClicked(View view) {
        // Every click except the back icon stops here while the value stored under "facetoken"
        // is empty. The token request is asynchronous, so the user has to tap again, and each
        // blocked tap sends another request.
        if (view.getId() != R.id.back_icon && TextUtils.isEmpty(SPUtils.getInstance().getString("facetoken"))){
           fetchFaceToken();
            ToastUtils.showShort("身份证识别初始化中,请2秒后再次点击");
            return;
        }
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:  //正面
            case R.id.tv_3:  //正面
                // Both choices go to the same callback, and pickFrontImage reads type 0 as camera
                // and type 1 as gallery.
                List<String> listItem = new ArrayList<>();
                listItem.add("直接拍照");
                listItem.add("相册获取");
                DialogHelper.ListDialog.show(this, listItem,
                        (path, type) -> pickFrontImage(path,type),true);
                break;
            case R.id.line_2: //反面
            case R.id.tv_4: //反面
                List<String> listItemBack = new ArrayList<>();
                listItemBack.add("直接拍照");
                listItemBack.add("相册获取");
                DialogHelper.ListDialog.show(this, listItemBack,
                        (path, type) -> pickBackImage(path,type),true);
                break;
            case R.id.tv_login:  //下一步
                // validDate is not checked here, so a back side without a readable expiry date
                // still passes.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(address)
                        || TextUtils.isEmpty(sex) || TextUtils.isEmpty(nation)|| TextUtils.isEmpty(birthday)
                ) {
                    ToastUtils.showShort("身份证正面模糊,请重新上传!");
                    return;
                }
                // A failed back re-read clears signOrg but leaves backFile, so the signOrg check
                // is what rejects that case.
                if (backFile == null || TextUtils.isEmpty(signOrg)) {
                    ToastUtils.showShort("身份证反面未上传!");
                    return;
                }

                // Carries both image files, so the next screen gets the front and back images
                // together with the text fields.
                AddAppUserModel item = new AddAppUserModel();
                item.setUserPhone(userPhone);
                item.setUserName(userName);
                item.setUserSex(sex);
                item.setUserValidCard(validDate);
                item.setUserBirthdayCard(birthday);
                item.setUserSignOrg(signOrg);
                item.setUserIdCard(idNumber);
                item.setNation(nation);
                item.setAddrDetails(address);
                item.setIdCardFrontFile(frontFile);
                item.setIdCardBackFile(backFile);
                Intent intent = new Intent(this, RegisterHelpInfoSurerActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
                break;
         }
    }
    /**
     * Type 1 opens a single-image gallery whose result returns under request code 5; type 0 starts
     * CameraActivity under request code 1; any other type does nothing.
     */
    private void pickFrontImage(String path,int type){
        if (type == 1){
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .minimumCompressSize(100)
                    .isDragFrame(true) // 拖动框
                    .freeStyleCropEnabled(false) // 裁剪框是否可拖拽
                    .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .scaleEnabled(true) // 裁剪是否可放大缩小图片
                    .maxSelectNum(1)// 最大图片选择数量
                    .rotateEnabled(false)
                    .compressSavePath(getFrontSavePath())  // 压缩图片保存地址
                    .enableCrop(false)// 是否裁剪
                    .forResult(5);
        }else if (type == 0){
            CameraActivity.startForResult(this,1);
        }
    }
    /**
     * Back-side counterpart of pickFrontImage, using request codes 6 (gallery) and 2 (camera) and
     * its own save directory.
     */
    private void pickBackImage(String path,int type){
        if (type == 1){
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .minimumCompressSize(100)
                    .isDragFrame(true) // 拖动框
                    .freeStyleCropEnabled(false) // 裁剪框是否可拖拽
                    .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .scaleEnabled(true)
                    .maxSelectNum(1)
                    .rotateEnabled(false)
                    .enableCrop(false)// 是否裁剪
                    .compressSavePath(getBackSavePath())  // 压缩图片保存地址
                    .forResult(6);
        }else if (type == 0){
            CameraActivity.startForResult(this,2);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Switches on resultCode, so the request code is only tested inside the RESULT_OK branch.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (null != resultIntent) {
                    if (requestCode == 1) {
                        // Camera shots go through compression first; the preview and recognition
                        // run only in the listener's onSuccess.
                        frontImagePath = CameraActivity.getImagePath(resultIntent);
                        compressImage(frontImagePath).setCompressListener(new BaseCompressListener(){
                            @Override
                            public void onSuccess(File file) {
                                iv_1.setImageBitmap(ImageUtils.decodeBitmap(frontImagePath, 200, 200));
                                presenter.showIdCard("front", frontImagePath);
                            }
                        }).launch();

                    } else if (requestCode == 2) {
                        backImagePath = CameraActivity.getImagePath(resultIntent);
                        compressImage(backImagePath).setCompressListener(new BaseCompressListener(){
                            @Override
                            public void onSuccess(File file) {
                                iv_face_back.setImageBitmap(ImageUtils.decodeBitmap(file.getPath(), 200, 200));
                                presenter.showIdCard("back", file.getPath());
                            }
                        }).launch();
                    }else if (requestCode == 5){
                        List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(resultIntent);
                        // Index 0 is the single pick allowed by maxSelectNum(1). An uncompressed
                        // pick uses its original path.
                        frontImagePath = resultList.get(0).isCompressed()
                                ? resultList.get(0).getCompressPath() : resultList.get(0).getPath();
                        iv_1.setImageBitmap(ImageUtils.decodeBitmap(frontImagePath, 200, 200));
                        presenter.showIdCard("front", frontImagePath);
                    }else if(requestCode == 6){
                        List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(resultIntent);
                        backImagePath = resultList.get(0).isCompressed()
                                ? resultList.get(0).getCompressPath() : resultList.get(0).getPath();
                        iv_face_back.setImageBitmap(ImageUtils.decodeBitmap(backImagePath, 200, 200));
                        presenter.showIdCard("back", backImagePath);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**压缩*/
    /** 开始压缩**/
    public top.zibin.luban.Luban.Builder compressImage(String originPath) {
        // Returns the Luban builder without starting it, so the caller must add a compress
        // listener and call launch(). ignoreBy(100) leaves files under 100 KB uncompressed, and
        // the filter skips empty paths and GIFs.
        return top.zibin.luban.Luban.with(this)
                .load(originPath)
                .ignoreBy(100)
                .filter((top.zibin.luban.CompressionPredicate) s -> isCompressible(s));
    }
    /**
     * Example: "a.JPG" gives true, "b.GIF" gives false because the path is lower-cased first, and
     * "" gives false.
     */
    private static boolean isCompressible(String imageSourcePath) {
        if (TextUtils.isEmpty(imageSourcePath)) {
            return false;
        } else {
            return !imageSourcePath.toLowerCase().endsWith(".gif");
        }
    }

    /*日期格式化*/
    public String formatBirthday(String Birthday) {
        // Expects at least eight digits as yyyyMMdd: "19900101" becomes "1990年01月01日". A shorter
        // string or null throws inside the try and the method returns "", which onSfzLoaded then
        // treats as an unreadable birthday.
        String b = "";
        try {
             b = Birthday.substring(0, 4) + "年" + Birthday.substring(4, 6)
                    + "月" + Birthday.substring(6, 8) + "日";
        } catch (Throwable throwable) {
        }
        return b;
    }

    /*日期格式化*/
    public String formatValidDate(String dateStart, String dateEnd) {
        // The start needs eight digits; the end needs eight digits or must contain "长期".
        // "20150101" and "20350101" give "2015.01.01-2035.01.01"; "20150101" and "长期" give
        // "2015.01.01-长期"; "2015" with any end gives "". Characters beyond the eighth are ignored.
        String ValidDate = "";
        if (dateStart.length() < 8 || dateEnd.length() < 2 || (dateEnd.length() < 8 && !dateEnd.contains("长期"))) {
            return ValidDate;
        } else {
            if (dateEnd.contains("长期")) {
                ValidDate = dateStart.substring(0, 4) + "." + dateStart.substring(4, 6) + "."
                        + dateStart.substring(6, 8) + "-" + "长期";
            } else {
                ValidDate = dateStart.substring(0, 4) + "." + dateStart.substring(4, 6) + "."
                        + dateStart.substring(6, 8) + "-" + dateEnd.substring(0, 4) + "."
                        + dateEnd.substring(4, 6) + "." + dateEnd.substring(6, 8);
            }
        }
        return ValidDate;
    }




    @Override
    protected void onDestroy() {
        ActivityRegistry.remove(this);
        super.onDestroy();
    }

    private String getFrontSavePath() {
        // Returns the same path whether or not mkdirs created the directory; an existing directory
        // makes mkdirs return false.
        String path = Environment.getExternalStorageDirectory()+"/Lubanrss/image1/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    private String getBackSavePath() {
        // Uses a separate directory from the front side.
        String path = Environment.getExternalStorageDirectory()+"/Lubanrss/image2/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Called when the front read fails; emptying these makes the next button reject the card.
     */
    public void clearFrontFields(){
        userName = "";
        idNumber = "";
        birthday = "";
        address = "";
        nation = "";
        sex = "";
    }
    /**
     * Leaves backFile set, so the next button relies on signOrg being empty to reject the back
     * side.
     */
    public void clearBackFields(){
        signOrg = "";
        validDate = "";
        signOrg = "";
    }

    @Override
    public void onError(String flag) {
       // Any flag other than "front", null included, is treated as the back side.
       if("front".equals(flag)){
           iv_1.setImageBitmap(null);
           clearFrontFields();
       }
       else {
           iv_face_back.setImageBitmap(null);
           clearBackFields();
       }
    }

    @Override
    public void onSfzLoaded(SfzModel item) {
        // Every front entry must be present; a missing one shows the tv_1 warning and clears all
        // front fields, so values from an earlier read are not kept.
        if (item == null || item.getWords_result()  == null
                || item.getWords_result().get出生() == null || item.getWords_result().get住址() == null
                || item.getWords_result().get民族() == null || item.getWords_result().get性别() == null
                || item.getWords_result().get姓名() == null || item.getWords_result().get公民身份号码() == null){
            tv_1.setVisibility(View.VISIBLE);
            clearFrontFields();
            return;
        }
        // Set before the emptiness check, so a read with empty words still replaces frontFile.
        frontFile = new File(frontImagePath);
        // A null word stays null and fails the emptiness check below; a birthday that formatBirthday
        // can't read comes back empty.
        userName = item.getWords_result().get姓名().getWords();
        idNumber = item.getWords_result().get公民身份号码().getWords();
        birthday = formatBirthday("" + item.getWords_result().get出生().getWords());
        address = item.getWords_result().get住址().getWords();
        nation = item.getWords_result().get民族().getWords();
        sex = item.getWords_result().get性别().getWords();
        // Fields stay as read when this check fails, but the next button runs the same check and
        // refuses.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(address)
                || TextUtils.isEmpty(sex) || TextUtils.isEmpty(nation)|| TextUtils.isEmpty(birthday) ) {
            tv_1.setVisibility(View.VISIBLE);
            return;
        }
        // INVISIBLE keeps the layout's space, so the screen does not shift when the warning hides.
        tv_1.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onIdbackLoaded(IdbackModel item) {
        // Requires the issuing-authority and issue-date entries plus a non-empty authority word;
        // the expiry entry is optional.
        if (item == null || item.getWords_result()  == null
                || item.getWords_result().get签发机关() == null || item.getWords_result().get签发日期() == null
                || TextUtils.isEmpty(item.getWords_result().get签发机关().getWords())) {
            tv_2.setVisibility(View.VISIBLE);
            clearBackFields();
            return;
        }
        // Enabled on the first accepted back side and not disabled by later failures;
        // onViewClicked rechecks the fields.
        tv_login.setEnabled(true);
        tv_login.setSelected(true);
        backFile = new File(backImagePath);
        signOrg = "" + item.getWords_result().get签发机关().getWords();
        // The expiry entry is not null-checked above, so a missing entry gives "". A null word
        // arrives here as "null" and formats to "".
        validDate = item.getWords_result().get失效日期() == null ? "" : formatValidDate("" + item.getWords_result().get签发日期().getWords(), "" + item.getWords_result().get失效日期().getWords());
        backFile = new File(backImagePath);
        signOrg = "" + item.getWords_result().get签发机关().getWords();
        tv_2.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResult(IdCardContract.IdCardView presenter) {
        // The only place presenter is assigned.
        this.presenter = presenter;
    }


    /**
     * On API 23 and later with a matching target SDK, asks for any denied permission through a
     * reflected requestPermissions. When nothing is denied it activates the face engine unless
     * "isActiveEngine" is already true. Any exception is swallowed, so a failed lookup ends the
     * method silently.
     */
    private void checkPermissions(String... neededPermissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> needRequestPermissonList = findDeniedPermissions(neededPermissions);
                if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
                    String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]);
                    Method method = getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});

                    method.invoke(this, array, REQUEST_PERMISSIONS);
                } else {
                    if(!SPUtils.getInstance().getBoolean("isActiveEngine")) {
                        activateFaceEngine();
                    }
                }
            }
        } catch (Throwable throwable) {
        }
    }
    /**
     * Returns an empty list below API 23 or for an older target SDK, and only what was gathered
     * before any reflection failure.
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            try {
                for (String perm : permissions) {
                    Method checkSelfMethod = getClass().getMethod("checkSelfPermission", new Class[]{String.class});
                    Method shouldShowRequestPermissionRationaleMethod = getClass().getMethod("shouldShowRequestPermissionRationale",
                            new Class[]{String.class});
                    // A permission is listed if it is not granted or if the system reports that a
                    // rationale should be shown.
                    if ((Integer) checkSelfMethod.invoke(this, new Object[]{perm}) != (int) PackageManager.PERMISSION_GRANTED
                            || (Boolean) shouldShowRequestPermissionRationaleMethod.invoke(this, new Object[]{perm})) {

                        if (!backgroundLocationAllowed && BACKGROUND_LOCATION_PERMISSION.equals(perm)) {
                            continue;
                        }
                        needRequestPermissonList.add(perm);
                    }
                }
            } catch (Throwable e) {
            }
        }
        return needRequestPermissonList;
    }
    /**
     * An empty results array counts as all granted, so an interrupted request does not raise the
     * dialog.
     */
    private boolean isAllGranted(int[] grantResults) {
        for (int num : grantResults) {
            if (num != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code from checkPermissions is handled; a denial shows the settings
        // dialog.
        if (requestCode == REQUEST_PERMISSIONS && !isAllGranted(grantResults)) {
            showPermissionDialog();
            permissionsGranted = false;
        }

    }


    private void showPermissionDialog() {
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

        // Not cancelable, so the user must pick cancel, which finishes the activity, or settings.
        builder.setCancelable(false);
        builder.show();


    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI tells the settings screen which app's details page to open.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Activation runs on the IO scheduler, and the result comes back on the main thread. There it
     * is written to "isActiveEngine": true for success or for an engine that is already activated,
     * false for any other code or for an error.
     */
    public void activateFaceEngine() {
        final String APP_ID = "YOUR_ARCSOFT_APP_ID";
        final String SDK_KEY = "YOUR_ARCSOFT_SDK_KEY";
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) {
                //激活引擎
                FaceEngine.getRuntimeABI();
                System.currentTimeMillis();
                int activeCode = FaceEngine.activeOnline(RegisterHelpIdCardActivity.this, APP_ID, SDK_KEY);
                emitter.onNext(activeCode);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Object result) {
                        handleActiveResult((Integer) result);
                    }

                    // Called from onNext with the activation code cast back to Integer.
                    public void handleActiveResult(Integer  result) {
                        if (result == ErrorInfo.MOK) {
                            SPUtils.getInstance().put("isActiveEngine",true);
                        } else if (result == ErrorInfo.MERR_ASF_ALREADY_ACTIVATED) {
                            SPUtils.getInstance().put("isActiveEngine",true);
                        } else {
                            SPUtils.getInstance().put("isActiveEngine",false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        SPUtils.getInstance().put("isActiveEngine",false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests a client-credentials token and stores the access token under "facetoken" only when
     * it is non-empty. A failure leaves the stored value unchanged, so while it is still empty
     * onViewClicked calls this on every blocked tap.
     */
    public void fetchFaceToken() {
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "client_credentials");
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        HttpUtils.postForm("https://aip.baidubce.com/oauth/2.0/token", params, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object response, Gson gson) {
                // Parses the response's string form; a reply without access_token leaves the
                // stored token as it was.
                FaceTokernModel tokernModel = gson.fromJson(response.toString(), FaceTokernModel.class);
                if (!TextUtils.isEmpty(tokernModel.getAccess_token())){
                    SPUtils.getInstance().put("facetoken",tokernModel.getAccess_token());
                }
            }

            @Override
            public void FailResponse(String message) {

            }
        });
    }
}
