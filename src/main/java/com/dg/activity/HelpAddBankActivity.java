/*
 * Adds a bank card for a worker. The launching intent supplies userName, userId, teamId and
 * workTypeId; a BankPresenter2 is created in initView, and the presenter field is only set when
 * onResult delivers it, after which loadBank and submitBank go through it. The bank comes from
 * BankListDialog through getBank, the card number is typed or read from a photo by a remote OCR
 * request, and saving validates the inputs before submitBank. A successful save sends a refresh
 * broadcast and opens HelpAddSucess1Activity.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.dg.presenter.BankPresenter2;
import com.dg.dialog.config.DialogConfig;
import com.dg.dialog.config.ListDialog;
import com.dg.entiy.BankCardModel;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBank;
import com.dg.utils.HttpUtils;
import com.dg.utils.ImageUtils;
import com.dg.view.BankListDialog;
import com.dg.view.ClearEditText;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//添加银行卡
public class HelpAddBankActivity extends BaseActivity implements BankCardContract.BankCardPresenter, BankSelectListener {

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
    /**
     * The field is named presenter but is typed as the contract's view side; it is set only in
     * onResult.
     */
    BankCardContract.BankCardView presenter;
    private String userId;
    private String teamId;
    private String workTypeId;
    /**
     * Stays null until a bank is chosen in the dialog, and saving refuses to submit while it is
     * empty.
     */
    private String bankId;
    private BankList.DataBean bankData;
    private String address;
    private String defaultValue = "";

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.main_item_face_bank_cards));
        userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
        teamId = getIntent().getStringExtra("teamId");
        workTypeId = getIntent().getStringExtra("workTypeId");
        if (!TextUtils.isEmpty(userName)) {
            tv_name.setText(String.format("%s", userName));
        }
    }

    @Override
    public void initView() {
        ActivityRegistry.add(this);
        new BankPresenter2(this);
        // DialogConfig.width is static, so this value stays in place after the screen closes.
        DialogConfig.width = 2;
    }

    @OnClick({R.id.back_icon, R.id.iv_pz, R.id.tv_bank, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.iv_pz:
                // The order of the list matters: index 0 (camera) and 1 (album) are the positions
                // openImagePicker switches on.
                List<String> list = new ArrayList<>();
                list.add(getResources().getString(R.string.camer_photograph));
                list.add(getResources().getString(R.string.camer_album));
                ListDialog.show(this, list, (data, position) -> {
                    openImagePicker(data, position);
                }, true);
                break;
            case R.id.tv_bank:
                presenter.loadBank();
                break;
            case R.id.tv_save:
                String bank = tvBank.getText().toString().trim();
                // The regex removes all whitespace, so "6222 0200 1234" becomes "622202001234"
                // before it is checked.
                String card = ceCard.getText().toString().trim().replaceAll("\\s*", "");
                address = et_address.getText().toString().trim();
                // The checks run in order: bank name, card number, bankId, and the first failure
                // shows a message and stops. onUserBankLoaded can fill the bank name without
                // setting bankId, and the third check catches that case.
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
                // The address is sent as entered and may be empty.
                presenter.submitBank(teamId, userId, workTypeId, card, bankId, address);
                break;
        }
    }

    private void openImagePicker(String data, int position) {
        // Both branches ask for one compressed, uncropped image under request code 188, which
        // onActivityResult matches; a position other than 0 or 1 does nothing.
        if (position == 0) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .minimumCompressSize(500)// 小于500kb的图片不压缩
                    .maxSelectNum(1)
                    .enableCrop(false)
                    .compress(true)
                    .forResult(188);
        } else if (position == 1) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .minimumCompressSize(500)// 小于500kb的图片不压缩
                    .maxSelectNum(1)
                    .enableCrop(false)
                    .compress(true)
                    .forResult(188);
        }
    }

    @Override
    public void onResult(BankCardContract.BankCardView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUserBankLoaded(UserBank data) {
        tvBank.setText(data.data.bankName);
        ceCard.setText(data.data.bankCard);
    }

    @Override
    public void onBankListLoaded(BankList bankList) {
        // This activity is passed in as the BankSelectListener, so the chosen bank comes back
        // through getBank.
        new BankListDialog().show(bankList, this, HelpAddBankActivity.this);
    }

    @Override
    public void onBaseLoaded(BaseModel model) {
        // The refresh broadcast goes out before the success screen opens; the action string has to
        // match the one the receiver registers.
        Intent intent = new Intent();
        intent.setAction("android.com.CategoryFragment.fresh");
        sendBroadcast(intent);
        openActivity(HelpAddSucess1Activity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 188:
                // With maxSelectNum(1) the list holds at most one picture, and its compressed file
                // path, available because compress(true) was requested, is sent for recognition.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                for (int i = 0; i < selectList.size(); i++) {
                    recognizeBankCard(selectList.get(0).getCompressPath());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The image file is Base64-encoded into the "image" form field and posted with the access
     * token stored under "facetoken". The loading indicator is hidden on both success and failure.
     * A response without a result object leaves the card field unchanged, and a failure shows the
     * returned message.
     */
    private void recognizeBankCard(String data) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("image", ImageUtils.toBase64(data));
        HttpUtils.postForm("https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard?access_token=" + SPUtils.getInstance().getString("facetoken"), map, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object body, Gson gson) {
                hideLoading();
                BankCardModel idCardModel = gson.fromJson(body.toString(), BankCardModel.class);
                if (idCardModel != null) {
                    if (idCardModel.getResult() == null) {
                        return;
                    }
                    ceCard.setText(String.format("%s", idCardModel.getResult().getBank_card_number()));
                }
            }

            @Override
            public void FailResponse(String data) {
                hideLoading();
                ToastUtils.showShort(data);
            }
        });
    }

    @Override
    public void getBank(BankList.DataBean data) {
        bankData = data;
        tvBank.setText(String.format("%s", data.getBankName()));
        // Concatenation with "" turns the bank id into a string (12 becomes "12"), which is what
        // the save check tests for emptiness.
        bankId = data.getBankId() + "";
    }

    private String userName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }
}
