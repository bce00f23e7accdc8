/*
 * Lets the user pick an opening bank, enter or photograph a card number, and submit the card for
 * the member passed in by intent. Bank lists, saving and errors go through a presenter: initView
 * builds BankPresenter2 with this activity, onResult stores the object handed back, and
 * onBankListLoaded, onBaseLoaded and onError receive its results. A chosen bank arrives through
 * getBank and sets bankId, which saving requires. A camera or gallery photo returns under request
 * code 188, is Base64-encoded and posted to a bank-card OCR endpoint, and the recognised number
 * fills the card field.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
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
import com.dg.contract.BankCardContract;
import com.dg.contract.BankSelectListener;
import com.dg.dialog.DialogHelper;
import com.dg.entiy.BankCardModel;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBank;
import com.dg.presenter.BankPresenter2;
import com.dg.utils.HttpUtils;
import com.dg.view.BankListDialog;
import com.dg.view.ClearEditText;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.callback.Callback;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterAddBankActivity extends BaseActivity implements BankCardContract.BankCardPresenter, BankSelectListener {
    /**
     * Assigned only in onResult; the tv_bank and tv_save taps both call into it.
     */
    BankCardContract.BankCardView presenter;
    /**
     * bankId stays null until getBank runs, and the save step refuses to submit while it is empty.
     */
    String teamId, userId, bankId;//银行id
    String selectedBankName = "";
    String bankAddress;
    String userName,workTypeId;
    @BindView(R.id.tv_bank)
    TextView tvBank;//选择开户银行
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
     * Reads the whole file at fileString and returns its bytes as Base64 text. It returns null for
     * an empty or null path, and also when opening or reading throws, because data is only
     * assigned after a successful read. Base64.DEFAULT wraps the output into lines. The stream is
     * closed in finally whether or not the read succeeded.
     */
    public static String encodeImageToBase64(String fileString){
        if (TextUtils.isEmpty(fileString)){
            return null;
        }
        String data = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(fileString);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            data = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("银行卡");
        // The four extras arrive as strings and are forwarded unchanged to submitBank; the name is
        // only displayed, and only when non-empty.
        userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
        teamId = getIntent().getStringExtra("teamId");
        workTypeId = getIntent().getStringExtra("workTypeId");
        if (!TextUtils.isEmpty(userName)){
            tv_name.setText(""+userName);
        }
    }

    @Override
    public void initView() {
        // Added here and removed in onDestroy, so this screen is in ActivityRegistry exactly while
        // it exists; the success screens call that registry's finishAll and finishAbove.
        ActivityRegistry.add(this);
        new BankPresenter2(this);
        DialogHelper.DialogConfig.width = 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @OnClick({R.id.back_icon, R.id.tv_bank, R.id.tv_save,R.id.iv_pz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_bank:
                // The list comes back in onBankListLoaded, which opens the picker dialog.
                presenter.loadBank();
                break;
            case R.id.iv_pz:
                //显示选择相机或者打开相册
                List<String> strings2 = new ArrayList<>();
                strings2.add("直接拍照");
                strings2.add("相册获取");
                // Position 0 opens the camera and position 1 the gallery, matching the order
                // strings2 was filled in.
                DialogHelper.ListDialog.show(this, strings2, (s, position) -> {
                    showImageSourcePicker(s, position);
                }, true);
                break;
            case R.id.tv_save://提交
                String s = tvBank.getText().toString().trim();
                String string = ceCard.getText().toString().trim();
                // Removes every run of whitespace, so a spaced entry such as "1234 5678 9012" is
                // submitted as "123456789012". The emptiness check below uses the trimmed text,
                // which is empty only when nothing but spaces was typed.
                String replace = string.replaceAll("\\s*", "");
                bankAddress = et_address.getText().toString().trim();
                // The three checks run in order and stop at the first failure, each with its own
                // toast; the address is not checked and may be submitted empty.
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(this, "请填写银行卡名称", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(string)) {
                    Toast.makeText(this, "请选择银行卡号", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(bankId)) {
                    Toast.makeText(this, "请选择开户行", Toast.LENGTH_LONG).show();
                    return;
                }
                    presenter.submitBank(teamId, userId, workTypeId, replace, bankId,bankAddress);
                break;
        }
    }
    /**
     * 选择图片源
     */
    private void showImageSourcePicker(String s, int position) {
        // Both branches take one compressed image without cropping and return under request code
        // 188, which onActivityResult matches; any other position does nothing.
        if (position == 0) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .minimumCompressSize(500)
                    .maxSelectNum(1)//最大图片选择数量 int
                    .enableCrop(false)
                    .compress(true)
                    .forResult(188);
        } else if (position == 1) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .minimumCompressSize(500)
                    .maxSelectNum(1)//最大图片选择数量 int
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
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUserBankLoaded(UserBank userBank) {
        //回显银行卡各种信息
        tvBank.setText(userBank.data.bankName);
        ceCard.setText(userBank.data.bankCard);
    }

    @Override
    public void onBankListLoaded(BankList data) {
        // This activity is passed as the selection listener, so a choice in the dialog lands in
        // getBank.
        new BankListDialog().show(data, this, this);
    }

    /**
     * Reached after submitBank succeeds; it moves on to RegisterAddSucess1Activity.
     */
    @Override
    public void onBaseLoaded(BaseModel baseModel) {
        //保存成功
        openActivity(RegisterAddSucess1Activity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 is handled; the result code is not examined here.
        if (requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                String path = selectList.get(0).getCompressPath();
                recognizeBankCard(path);
            }
        }
    }
    /**
     * 百度 银行卡识别
     *
     * @param imagePath
     */
    private void recognizeBankCard(String imagePath) {
        // showLoading is paired with hideLoading in both onError and onResponse, so the indicator
        // clears on either outcome.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The image is sent as a form field named image holding the Base64 text; the access token
        // appended to the URL is the SPUtils value stored under facetoken.
        params.put("image", encodeImageToBase64(imagePath));
        Log.e("parmes", "" + params.keySet());
        HttpUtils.postFormUrlEncoded("https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard?access_token="
                + SPUtils.getInstance().getString("facetoken"), params, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                // The raw body string becomes the Object that onResponse parses with Gson.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onResponse(Object o, int i) {
                Log.e("response", "bank card recognition response received");
                hideLoading();
                BankCardModel bankCardModel = new Gson().fromJson(o.toString(), BankCardModel.class);
                if (bankCardModel != null) {
                    // A response without a result object leaves whatever the user typed in the
                    // card field.
                    if (bankCardModel.getResult() == null) {//识别失败，保留手动输入
                        return;
                    } else {
                        String number = bankCardModel.getResult().getBank_card_number();
                        ceCard.setText("" + number);
                    }
                }
            }
        });
    }

    @Override
    public void getBank(BankList.DataBean bean) {
        bankData = bean;
        tvBank.setText(""+bean.getBankName());
        bankId = ""+bean.getBankId();
    }

    BankList.DataBean bankData;
}
