/*
 * Shows a worker picked for a team and collects what is needed to add them. The user comes from
 * the "item" extra and the team id from SPUtils storage. line_1 and line_2 open
 * SelectWorkTYpeActivity and RecordWorkTypeActivity for a result. onActivityResult writes their
 * answers into workTypeId and the labels. tv_call goes on to AddSetBanckActivity only once
 * workTypeId is set, and it passes team, user, name and work type along.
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
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.Confirm;
import com.dg.entiy.SiteUserAddModel;

public class AddPersonInfoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Request codes checked in onActivityResult. Each is paired with its own expected result code:
     * 2 for work type and 3 for the second picker.
     */
    private static final int REQUEST_WORK_TYPE = 1;
    private static final int REQUEST_WORK_WAY = 2;
    @BindView(R.id.tv_workType)
    TextView tv_workType;
    @BindView(R.id.tv_workway)
    TextView tv_workway;
    /**
     * User taken from the "item" extra. initListeners reads it without a null check, so every
     * launcher must supply it.
     */
    SiteUserAddModel.DataBean dataBean;
    /**
     * Set only from the work-type picker's reply. While it is null or empty, tv_call stops with a
     * toast.
     */
    String workTypeId;
    String teamId;
    String userId;
    String userName;
    Confirm.ConfirmPresenter presenter;
    @BindView(R.id.iv_userpic)
    ImageView iv_userpic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addpersoninfo;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.add_persoin));
        // Read from SPUtils storage rather than the intent. It is forwarded unchanged to both
        // RecordWorkTypeActivity and AddSetBanckActivity.
        teamId = SPUtils.getInstance().getString("teamId");
        dataBean = (SiteUserAddModel.DataBean) getIntent().getSerializableExtra("item");
        // Converted to text here because every later intent carries the user id as a String extra.
        userId = dataBean.getUserId() + "";
        // Glide is skipped when there is no picture URL, so the layout's own image stays.
        if (!TextUtils.isEmpty(dataBean.getUserPic())) {
            Glide.with(this)
                    .load(dataBean.getUserPic())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                            .placeholder(R.drawable.ic_default_head))
                    .into(iv_userpic);
        }

        // Concatenating with "" stores the text "null" if the user has no name. That text is then
        // forwarded to AddSetBanckActivity.
        userName = dataBean.getUserName() + "";
        tv_name.setText(String.format("%s", dataBean.getUserName()));
        tv_address.setText(String.format("%s", dataBean.getUserPhone()));

    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with ActivityRegistry.unregister in onDestroy.
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.back_icon, R.id.line_1, R.id.line_2, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                // The picker must answer with result code 2; any other code for this request is
                // ignored.
                startActivityForResult(new Intent(AddPersonInfoActivity.this, SelectWorkTYpeActivity.class), REQUEST_WORK_TYPE);
                break;
            case R.id.line_2:
                Intent intent = new Intent(AddPersonInfoActivity.this, RecordWorkTypeActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId", this.userId);
                // The picker must answer with result code 3 and a "result" extra.
                startActivityForResult(intent, REQUEST_WORK_WAY);
                break;
            case R.id.tv_call:
                // Work type is required. Because only the picker reply sets workTypeId, a user who
                // never chose one gets a toast and nothing opens.
                if (TextUtils.isEmpty(workTypeId)) {
                    ToastUtils.showShort(getResources().getString(R.string.select_work_type));
                    return;
                }
                Intent intent2 = new Intent(AddPersonInfoActivity.this, AddSetBanckActivity.class);
                intent2.putExtra("teamId", teamId);
                intent2.putExtra("userId", userId);
                intent2.putExtra("userName", userName);
                intent2.putExtra("workTypeId", workTypeId);
                startActivity(intent2);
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
        // Both codes must match, so a cancelled picker (RESULT_CANCELED, 0) leaves everything
        // unchanged. data is used unchecked, so a reply with code 2 must carry an intent.
        if (resultCode == 2 && requestCode == REQUEST_WORK_TYPE) {
            String workType = data.getStringExtra("workType");
            workTypeId = data.getStringExtra("workTypeId");
            tv_workType.setText(workType);
        }

        if (resultCode == 3 && requestCode == REQUEST_WORK_WAY) {
            String result = data.getStringExtra("result");
            // An empty or missing result keeps whatever tv_workway showed before.
            if (!TextUtils.isEmpty(result))
                tv_workway.setText(result);
        }
    }
}
