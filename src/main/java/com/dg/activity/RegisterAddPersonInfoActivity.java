/*
 * Shows the member passed in as the item extra, lets the user choose a work type and a record
 * method through two child screens started for result, then moves on to the bank card step. The
 * team id comes from SPUtils under teamId, while the member's id and name come from the item. A
 * work type must be chosen before continuing; the record method result is only displayed. Opening
 * the screen also writes registfins in SPUtils, a key the success screens later overwrite.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.Confirm;
import com.dg.entiy.SiteUserAddModel;

public class RegisterAddPersonInfoActivity extends BaseActivity {

    // 请求码常量
    private static final int REQUEST_WORK_TYPE = 1;
    private static final int REQUEST_WORK_WAY = 2;
    /**
     * workTypeId is set only by a REQUEST_WORK_TYPE result, and it gates the tv_call step.
     */
    String teamId, userId, workTypeId;
    String userName;
    @BindView(R.id.iv_userpic)
    ImageView iv_userpic;
    SiteUserAddModel.DataBean selectedUser;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_workway)
    TextView tv_workway;

    @BindView(R.id.tv_workType)
    TextView tv_workType;

    Confirm.ConfirmPresenter presenter;

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("添加成员");
        teamId = SPUtils.getInstance().getString("teamId");
        //获得这个用户信息
        selectedUser = (SiteUserAddModel.DataBean) getIntent().getSerializableExtra("item");
        userId = ""+selectedUser.getUserId();
        if (!TextUtils.isEmpty(selectedUser.getUserPic())) {
            // CenterCrop runs before RoundedCorners(8), so the 8-pixel corners are cut on the
            // cropped image; ic_default_head shows while loading. Without a picture URL no load is
            // started.
            Glide.with(this)
                    .load(selectedUser.getUserPic())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),new RoundedCorners(8)})
                            .placeholder(R.drawable.ic_default_head))
                    .into(iv_userpic);
        }
        userName =""+ selectedUser.getUserName();
        //进行基本信息回显
            tv_name.setText("" + selectedUser.getUserName());
            tv_address.setText("" + selectedUser.getUserPhone());
        SPUtils.getInstance().put("registfins", "datbdcc");
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.back_icon, R.id.line_1, R.id.line_2, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                // The choice comes back in onActivityResult under REQUEST_WORK_TYPE.
                Intent intent = new Intent(this,SelectWorkTYpeActivity.class);
                startActivityForResult(intent,REQUEST_WORK_TYPE);
                break;
            case R.id.line_2:
                // The child receives teamId and userId, and its answer returns under
                // REQUEST_WORK_WAY.
                Intent intent2 = new Intent(this,RecordWorkTypeActivity.class);
                intent2.putExtra("teamId",teamId);
                intent2.putExtra("userId",userId);
                startActivityForResult(intent2,REQUEST_WORK_WAY);
                break;
            case R.id.tv_call:
                // Without a chosen work type this only shows a toast; otherwise the four values go
                // to RegisterSetBanckActivity under the same keys RegisterAddBankActivity reads.
                if (TextUtils.isEmpty(workTypeId)){
                    ToastUtils.showShort("请选择工种");
                    return;
                }
                    Intent intent1 = new Intent(this, RegisterSetBanckActivity.class);
                    intent1.putExtra("teamId", teamId);
                    intent1.putExtra("userId", userId);
                    intent1.putExtra("workTypeId", workTypeId);
                    intent1.putExtra("userName", userName);
                    startActivity(intent1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addpersoninfo;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch needs both its request code and a specific result code (2 for work type, 3
        // for record method); a child finishing with any other code, such as RESULT_OK or
        // RESULT_CANCELED, changes nothing.
        if (resultCode == 2&&requestCode == REQUEST_WORK_TYPE) {
            String name = data.getStringExtra("workType");
            workTypeId = data.getStringExtra("workTypeId");
            tv_workType.setText(name);
        }

        if (resultCode == 3&&requestCode == REQUEST_WORK_WAY) {
            String result = data.getStringExtra("result");
            // An empty result leaves the previous text in tv_workway.
            if (!TextUtils.isEmpty(result)){
                tv_workway.setText(result);
            }
        }
    }
}
