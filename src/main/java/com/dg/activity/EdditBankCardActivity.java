/*
 * Edits a saved bank card: the card record passed in the launching Intent fills the bank name,
 * card number and branch address fields. Tapping the bank name asks the presenter for a bank list,
 * and the choice made in BankListDialog comes back through getBank and sets bankId. The camera
 * icon lets the user photograph or pick a card image, which is base64-encoded and posted to a
 * bank-card OCR endpoint that fills in the card number. Save checks the three fields and passes
 * them with userBankId and bankId to presenter.bindBankCard. showEmpty reports success and closes
 * the screen.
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.base.BaseJsonCallback;
import com.dg.contract.BankCard;
import com.dg.contract.BankSelectListener;
import com.dg.dialog.DialogHelper;
import com.dg.entiy.BankCardModel;
import com.dg.entiy.BankList;
import com.dg.entiy.UserBank;
import com.dg.entiy.UserBankModel;
import com.dg.presenter.BankPresenter3;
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

/**
 * 编辑银行卡
 */
public class EdditBankCardActivity extends BaseActivity implements BankCard.BankCardView, BankSelectListener {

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
    String subBranchName;
    /**
     * Holds the bank id that Save sends; it starts from the Intent record and is replaced by
     * getBank or showUserBank.
     */
    String bankId;
    BankCard.BankCardPresenter presenter;
    /**
     * Requires the launching Intent to carry a serializable "item" extra; without it this field is
     * null and the getter calls below throw.
     */
    UserBankModel.DataBean bankItem;
    String userBankId;
    String bankCardNumber;
    String bankAddress;
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.main_item_face_bank_cards));
        bankItem = (UserBankModel.DataBean) getIntent().getSerializableExtra("item");
        // Appending "" turns a null id into the text "null"; a missing card number or address
        // becomes an empty string, so these four strings are never null.
        userBankId = bankItem.getUbId()+"";
        bankCardNumber = StringUtils.null2Length0(bankItem.getBankCard());
        bankId = bankItem.getBankId()+"";
        bankAddress = StringUtils.null2Length0(bankItem.getBankAddress());
        // String.format("%s", null) gives the text "null", so a missing userName extra shows as
        // that word.
        tv_name.setText(String.format("%s",getIntent().getStringExtra("userName")));
        // The card field is only filled when there is a number, so its hint stays visible for a
        // record with no card.
        if (!TextUtils.isEmpty(bankCardNumber)) {
            ceCard.setText(String.format("%s", bankCardNumber));
        }
        tvBank.setText(StringUtils.null2Length0(bankItem.getBankName()));
        et_address.setText(bankAddress);
    }

    @Override
    public void initView() {
        new BankPresenter3(this);
    }
    @OnClick({R.id.back_icon, R.id.iv_pz, R.id.tv_bank, R.id.tv_save, R.id.line_1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_bank:
                // The list comes back asynchronously through showBankList, which opens the
                // selection dialog.
                presenter.loadBankList();
                break;
            case R.id.tv_save:
                // All three values are trimmed, so input made only of spaces counts as empty.
                String bankNameText = tvBank.getText().toString().trim();
                String bankCardCode = ceCard.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                // Checks run in this order, address, bank and then card number, and the first
                // empty one shows its message and stops, so one tap shows at most one message.
                if(TextUtils.isEmpty(address)){
                    ToastUtils.showShort(getResources().getString(R.string.please_openbank_address));
                    return;
                }
                if (TextUtils.isEmpty(bankNameText)) {
                    Toast.makeText(this,getResources().getString(R.string.select_openbank),Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(bankCardCode)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_select_number));
                    return;
                }
                // bankId comes from the field, not from the displayed bank name, so it reflects
                // the most recent getBank or showUserBank call.
                presenter.bindBankCard(userBankId, bankCardCode, bankId,address);

                break;
            case R.id.iv_pz:
                // List position 0 is the camera and 1 the album; openPictureSelector branches on
                // that position.
                List<String> list = new ArrayList<>();
                list.add(getResources().getString(R.string.camer_photograph));
                list.add(getResources().getString(R.string.camer_album));
                DialogHelper.ListDialog.show(this, list, (title, position) -> {
                    openPictureSelector(title, position);
                }, true);
                break;
        }
    }

    private void openPictureSelector(String title, int position) {
        // Both sources share request code 188, which onActivityResult matches; a position other
        // than 0 or 1 opens nothing.
        if (position == 0) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)// 是否压缩
                    .minimumCompressSize(500)// 小于多少kb的图片不压缩
                    .maxSelectNum(1)// 可选择图片的数量
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .forResult(188);//结果回调onActivityResult code
        } else if (position == 1) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)// 是否压缩
                    .minimumCompressSize(500)// 小于多少kb的图片不压缩
                    .maxSelectNum(1)// 可选择图片的数量
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .forResult(188);//结果回调onActivityResult code
        }
    }

    @Override
    public void onResult(BankCard.BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showUserBank(UserBank data) {
        tvBank.setText(data.data.bankName);
        ceCard.setText(data.data.bankCard);
        // A loaded user bank sets bankId from its sub-branch id, replacing the value taken from
        // the Intent record.
        bankId = data.data.subBranchId;
    }

    @Override
    public void showBankList(BankList bankList) {
        BankListDialog bankListDialog = new BankListDialog();
        bankListDialog.show(bankList,this,this);
    }

    @Override
    public void showEmpty() {
        // Reached when the presenter reports that the bind finished; the screen then shows a
        // message and closes.
        Toast.makeText(this, "银行卡操作成功", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both camera and album arrive under 188, and the compressed file path is
        // what is sent for recognition.
        if (requestCode == 188) {
            //图片选择结果回调
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < images.size(); i++) {
                // 用压缩后的图片识别银行卡号
                recognizeBankCard(images.get(0).getCompressPath());
            }
        }
    }

    private void recognizeBankCard(String path) {
        // Both callbacks hide the loading indicator, so it is cleared whether the request succeeds
        // or fails.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("image", ImageUtils.imageToBase64(path));
        // Logs only the key set, e.g. "[image]", never the encoded image itself.
        Log.e("parmes", params.keySet() + "");
        HttpUtils.postForm("https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard?access_token=facetoken", params, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object response, Gson gson) {
                hideLoading();
                BankCardModel bankCardModel = gson.fromJson(response.toString(), BankCardModel.class);
                // A reply that parses to null or has no result leaves the card field unchanged
                // without showing a message.
                if (bankCardModel == null) return;
                if (bankCardModel.getResult() == null) return;
                // The recognized number only fills the editable field; nothing is saved until the
                // user taps Save.
                ceCard.setText(String.format("%s", bankCardModel.getResult().getBank_card_number()));
            }

            @Override
            public void FailResponse(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }
        });

    }

    @Override
    public void getBank(BankList.DataBean bean) {
        // Appending "" turns the bank id into the string form that bindBankCard takes.
        bankId = bean.getBankId()+"";
        tvBank.setText(String.format("%s", bean.getBankName()));
    }
}
