/*
 * Collects a bank card for a user and sends it to the presenter as an update. The user picks a
 * bank, types or scans the card number, and enters an address. Ids come from intent extras in
 * initListeners. The bank list reaches showBankList and the chosen bank returns through getBank. A
 * photo from openPictureSelector comes back in onActivityResult, and recognizeBankCard sends it to
 * a remote OCR service that fills the card field. showResult has no body, and hideEmpty is the
 * callback that closes the screen.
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
import com.dg.contract.BankCardEdit;
import com.dg.contract.BankSelectListener;
import com.dg.dialog.config.DialogConfig;
import com.dg.dialog.config.ListDialog;
import com.dg.entiy.BankCardModel;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBank;
import com.dg.presenter.UserBankAddPresenter;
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

public class AddBankNewActivity extends BaseActivity implements BankCardEdit.BankCardEditView, BankSelectListener {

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
     * Assigned only in onResult, and the tv_bank and tv_save clicks dereference it, so onResult
     * must have run before either is tapped.
     */
    BankCardEdit.BankCardEditPresenter presenter;
    String emptyText = "";
    /**
     * Set only by getBank, so bank text filled in by showUserBank alone still leaves save asking
     * for a bank to be picked.
     */
    String bankId;
    String userName;
    String address;
    String teamId;
    String userId;
    BankList.DataBean bankData;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.backcard));
        userName = getIntent().getStringExtra("userName");
        // Missing extras leave these fields null, and they are passed unchanged to updateBankCard.
        userId = getIntent().getStringExtra("userId");
        teamId = getIntent().getStringExtra("teamId");
        if (!TextUtils.isEmpty(userName)) {
            tv_name.setText(String.format("%s", userName));
        }
    }

    @Override
    public void initView() {
        // the presenter hands itself back through setPresenter
        new UserBankAddPresenter(this);
        DialogConfig.width = 2;

    }


    @OnClick({R.id.back_icon, R.id.tv_bank, R.id.tv_save, R.id.iv_pz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_bank:
                // Only asks the presenter for data. The dialog listing banks is opened from
                // showBankList.
                presenter.loadBankCard();
                break;
            case R.id.tv_save:
                String realBandk = tvBank.getText().toString().trim();
                // \s* strips all whitespace, so "6222 0200 1234" becomes "622202001234".
                String cardID = ceCard.getText().toString().trim().replaceAll("\\s*", "");
                address = et_address.getText().toString().trim();
                // The checks run in order: bank text, card number, then bankId. The first failure
                // shows a message and returns before the presenter is called.
                if (TextUtils.isEmpty(realBandk)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_banck_name));
                    return;
                }
                if (TextUtils.isEmpty(cardID)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_select_number));
                    return;
                }
                if (TextUtils.isEmpty(bankId)) {
                    Toast.makeText(AddBankNewActivity.this, getResources().getString(R.string.please_select_openbanck), Toast.LENGTH_LONG).show();
                    return;
                }
                // Unlike the bind call in AddBankNew1Activity, this call also sends the bank name
                // text and sends no work-type id.
                presenter.updateBankCard(teamId, userId, cardID, realBandk, bankId, address);
                break;
            case R.id.iv_pz:
                // The list order sets the positions the dialog reports: 0 opens the camera and 1
                // opens the album.
                final List<String> datas = new ArrayList<>();
                datas.add(getResources().getString(R.string.camer_photograph));
                datas.add(getResources().getString(R.string.camer_album));
                ListDialog.show(this, datas, (str, pos) -> {
                    openPictureSelector(str, pos);
                }, true);
                break;
        }
    }

    private void openPictureSelector(String name, int pos) {
        // Both branches request one image under code 188, which onActivityResult checks. Any other
        // position opens nothing.
        if (pos == 0) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .minimumCompressSize(500)
                    .maxSelectNum(1)
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .forResult(188);
        } else if (pos == 1) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .minimumCompressSize(500)
                    .maxSelectNum(1)
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .forResult(188);
        }
    }

    @Override
    public void onResult(BankCardEdit.BankCardEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public void showUserBank(UserBank userBank) {
        tvBank.setText(userBank.data.bankName);
        ceCard.setText(userBank.data.bankCard);
    }

    @Override
    public void showBankList(BankList bankList) {
        // This activity is passed as the selection listener, so the chosen bank arrives in
        // getBank.
        new BankListDialog().show(bankList, this, this);
    }

    @Override
    public void showResult(BaseModel resultBody) {

    }

    /**
     * Closing the screen is tied to this callback rather than to showResult.
     */
    @Override
    public void hideEmpty() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188, used by both picker branches, is handled.
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                recognizeBankCard(selectList.get(0).getCompressPath());
            }
        }
    }

    private void recognizeBankCard(String fileName) {
        // Both callbacks hide the indicator again, so it clears on success and on failure.
        showLoading();
        Map parmes = new HashMap();
        // The compressed image file is base64-encoded into the single form field "image".
        parmes.put("image", ImageUtils.toBase64(fileName));
        // Logs only the parameter names, not the encoded image.
        Log.e("parmes", "" + parmes.keySet());
        // The token comes from the SPUtils key "facetoken", which must already be stored.
        String url = "https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard?access_token=" + SPUtils.getInstance().getString("facetoken");
        HttpUtils.postFormUrlEncoded(url, parmes, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object result, Gson gson) {
                hideLoading();
                BankCardModel cardModel = gson.fromJson(result.toString(), BankCardModel.class);
                if (cardModel != null) {
                    // A reply without a result object leaves the card field as it was and shows
                    // nothing.
                    if (cardModel.getResult() == null) {
                        return;
                    }
                    ceCard.setText(String.format("%s", cardModel.getResult().getBank_card_number()));
                }
            }

            @Override
            public void FailResponse(String err) {
                hideLoading();
                // Shows the error text exactly as the HTTP layer reported it.
                ToastUtils.showShort(err);
            }
        });
    }

    @Override
    public void getBank(BankList.DataBean bankList) {
        // Stores the pick, shows its name, and keeps its id as a string for the update request.
        // For example, an id of 7 becomes "7".
        this.bankData = bankList;
        tvBank.setText(String.format("%s", bankData.getBankName()));
        bankId = bankData.getBankId() + "";
    }
}
