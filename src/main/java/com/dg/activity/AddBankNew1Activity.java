/*
 * Collects a new bank card for a worker. The user picks a bank from a list, types or scans the
 * card number, enters an address and saves. Ids arrive as intent extras in initListeners. Bank
 * choices come from the presenter into showBankList and return through getBank. A photo taken or
 * chosen through openPictureSelector comes back in onActivityResult, and recognizeBankCard sends
 * it to a remote OCR service that fills the card field. onClick validates the form and hands it to
 * the presenter, and showResult broadcasts a refresh and opens the success screen.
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
import com.dg.contract.BankCardBind;
import com.dg.contract.BankSelectListener;
import com.dg.dialog.config.DialogConfig;
import com.dg.dialog.config.ListDialog;
import com.dg.entiy.BankCardModel;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBank;
import com.dg.presenter.BankPresenter;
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
import java.util.Objects;

public class AddBankNew1Activity extends BaseActivity implements BankCardBind.BankCardBindView, BankSelectListener {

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
     * Overwritten in initListeners by the intent extra, which is null when the caller did not pass
     * one, so the empty default does not survive.
     */
    String workTypeId = "";
    /**
     * Assigned only in onResult, and the tv_bank and tv_save clicks dereference it, so onResult
     * must have run before the user taps either one.
     */
    BankCardBind.BankCardBindPresenter presenter;
    String emptyText = "";
    /**
     * Set only by getBank, so a bank name that showUserBank puts on screen leaves this null, and
     * saving still asks for a bank to be picked from the list.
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
        userId = getIntent().getStringExtra("userId");
        teamId = getIntent().getStringExtra("teamId");
        workTypeId = getIntent().getStringExtra("workTypeId");
        // The name view is overwritten only when a non-empty name was passed, and otherwise keeps
        // the layout's text.
        if (!TextUtils.isEmpty(userName)) {
            tv_name.setText(String.format("%s", userName));
        }
    }

    @Override
    public void initView() {
        // Added here and removed in onDestroy, which keeps ActivityRegistry in step with this
        // screen's lifetime.
        ActivityRegistry.add(this);
        // the presenter hands itself back through setPresenter
        new BankPresenter(this);
        DialogConfig.width = 2;
    }


    @OnClick({R.id.back_icon, R.id.tv_bank, R.id.tv_save, R.id.iv_pz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_bank:
                presenter.loadBankList();
                break;
            case R.id.tv_save:
                String realBandk = tvBank.getText().toString().trim();
                // The pattern \s* removes every whitespace run, so a card typed as "6222 0200
                // 1234" is sent as "622202001234".
                String cardID = ceCard.getText().toString().trim().replaceAll("\\s*", "");
                address = et_address.getText().toString().trim();
                // The checks run in a fixed order: bank text, then card number, then bankId. The
                // first one that fails shows its message and returns before any request is made.
                if (TextUtils.isEmpty(realBandk)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_banck_name));
                    return;
                }
                if (TextUtils.isEmpty(cardID)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_select_number));
                    return;
                }
                if (TextUtils.isEmpty(bankId)) {
                    Toast.makeText(AddBankNew1Activity.this, getResources().getString(R.string.please_select_openbanck), Toast.LENGTH_LONG).show();
                    return;
                }
                // Team, user and work-type ids are passed exactly as read from the intent, so any
                // of them may be null.
                presenter.bindBankCard(teamId, userId, workTypeId, cardID, bankId, address);
                break;
            case R.id.iv_pz:
                // The order of this list fixes the position the dialog reports: 0 for camera and 1
                // for album, which matches the branches in openPictureSelector.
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
        // Both branches ask for one image under request code 188, which onActivityResult matches.
        // Any position other than 0 or 1 opens nothing.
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
    public void onResult(BankCardBind.BankCardBindPresenter presenter) {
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
        // Passes this activity as the selection listener, so a bank chosen in the dialog comes
        // back through getBank.
        new BankListDialog().show(bankList, this, this);
    }

    @Override
    public void showResult(BaseModel resultBody) {
        // Broadcasts the refresh action for any registered receiver before it opens the success
        // screen.
        Intent it = new Intent();
        it.setAction("android.com.CategoryFragment.fresh");
        sendBroadcast(it);
        AddBankNew1Activity.this.openActivity(BanckAddSucessActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 is handled here, the code both picker branches use.
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                recognizeBankCard(selectList.get(0).getCompressPath());
            }
        }
    }

    private void recognizeBankCard(String fileName) {
        // Shows the loading indicator. Both callbacks hide it again, so the indicator is cleared
        // on success and on failure.
        showLoading();
        Map parmes = new HashMap();
        // The picked image's compressed file is base64-encoded. If encoding yields null,
        // requireNonNull throws a NullPointerException before any request is sent.
        parmes.put("image", Objects.requireNonNull(ImageUtils.toBase64(fileName)));
        // The access token is read from the SPUtils key "facetoken", which must have been stored
        // before this screen scans a card.
        String url = "https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard?access_token=" + SPUtils.getInstance().getString("facetoken");
        HttpUtils.postFormUrlEncoded(url, parmes, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object result, Gson gson) {
                hideLoading();
                BankCardModel cardModel = gson.fromJson(result.toString(), BankCardModel.class);
                if (cardModel != null) {
                    // A parsed reply without a result object leaves the card field unchanged and
                    // shows no message.
                    if (cardModel.getResult() == null) {
                        return;
                    }
                    ceCard.setText(String.format("%s", cardModel.getResult().getBank_card_number()));
                }
            }

            @Override
            public void FailResponse(String err) {
                hideLoading();
                // The service's own error text is dropped in favour of a fixed recognition-failed
                // message.
                ToastUtils.showShort(getResources().getString(R.string.distinguish_fail));
            }
        });
    }

    @Override
    public void getBank(BankList.DataBean bankList) {
        // Stores the chosen bank, shows its name, and turns its id into the string the save
        // request sends. For example, an id of 12 becomes "12".
        this.bankData = bankList;
        tvBank.setText(String.format("%s", bankData.getBankName()));
        bankId = bankData.getBankId() + "";
    }
}
