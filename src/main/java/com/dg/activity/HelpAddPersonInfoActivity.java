/*
 * Shows a worker's details and collects a work type before moving on to bank-card setup.
 * initListeners reads a serialized UserBean from the launching intent and teamId from SPUtils,
 * then fills in the name, phone and photo. Two rows open selector screens for results: the
 * work-type screen returns a name and workTypeId with result code 2, and the work-way screen
 * returns text with code 3. The continue button requires workTypeId and passes teamId, userId, the
 * user name and workTypeId to HelpSetBanckActivity.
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

public class HelpAddPersonInfoActivity extends BaseActivity {


    /**
     * Each request code is paired in onActivityResult with its own expected result code (2 for
     * work type, 3 for work way).
     */
    private static final int REQUEST_WORK_TYPE = 0x01;
    private static final int REQUEST_WORK_WAY = 0x02;
    private String userId;
    private String mUsername;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_userpic)
    ImageView iv_userpic;
    @BindView(R.id.tv_workType)
    TextView tv_workType;
    @BindView(R.id.tv_workway)
    TextView tv_workway;
    HelpInfoSureModel.DataBean.UserBean userBean;
    @BindView(R.id.title)
    TextView title;
    Confirm.ConfirmPresenter presenter;
    private String teamId;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.add_persoin));
        teamId = SPUtils.getInstance().getString("teamId");
        // The launching intent must carry a UserBean under "userBean", since the following lines
        // use it directly.
        userBean = (HelpInfoSureModel.DataBean.UserBean) getIntent().getSerializableExtra("userBean");
        userId = userBean.getUserId() + "";

        // The photo loads only when a URL is present; it is center-cropped, then given corners
        // rounded to 8 pixels, with the default head shown until it loads.
        if (!TextUtils.isEmpty(userBean.getUserPic())) {
            Glide.with(this)
                    .load(userBean.getUserPic())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(8)})
                            .placeholder(R.drawable.ic_default_head)
                    )
                    .into(iv_userpic);
        }
        mUsername = userBean.getUserName() + "";
        tv_name.setText(String.format("%s", userBean.getUserName()));
        // tv_address shows the user's phone number.
        tv_address.setText(String.format("%s", userBean.getUserPhone()));
    }


    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
    }


    @OnClick({R.id.tv_call, R.id.back_icon, R.id.line_1, R.id.line_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                // The work-type screen gets no extras, while the work-way screen below gets teamId
                // and userId.
                Intent intent = new Intent(this, SelectWorkTYpeActivity.class);
                startActivityForResult(intent, REQUEST_WORK_TYPE);
                break;
            case R.id.line_2:
                intent = new Intent(this, RecordWorkTypeActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId", userId);
                startActivityForResult(intent, REQUEST_WORK_WAY);
                break;
            case R.id.tv_call:
                // Only the work type is required to continue, and the work-way text is not passed
                // on.
                if (TextUtils.isEmpty(workTypeId)) {
                    ToastUtils.showShort(getResources().getString(R.string.select_work_type));
                    return;
                }
                intent = new Intent(this, HelpSetBanckActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", mUsername);
                intent.putExtra("workTypeId", workTypeId);
                startActivity(intent);

                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match, so a cancelled picker
        // (RESULT_CANCELED, 0) matches neither branch and data is not read.
        if (resultCode == 2 && requestCode == REQUEST_WORK_TYPE) {
            String workType = data.getStringExtra("workType");
            workTypeId = data.getStringExtra("workTypeId");
            tv_workType.setText(workType);
        }
        if (resultCode == 3 && requestCode == REQUEST_WORK_WAY) {
            String mWorkWay = data.getStringExtra("result");
            // An empty work-way result leaves the previously shown text in place.
            if (!TextUtils.isEmpty(mWorkWay)) {
                tv_workway.setText(mWorkWay);
            }
        }
    }

    /**
     * Null until a work type comes back; the continue button checks it.
     */
    private String workTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpaddpersoninfo;
    }
}
