/*
 * Collects a title and body for a supplementary agreement and passes them, with the contract id
 * from the incoming intent, to SupAgreeAutographActivity for signing. Submit trims both fields and
 * stops with a toast at the first empty one.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;

/**
 * 电子签名界面
 */
public class SupAgreementEleActivity extends BaseActivity {

    @BindView(R.id. title)
    TextView title;
    @BindView(R.id.et_1)
    EditText et_1;
    @BindView(R.id.et_2)
    EditText et_2;
    private String contractId;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.up_supagremmet));
        // Read here and only forwarded; this screen never uses it itself.
        contractId=getIntent().getStringExtra("contractId");
    }

    @Override
    public void initView() {
        // Registering here lets ActivityRegistry.finishAll close this screen after a successful
        // upload.
        ActivityRegistry.add(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_supagreeele;
    }

    @OnClick({R.id.back_icon, R.id.tv_submint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_submint:
                // Trimming means input made only of spaces counts as empty.
                String name=et_1.getText().toString().trim();
                String content=et_2.getText().toString().trim();
                if(TextUtils.isEmpty(name))
                {
                    ToastUtils.showShort(getResources().getString(R.string.please_supagremmet_title));
                    return;
                }
                if(TextUtils.isEmpty(content))
                {
                    ToastUtils.showShort(getResources().getString(R.string.please_supagremmet_content));
                    return;
                }
                // The extra keys contractId, titleName and content must match the keys
                // SupAgreeAutographActivity reads.
                Intent intent=new Intent(SupAgreementEleActivity.this,SupAgreeAutographActivity.class);
                intent.putExtra("contractId",contractId);
                intent.putExtra("titleName",name);
                intent.putExtra("content",content);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in initView.
        ActivityRegistry.remove(this);
    }
}
