/*
 * Shows one salary record, fetched by the salaryId intent extra, and lets the user jump to the
 * calendar of that record's bag project. initView creates the presenter, which is stored through
 * onResult. initData sets the title and requests the record, and showBaoDetail fills the text
 * views, keeps bagProId and loads the photo. The calendar button passes on whatever bagProId the
 * last reply left.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dg.R;
import com.dg.base.BaseActivity1;
import com.dg.contract.BaoDetail;
import com.dg.entiy.BaoDetailModel;
import com.dg.presenter.BagDetailPresenter;

public class BaoDetailActivity extends BaseActivity1 implements BaoDetail.BaoDetailView {
    BaoDetail.BaoDetailPresenter presenter;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.title)
    TextView title;
    String userId;
    String billNo;
    String salaryMonth;
    /**
     * Taken from the last reply; it is null until showBaoDetail has run, and is passed unchanged
     * to BaoCalendarDetailActivity.
     */
    String bagProId;
    String salaryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baodetail;
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("工资详情");
        salaryId = getIntent().getStringExtra("salaryId");
        // Relies on presenter having been set through onResult before initData runs.
        presenter.loadBaoDetail(salaryId);
    }

    @Override
    protected void initView() {
        super.initView();
        new BagDetailPresenter(this);
    }

    @OnClick({R.id.back_icon, R.id.look_calend_bao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.look_calend_bao:
                Intent intent = new Intent(this, BaoCalendarDetailActivity.class);
                // A tap before the reply arrives sends a null bagProId.
                intent.putExtra("bagProId", bagProId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showBaoDetail(BaoDetailModel baoDetailModel) {
        BaoDetailModel.DataBean data = baoDetailModel.getData();
        // A reply without data leaves every view and bagProId unchanged.
        if (data == null) return;
        // Formatting with %s turns a null field into the text "null" instead of throwing.
        tv_month.setText(String.format("%s", data.getBillName()));
        tv_1.setText(String.format("%s", data.getSalaryDate()));
        tv_name.setText(String.format("%s", data.getUserName()));
        tv_2.setText(String.format("%s", data.getCreateTime()));
        tv_3.setText(String.format("%s", data.getBagName()));
        tv_4.setText(String.format("%s", data.getWorkAmount()));
        tv_5.setText(String.format("%s", data.getBagSalary()));
        tv_6.setText(String.format("%s", data.getRemark()));
        bagProId = data.getBagProId();
        // With no photo URL the image view keeps its current image; otherwise Glide loads the
        // photo cropped to a circle.
        if (TextUtils.isEmpty(data.getUserPic())) return;
        Glide.with(this).load(data.getUserPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * The only place presenter is set.
     */
    @Override
    public void onResult(BaoDetail.BaoDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
