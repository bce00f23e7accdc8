/*
 * Collects a worker's bank details for a team and submits them. initListeners reads userName,
 * userId, teamId and workTypeId from the launching intent. The bank comes from a list dialog
 * through getBank. The card number can be typed, or filled by photographing the card and posting
 * the image to a remote recognition service. tv_save checks the form and passes everything to
 * presenter.submitBank, whose callbacks show errors, fill fields, open the bank list, or on
 * success broadcast refresh actions and open HomeAddSucess1Activity.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.base.BaseJsonCallback;
import com.dg.contract.BankCardContract;
import com.dg.contract.BankSelectListener;
import com.dg.dialog.DialogHelper;
import com.dg.entiy.BankCardModel;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBank;
import com.dg.presenter.BankPresenter2;
import com.dg.utils.HttpUtils;
import com.dg.utils.ImageUtils;
import com.dg.view.BankListDialog;
import com.dg.view.ClearEditText;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAddBankActivity extends BaseActivity implements BankCardContract.BankCardPresenter, BankSelectListener {

    /**
     * Assigned only in onResult, and both the tv_bank and tv_save branches call through it, so
     * that callback must arrive before those taps.
     */
    BankCardContract.BankCardView presenter;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ce_card)
    ClearEditText ceCard;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_address)
    ClearEditText et_address;

    private String userName;
    private String userId;
    private String teamId;
    private String workTypeId;
    /**
     * Set only by getBank from the list dialog. tv_save refuses to submit while it is empty, even
     * if tvBank shows a name filled in by onUserBankLoaded.
     */
    private String bankId;
    private String address;
    BankList.DataBean selectedBank;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.backcard));
        userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
        teamId = getIntent().getStringExtra("teamId");
        workTypeId = getIntent().getStringExtra("workTypeId");
        // Only a non-empty name is shown, so a missing extra leaves the layout's own text instead
        // of the word "null" that String.format would print.
        if (!TextUtils.isEmpty(userName))
            tv_name.setText(String.format("%s", userName));
    }

    @Override
    public void initView() {
        // Registered here and removed in onDestroy. The success screen's buttons close activities
        // through this registry.
        ActivityRegistry.add(this);
        new BankPresenter2(this);
        // Writes a static field that DialogHelper shares across the app, so the value stays in
        // force for later dialogs until something else assigns it.
        DialogHelper.DialogConfig.type = 2;
    }


    @OnClick({R.id.back_icon, R.id.iv_pz, R.id.tv_bank, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.iv_pz:
                List<String> seti = new ArrayList<>();
                seti.add(getResources().getString(R.string.camer_photograph));
                seti.add(getResources().getString(R.string.camer_album));

                // The list order fixes the position passed to openPicker: entry 0 is the camera
                // and entry 1 the album.
                DialogHelper.ListDialog.show(this, seti, (s, p) -> {
                    openPicker(s, p);

                }, true);
                break;
            case R.id.tv_bank:
                presenter.loadBank();
                break;
            case R.id.tv_save:
                String bank = tvBank.getText().toString().trim();
                // Strips every whitespace character, so a grouped entry such as "6222 0212 3456"
                // is submitted as "622202123456".
                String card = ceCard.getText().toString().trim().replaceAll("\\s*", "");
                // The address is read but not validated, so it may be submitted empty.
                address = et_address.getText().toString().trim();
                if (TextUtils.isEmpty(bank)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_banck_name));
                    return;
                }
                if (TextUtils.isEmpty(card)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_select_number));
                    return;
                }
                if (TextUtils.isEmpty(bankId)) {
                    Toast.makeText(this, getResources().getString(R.string.please_select_openbanck), Toast.LENGTH_LONG).show();
                    return;
                }
                // The outcome comes back through onError or onBaseLoaded.
                presenter.submitBank(teamId, userId, workTypeId, card, bankId,address);
                break;
        }

    }


    //拍照或相册选取图片
    private void openPicker(String s, int i) {
        // Both branches ask for one compressed image and return it under
        // PictureConfig.CHOOSE_REQUEST, which is the code onActivityResult matches.
        if (i == 0) {

            PictureSelector.create(HomeAddBankActivity.this)
                    .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .compress(true)
                    .minimumCompressSize(500)
                    .maxSelectNum(1)
                    .enableCrop(false)
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);


        } else if (i == 1) {
            PictureSelector.create(HomeAddBankActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .minimumCompressSize(500)
                    .maxSelectNum(1)
                    .enableCrop(false)
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    String placeholder = "";

    @Override
    public void onResult(BankCardContract.BankCardView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUserBankLoaded(UserBank bank) {
        // Fills the name and number from the stored bank but not bankId, so the user still has to
        // pick a bank from the list before saving.
        tvBank.setText(bank.data.bankName);
        ceCard.setText(bank.data.bankCard);
    }

    @Override
    public void onBankListLoaded(BankList bankList) {
        // This activity is passed as the listener, so the chosen entry comes back through getBank.
        new BankListDialog().show(bankList, this, this);
    }

    @Override
    public void onBaseLoaded(BaseModel baseModel) {
        // After a successful submit, two broadcasts go out and the second carries teamId. Then the
        // success screen opens, and this activity is not finished here.
        Intent intent = new Intent();
        intent.setAction("android.com.addteam");
        sendBroadcast(intent);
        Intent intent1 = new Intent();
        intent1.setAction("android.com.HomePersoinTwoFragment.refresh");
        intent1.putExtra("teamId", teamId);
        sendBroadcast(intent1);
        openActivity(HomeAddSucess1Activity.class);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // The compressed copy's path is used, which exists because openPicker asked for
                // compress(true).
                String path = selectList.get(0).getCompressPath();
                recognizeBankCard(path);
            }
        }

    }

    private void recognizeBankCard(String path) {
        // The loading indicator shown here is hidden in both the success and the failure callback.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The image is sent as a Base64 string in the form field "image". Only the key set is
        // logged, never the encoded image.
        params.put("image", ImageUtils.toBase64(path));
        Log.e("parmes", "" + params.keySet());
        // The access token is read from the shared preference stored under "facetoken".
        String url = "https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard?access_token=" + SPUtils.getInstance().getString("facetoken");
        HttpUtils.postFormUrlEncoded(url, params, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object response, Gson gson) {
                hideLoading();
                BankCardModel bankMode = gson.fromJson(response.toString(), BankCardModel.class);
                if (bankMode != null) {
                    // A response without a result object leaves the card field unchanged.
                    if (bankMode.getResult() == null) return;
                    ceCard.setText(String.format("%s", bankMode.getResult().getBank_card_number()));
                }
            }

            @Override
            public void FailResponse(String errorMsg) {
                hideLoading();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    public void getBank(BankList.DataBean bank) {
        selectedBank = bank;
        tvBank.setText(String.format("%s", bank.getBankName()));
        // Stored as text by string concatenation, so an id of 12 becomes "12". This is the value
        // the non-empty check in tv_save tests.
        bankId = bank.getBankId() + "";
    }
}
