/*
 * Shows one person taken from the Serializable "userBean" extra (photo, name, phone) inside a
 * help-login flow, and lets the user choose a work type and record a work way on sub-screens
 * opened for a result. Once a work type is chosen, the confirm button forwards teamId, userId,
 * userName and workTypeId to RegisterSetBanckActivity. teamId is read from the SPUtils key
 * "teamId", the same key RegisterAddTeamUserActivity writes. The activity adds itself to
 * ActivityRegistry during setup and removes itself on destroy.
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
import com.dg.entiy.HelpInfoSureModel;

/**
 * 帮忙登录-
 * 添加用户中间页面
 */
public class RegisterHelpAddPersonInfoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.iv_userpic)
    ImageView iv_userpic;


    @BindView(R.id.tv_workType)
    TextView tv_workType;  // 选择的工种

    @BindView(R.id.tv_workway)
    TextView tv_workway;// 记录的工种



    Confirm.ConfirmPresenter presenter;


    String teamId;

    /**
     * Always stored as a string built from userBean.getUserId().
     */
    String userId;// 当前选择人的userId

    /**
     * Null until the work-type screen returns; the confirm button refuses to continue while it is
     * empty.
     */
    String workTypeId;

    String userName;

    HelpInfoSureModel.DataBean.UserBean userBean;


    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("添加成员");
        teamId = SPUtils.getInstance().getString("teamId");
        // The launching screen must supply "userBean"; if it is absent, userBean is null and the
        // next line throws.
        userBean = (HelpInfoSureModel.DataBean.UserBean)getIntent().getSerializableExtra("userBean");
        userId = ""+userBean.getUserId();
        // A picture loads only when the URL is non-empty; Glide center-crops it, rounds the
        // corners by 8 px and shows the default head while loading.
        if(!TextUtils.isEmpty(userBean.getUserPic())) {
            Glide.with(this)
                    .load(userBean.getUserPic())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(8)})
                            .placeholder(R.drawable.ic_default_head))
                    .into(iv_userpic);
        }
        // Appending "" means a null name becomes the text "null".
        userName = userBean.getUserName() + "";
        tv_name.setText("" + userBean.getUserName());
        tv_address.setText("" + userBean.getUserPhone());
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.back_icon, R.id.line_1, R.id.line_2,R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                //退出
                finish();
                break;
            case R.id.line_1:// 选择工种
                Intent intentSelectWorkType=new Intent(this,SelectWorkTYpeActivity.class);
                // The result is matched in onActivityResult by REQUEST_WORK_TYPE together with a
                // result code of 2.
                startActivityForResult(intentSelectWorkType,REQUEST_WORK_TYPE);
                break;
            case R.id.line_2:
                Intent intentRecord=new Intent(this,RecordWorkTypeActivity.class);
                intentRecord.putExtra("teamId",teamId);
                intentRecord.putExtra("userId",""+userId);
                // The work way is optional; its returned text is only displayed and is not
                // forwarded by the confirm button.
                startActivityForResult(intentRecord,REQUEST_WORK_WAY);
                break;
            case R.id.tv_call: {
                // Only the work type is required before moving on.
                if(TextUtils.isEmpty(workTypeId)){
                    ToastUtils.showShort("请选择工种");
                    return;
                }
                Intent intent = new Intent(this, RegisterSetBanckActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId",""+userId);
                intent.putExtra("userName",""+userName);
                intent.putExtra("workTypeId", "" + workTypeId);
                startActivity(intent);


            }
            break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpaddpersoninfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    private final static int REQUEST_WORK_TYPE = 1;
    private final static int REQUEST_WORK_WAY = 2 ;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and result code must both match; a cancelled child returns a different
        // code, so it leaves workTypeId and the label unchanged.
        if(resultCode==2&&requestCode==REQUEST_WORK_TYPE){
            // 拿到工种回调
            String workType =data.getStringExtra("workType") ;
            workTypeId = data.getStringExtra("workTypeId");
            tv_workType.setText(workType);
        }

        if(resultCode==3&&requestCode==REQUEST_WORK_WAY){
            // An empty or missing result keeps the label's previous text.
            String result = data.getStringExtra("result");
            if(!TextUtils.isEmpty(result)){
                tv_workway.setText(result);
            }
        }
    }



}
