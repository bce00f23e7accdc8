/*
 * Collects the front and back of an ID card, has each side recognized and forwards the results to
 * a confirmation screen. Except for back_icon, clicks first require an access token stored under
 * "facetoken", which fetchAccessToken fetches. Each side comes from the camera (request 1 or 2) or
 * the album (5 or 6), and onActivityResult passes the path to the presenter's showIdCard as
 * "front" or "back". Results return through onSfzLoaded, onIdbackLoaded or onError, which fill or
 * clear the fields. tv_login, enabled by a good back result, checks them and sends an
 * AddAppUserModel onward.
 */
package com.dg.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.base.BaseCompressListener;
import com.dg.base.BaseJsonCallback;
import com.dg.contract.IdCardContract;
import com.dg.camer.camera.CameraActivity;
import com.dg.dialog.DialogHelper;
import com.dg.presenter.IdCardOcrPresenter;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.FaceTokernModel;
import com.dg.entiy.IdbackModel;
import com.dg.entiy.SfzModel;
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

public class HelpIdCardActivity extends BaseActivity implements IdCardContract.IdCardPresenter {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.tv_2)
    LinearLayout tv_2;
    @BindView(R.id.tv_1)
    LinearLayout tv_1;

    @BindView(R.id.tv_zt)
    TextView tv_zt;

    @BindView(R.id.iv_2)
    ImageView iv_face_back;

    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * Path of the latest front image: the camera file for request 1, or the compressed or original
     * album file for request 5; onSfzLoaded wraps it into frontFile.
     */
    String frontImagePath = "";

    /**
     * Back counterpart of frontImagePath; for a camera shot it keeps the uncompressed path even
     * though recognition runs on the compressed copy.
     */
    String backImagePath = "";

    /**
     * Image files handed to the confirmation screen; frontFile is set on any non-null front
     * result, backFile only on a successful back result, and neither clear method resets them.
     */
    private File frontFile;
    private File backFile;

    /**
     * Recognized card text; an empty string means missing, and the tv_login checks treat it as an
     * incomplete side.
     */
    private String nation = "";
    private String userPhone = "";
    private String userName = "";
    private String idCardNumber = "";
    private String address = "";
    private String sex = "";
    private String birthday = "";
    private String signOrg = "";
    private String validPeriod = "";

    /**
     * The presenter field is assigned only in onResult, and onActivityResult calls showIdCard on
     * it, so onResult must have run before a picked image comes back.
     */
    IdCardContract.IdCardView presenter;


    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.idcard_title));
        // Passed through unchanged into the model; getStringExtra gives null when the extra is
        // absent.
        userPhone = getIntent().getStringExtra("userPhone");
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
        // The new instance is not stored here.
        new IdCardOcrPresenter(this);
        tv_zt.setText(Html.fromHtml(getResources().getString(R.string.idcard_tips_desc)));
        // A disabled view receives no clicks, so tv_login stays inert until onIdbackLoaded enables
        // it.
        tv_login.setEnabled(false);
        tv_login.setSelected(false);
    }


    @OnClick({R.id.back_icon, R.id.line_1, R.id.line_2, R.id.tv_login, R.id.tv_3, R.id.tv_4})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Every click except back_icon is blocked until a value exists under "facetoken". The
        // first tap starts fetchAccessToken and asks the user to tap again in two seconds.
        if (i != R.id.back_icon && TextUtils.isEmpty(SPUtils.getInstance().getString("facetoken"))) {
            fetchAccessToken();
            ToastUtils.showShort("身份证识别初始化中,请2秒后再次点击");
            return;
        }
        switch (i) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_3:
            case R.id.line_1:
                // The option order matters: index 0 is the camera and index 1 the album, matching
                // the choice values pickFrontImage and pickBackImage test.
                List<String> list = new ArrayList<String>();
                list.add(getResources().getString(R.string.camer_photograph));
                list.add(getResources().getString(R.string.camer_album));
                DialogHelper.ListDialog.show(this, list, (tag, choice) -> pickFrontImage(tag, choice), true);
                break;
            case R.id.tv_4:
            case R.id.line_2:
                List<String> list1 = new ArrayList<String>();
                list1.add(getResources().getString(R.string.camer_photograph));
                list1.add(getResources().getString(R.string.camer_album));
                DialogHelper.ListDialog.show(this, list1, (tag, choice) -> pickBackImage(tag, choice), true);
                break;
            case R.id.tv_login:
                // birthday is "" when formatBirthday could not parse the date, so a badly read
                // birth date also blocks submission here.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idCardNumber) || TextUtils.isEmpty(address)
                        || TextUtils.isEmpty(sex) || TextUtils.isEmpty(nation) ||
                        TextUtils.isEmpty(birthday)) {
                    ToastUtils.showShort("请上传清晰的身份证正面!");
                    return;
                }
                // The back side needs both a file and an issuing authority; validPeriod may still
                // be empty and is not checked.
                if (backFile == null || TextUtils.isEmpty(signOrg)) {
                    ToastUtils.showShort("请上传清晰的身份证反面!");
                    return;
                }
                AddAppUserModel save = new AddAppUserModel();

                save.setUserPhone(userPhone);
                save.setUserName(userName);

                save.setUserSex(sex);

                save.setUserValidCard(validPeriod);
                save.setUserBirthdayCard(birthday);
                save.setUserSignOrg(signOrg);

                save.setUserIdCard(idCardNumber);
                save.setNation(nation);

                save.setAddrDetails(address);

                save.setIdCardFrontFile(frontFile);
                save.setIdCardBackFile(backFile);

                // The destination comes from the overridable infoSurerIntent; the model travels as
                // the "item" extra.
                Intent intent = infoSurerIntent();
                intent.putExtra("item", save);
                startActivity(intent);
                break;
        }
    }

    // choice 1 opens the album, choice 0 the camera
    private void pickFrontImage(String tag, int choice) {
        if (choice == 1) {
            // Album pick of one image, compressed into the front save folder and returned with
            // request code 5.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .minimumCompressSize(100)
                    .isDragFrame(true)
                    .freeStyleCropEnabled(false)
                    .showCropGrid(false)
                    .scaleEnabled(true)
                    .maxSelectNum(1)
                    .rotateEnabled(false)
                    .compressSavePath(getFrontSavePath())
                    .enableCrop(false)
                    .forResult(5);
        } else if (choice == 0) {
            // Camera shot for the front, returned with request code 1.
            CameraActivity.startForResult(HelpIdCardActivity.this, 1);
        }
    }

    private void pickBackImage(String tag, int choice) {
        if (choice == 1) {
            // Same as the front album pick, but saved in the back folder and returned as request
            // 6.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .compress(true)
                    .minimumCompressSize(100)
                    .isDragFrame(true)
                    .freeStyleCropEnabled(false)
                    .showCropGrid(false)
                    .scaleEnabled(true)
                    .maxSelectNum(1)
                    .rotateEnabled(false)
                    .enableCrop(false)
                    .compressSavePath(getBackSavePath())
                    .forResult(6);
        } else if (choice == 0) {
            // Camera shot for the back, returned with request code 2.
            CameraActivity.startForResult(HelpIdCardActivity.this, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled or empty result leaves the earlier image, fields and hints as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }
        // 1/2: camera front/back, 5/6: album front/back
        if (requestCode == 1) {
            frontImagePath = CameraActivity.getImagePath(data);
            // The camera front is compressed first, but onSuccess previews and recognizes
            // frontImagePath, the camera file, rather than the compressed file it receives.
            compressImage(frontImagePath).setCompressListener(new BaseCompressListener() {
                @Override
                public void onSuccess(File file) {
                    iv_1.setImageBitmap(ImageUtils.decodeBitmap(frontImagePath, 200, 200));
                    presenter.showIdCard("front", frontImagePath);
                }
            }).launch();
        } else if (requestCode == 2) {
            backImagePath = CameraActivity.getImagePath(data);
            compressImage(backImagePath).setCompressListener(new BaseCompressListener() {
                @Override
                public void onSuccess(File file) {
                    // For the back, preview and recognition use the compressed file's path, while
                    // backImagePath keeps the camera path that onIdbackLoaded later wraps in
                    // backFile.
                    iv_face_back.setImageBitmap(ImageUtils.decodeBitmap(file.getPath(), 200, 200));
                    presenter.showIdCard("back", file.getPath());
                }
            }).launch();
        } else if (requestCode == 5) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // get(0) assumes at least one result. An album pick not marked compressed uses its
            // original path.
            frontImagePath = selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath() : selectList.get(0).getPath();
            iv_1.setImageBitmap(ImageUtils.decodeBitmap(frontImagePath, 200, 200));
            presenter.showIdCard("front", frontImagePath);
        } else if (requestCode == 6) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            backImagePath = selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath() : selectList.get(0).getPath();
            iv_face_back.setImageBitmap(ImageUtils.decodeBitmap(backImagePath, 200, 200));
            presenter.showIdCard("back", backImagePath);
        }
    }

    /**
     * 压缩单张图片
     */
    public top.zibin.luban.Luban.Builder compressImage(String imagePath) {
        // Returns an unstarted Luban builder, so the caller must add a compress listener and call
        // launch. ignoreBy(100) leaves images under 100 KB uncompressed, and the filter leaves GIF
        // paths uncompressed.
        return top.zibin.luban.Luban.with(this).load(imagePath).ignoreBy(100)
                .filter((top.zibin.luban.CompressionPredicate) path -> isNotGif(path));
    }

    private static boolean isNotGif(String path) {
        // False for an empty path or one ending in .gif in any letter case.
        return !TextUtils.isEmpty(path)
                && !path.toLowerCase().endsWith(".gif");
    }

    /**
     * Reads the first eight characters as year, month and day: "19900115" becomes "1990年01月15日".
     * Shorter or null input throws inside the try and yields "".
     */
    public String formatBirthday(String date) {
        String dateText = "";
        try {
            dateText = date.substring(0, 4) + "年" + date.substring(4, 6) + "月" + date.substring(6, 8) + "日";
        } catch (Throwable t) {
        }
        return dateText;
    }

    /**
     * date1 needs eight characters; date2 needs eight unless it contains 长期. "20150301" with
     * "20350301" gives "2015.03.01-2035.03.01", "20150301" with "长期" gives "2015.03.01-长期", and
     * anything shorter gives "".
     */
    public String formatValidPeriod(String date1, String date2) {
        if (date1.length() < 8 || (!date2.contains("长期") && date2.length() < 8)) {
            return "";
        }
        if (date2.contains("长期")) {
            return date1.substring(0, 4) + "." + date1.substring(4, 6) + "." + date1.substring(6, 8) + "-长期";
        } else {
            return date1.substring(0, 4) + "." + date1.substring(4, 6) + "." + date1.substring(6, 8) + "-" + date2.substring(0, 4) + "." + date2.substring(4, 6) + "." + date2.substring(6, 8);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the registry before the base class tears down.
        ActivityRegistry.remove(this);
        super.onDestroy();
    }

    /**
     * 自定义压缩图片存储地址
     */
    private String getFrontSavePath() {
        // Both mkdirs outcomes return the same path, so an existing folder and a newly made one
        // are treated alike.
        String filePath = Environment.getExternalStorageDirectory() + "/Luban/image1/";
        File file = new File(filePath);
        if (file.mkdirs()) {
            return filePath;
        }
        return filePath;
    }

    /**
     * 自定义压缩图片存储地址
     */
    private String getBackSavePath() {
        // Back images get their own folder, image2, so the two sides do not compress into one
        // folder.
        String filePath = Environment.getExternalStorageDirectory() + "/Luban/image2/";
        File file = new File(filePath);
        if (file.mkdirs()) {
            return filePath;
        }
        return filePath;
    }


    /**
     * Leaves frontFile and the preview image untouched. Only onError clears the image.
     */
    public void clearFrontInfo() {
        userName = "";
        idCardNumber = "";
        birthday = "";
        address = "";
        nation = "";
        sex = "";
    }

    /**
     * Resets only the back text; backFile and tv_login's enabled state stay, but the emptied
     * signOrg still fails the tv_login check.
     */
    public void clearBackInfo() {
        signOrg = "";
        validPeriod = "";
        signOrg = "";
    }

    @Override
    public void onError(String side) {
        // Only the exact side "front" clears the front; any other value, null included, clears the
        // back.
        if ("front".equals(side)) {
            iv_1.setImageBitmap(null);
            clearFrontInfo();
        } else {
            iv_face_back.setImageBitmap(null);
            clearBackInfo();
        }
    }

    @Override
    public void onSfzLoaded(SfzModel item) {
        // If the name, ID number, birth, address, ethnicity or sex entry is missing, the tv_1 hint
        // shows and all front data is cleared.
        if (item == null || item.getWords_result() == null || item.getWords_result().get姓名() == null || item.getWords_result().get公民身份号码() == null || item.getWords_result().get出生() == null || item.getWords_result().get住址() == null || item.getWords_result().get民族() == null || item.getWords_result().get性别() == null) {
            tv_1.setVisibility(View.VISIBLE);
            clearFrontInfo();
        } else {
            // frontFile is taken before the strings are checked, so a readable but incomplete
            // front still replaces it.
            frontFile = new File(frontImagePath);
            userName = item.getWords_result().get姓名().getWords();
            idCardNumber = item.getWords_result().get公民身份号码().getWords();
            birthday = formatBirthday(item.getWords_result().get出生().getWords());
            address = item.getWords_result().get住址().getWords();
            nation = item.getWords_result().get民族().getWords();
            sex = item.getWords_result().get性别().getWords();
            // All six entries exist here, but some text may be empty; the fields keep whatever was
            // read and only the hint is shown.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idCardNumber) || TextUtils.isEmpty(address) || TextUtils.isEmpty(sex) || TextUtils.isEmpty(nation) || TextUtils.isEmpty(birthday)) {
                tv_1.setVisibility(View.VISIBLE);
            } else {
                tv_1.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onIdbackLoaded(IdbackModel item) {
        // The issuing authority must be present and non-empty and the issue date present; the
        // expiry date may be missing.
        if (item == null || item.getWords_result() == null || item.getWords_result().get签发机关() == null || item.getWords_result().get签发日期() == null || TextUtils.isEmpty(item.getWords_result().get签发机关().getWords())) {
            tv_2.setVisibility(View.VISIBLE);
            clearBackInfo();
        } else {
            // The only place in this class that enables tv_login; onError and clearBackInfo leave
            // it enabled.
            tv_login.setEnabled(true);
            tv_login.setSelected(true);

            backFile = new File(backImagePath);
            signOrg = "" + item.getWords_result().get签发机关().getWords();
            // Prefixing "" turns a null word into "null", four characters, so formatValidPeriod
            // returns "" for it; a missing expiry date is passed as "", which likewise yields "".
            validPeriod = formatValidPeriod("" + item.getWords_result().get签发日期().getWords(), item.getWords_result().get失效日期() == null ? "" : "" + item.getWords_result().get失效日期().getWords());
            backFile = new File(backImagePath);
            signOrg = "" + item.getWords_result().get签发机关().getWords();
            tv_2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResult(IdCardContract.IdCardView presenter) {
        // Supplies the object that onActivityResult sends images to.
        this.presenter = presenter;
    }

    /**
     * Posts a client-credentials form to the OAuth token endpoint and stores a non-empty
     * access_token under "facetoken", the key the click gate reads. Nothing is stored on failure
     * or on an empty token, so the next gated click requests again.
     */
    public void fetchAccessToken() {
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "client_credentials");
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        HttpUtils.postForm("https://aip.baidubce.com/oauth/2.0/token", params, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object result, Gson gson) {
                FaceTokernModel item = gson.fromJson(result.toString(), FaceTokernModel.class);
                if (!TextUtils.isEmpty(item.getAccess_token())) {
                    SPUtils.getInstance().put("facetoken", item.getAccess_token());
                }
            }

            @Override
            public void FailResponse(String msg) {

            }
        });
    }

    /** The confirmation step that receives the card data; HomeHelpIdCardActivity names its own. */
    protected Intent infoSurerIntent() {
        return new Intent(this, HelpInfoSurerActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard;
    }
}
