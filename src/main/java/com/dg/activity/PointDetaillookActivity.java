/*
 * Shows one salary record using the activity_pointdetaillook layout, in which the creation-time
 * field is an EditText. initView creates a PointDetailPresenter with this activity, and onResult
 * hands back the presenter that initData uses to request the record named by the "salaryId" extra.
 * onPointDetailLoaded fills the fields, remembers the team and user ids, and loads the round user
 * picture. Tapping the detail row opens PointCalendarDetailActivity with those ids, and the back
 * icon closes the screen.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity1;
import com.dg.contract.PointDetailContract;
import com.dg.presenter.PointDetailPresenter;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PointDetailModel;

public class PointDetaillookActivity extends BaseActivity1 implements PointDetailContract.PointDetailPresenter {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_1)
    TextView tv_1;
    /**
     * Declared as an EditText, and the binding looks it up as one, so tv_2 in this layout must be
     * an EditText.
     */
    @BindView(R.id.tv_2)
    EditText tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_totla_money)
    TextView tv_totla_money;
    String salaryId;
    /**
     * Set only through onResult. initData calls it, so onResult has to come first.
     */
    PointDetailContract.PointDetailView presenter;
    String teamId;
    String userId;
    String salaryDate;

    @OnClick({R.id.back_icon, R.id.line_pontdetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_pontdetail:
                Intent intent = new Intent(this, PointCalendarDetailActivity.class);
                // These ids come from the loaded record, so they are null until
                // onPointDetailLoaded has run.
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pointdetaillook;
    }

    @Override
    public void refresh() {
        showLoading();
    }

    @Override
    public void reset() {
        hideLoading();
    }

    @Override
    protected void initView() {
        super.initView();
        new PointDetailPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("工资详情");
        // null when the extra is absent, and passed on as is.
        salaryId = getIntent().getStringExtra("salaryId");
        presenter.showMessage(salaryId);
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onBaseLoaded(BaseModel baseModel) {
        ToastUtils.showShort(baseModel.getUserMsg());
    }

    @Override
    public void onPointDetailLoaded(PointDetailModel pointDetailModel) {
        PointDetailModel.DataBean data = pointDetailModel.getData();

        // "%s" formatting prints null as the word "null" rather than throwing.
        tv_month.setText(String.format("%s", data.getBillName()));
        tv_totla_money.setText(String.format("%s", data.getSalary()));
        tv_month.setText(data.getBillName());
        tv_name.setText(String.format("%s", data.getUserName()));
        tv_1.setText(String.format("%s", data.getSalaryDate()));
        // The creation time becomes the EditText's starting text. The user may edit it, but
        // nothing in this class reads it back.
        tv_2.setText(String.format("%s", data.getCreateTime()));
        tv_3.setText(String.format("%s", data.getConfirmDay()));
        tv_4.setText(String.format("%s", data.getDaySalary()));
        tv_5.setText(String.format("%s", data.getRemark()));
        // Kept for the detail-row click and set before the picture check, so they survive an empty
        // picture URL.
        teamId = data.getTeamId();
        userId = data.getUserId();
        // Without a picture URL the image view is left untouched.
        if (TextUtils.isEmpty(data.getUserPic())){
            return;
        }
        // Glide loads the picture with a CircleCrop transform, so it is drawn as a circle.
        Glide.with(this)
                .load(data.getUserPic())
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(imageView);
    }

    @Override
    public void onResult(PointDetailContract.PointDetailView presenter) {
        this.presenter = presenter;
    }
}
