/*
 * Shows one site user from the "item" extra and lets the user choose a work type and a work mode
 * before moving on to HomeSetBanckActivity. line_1 and line_2 open selection screens for a result.
 * onActivityResult writes their answers into tv_workType, workTypeId and tv_workway. tv_call
 * forwards teamId, userId, userName and workTypeId, and refuses while no work type is chosen.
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.entiy.SiteUserAddModel;

public class HomeAddPersonInfoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;


    String teamId;
    String userId;
    String userName;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_userpic)
    ImageView iv_userpic;
    SiteUserAddModel.DataBean item;
    private static final int REQUEST_SELECT_WORK_TYPE = 1;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.add_persoin));
        teamId = getIntent().getStringExtra("teamId");
        // The "item" extra must be present, since every following line reads from it.
        item = (SiteUserAddModel.DataBean) getIntent().getSerializableExtra("item");
        // Concatenation turns the id into text. A null name below would likewise become the
        // literal "null".
        userId = item.getUserId() + "";
        if (!TextUtils.isEmpty(item.getUserPic()))
            Glide.with(HomeAddPersonInfoActivity.this).load(item.getUserPic()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head)).into(iv_userpic);
        userName = item.getUserName() + "";
        tv_name.setText(String.format("%s", item.getUserName()));
        tv_address.setText(String.format("%s", item.getUserPhone()));

    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with remove in onDestroy, which keeps this screen reachable by the success
        // screen's registry calls.
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.back_icon, R.id.line_1, R.id.line_2, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                Intent intent = new Intent(this, SelectWorkTYpeActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_WORK_TYPE);
                break;
            case R.id.line_2:
                Intent intent1 = new Intent(this, RecordWorkTypeActivity.class);
                intent1.putExtra("teamId", teamId);
                intent1.putExtra("userId", userId);
                startActivityForResult(intent1, REQUEST_WORK_WAY);
                break;
            case R.id.tv_call:
                // workTypeId is set only by a result from SelectWorkTYpeActivity, so the work type
                // is required here while the work mode is not.
                if (TextUtils.isEmpty(workTypeId)){
                    ToastUtils.showShort(getResources().getString(R.string.select_work_type));
                    return;
                }
                Intent intent2 = new Intent(this, HomeSetBanckActivity.class);
                intent2.putExtra("teamId", teamId);
                intent2.putExtra("userId", userId);
                intent2.putExtra("userName", userName);
                intent2.putExtra("workTypeId", workTypeId);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @BindView(R.id.tv_workType)
    TextView tv_workType;
    @BindView(R.id.tv_workway)
    TextView tv_workway;
    String workTypeId;
    private static final int REQUEST_WORK_WAY = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both its request code and one specific result code: 2 for the work
        // type, 3 for the work mode. Any other result, including a cancel, leaves the current
        // values in place.
        if (resultCode == 2 && requestCode == REQUEST_SELECT_WORK_TYPE) {
            String result = data.getStringExtra("workType");
            workTypeId = data.getStringExtra("workTypeId");
            tv_workType.setText(result);

        }
        if (resultCode == 3 && requestCode == REQUEST_WORK_WAY) {
            String linedz = data.getStringExtra("result");
            // An empty answer keeps the text already shown.
            if (!TextUtils.isEmpty(linedz)) {
                tv_workway.setText(linedz);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addpersoninfo;
    }


}
