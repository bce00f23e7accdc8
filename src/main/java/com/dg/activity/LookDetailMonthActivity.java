/*
 * Displays one monthly pay record passed as the Serializable extra "item": bill name, user,
 * creation time, state text coloured by state, formatted salary, remark and a circular avatar.
 * Tapping tv_3 opens the proof in PdfViewActivity when the record has a confirm URL. Without one,
 * tv_3 shows a red notice and the tap does nothing.
 */
package com.dg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity1;
import com.dg.entiy.SalaryPayModel;
import com.dg.entiy.WageStateEnum;

/**
 * 月工资详情
 */

public class LookDetailMonthActivity extends BaseActivity1 {


    @BindView(R.id.iv_image)
    ImageView imageView;

    @BindView(R.id.title)
    TextView title;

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
    @BindView(R.id.tv_salary)
    TextView tv_salary;

    /**
     * Set in initData. When the intent has no "item" it stays null, and every view keeps its
     * layout text.
     */
    SalaryPayModel.DataBean.ListBean salaryItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lookdetailmonth;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The handler reads salaryItem when tapped, not when registered, so it sees the value that
        // initData stores.
        tv_3.setOnClickListener(view -> {
            openProofPdf(view);
        });
    }

    /**
     * The view argument is unused. TextUtils.isEmpty is true for both null and "", so either
     * returns before any activity is started.
     */
    private void openProofPdf(View view) {
        if (TextUtils.isEmpty(salaryItem.getConfirmUrl())) {
            return;
        }
        Intent intent = new Intent(this, PdfViewActivity.class);
        // The URL is handed to the next screen under the key "proofPic".
        intent.putExtra("proofPic", salaryItem.getConfirmUrl());
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("工资详情");
        salaryItem = (SalaryPayModel.DataBean.ListBean) getIntent().getSerializableExtra("item");
        if (salaryItem != null) {
            tv_month.setText(String.format("%s", salaryItem.getBillName()));
            tv_name.setText(String.format("%s", salaryItem.getUserName()));
            tv_1.setText(String.format("%s", salaryItem.getCreateTime()));
            tv_2.setText(String.format("%s", salaryItem.getStateText()));
            // The state is turned into an Integer to look up a colour string. Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            tv_2.setTextColor(Color.parseColor(WageStateEnum.getClour(Integer.valueOf(salaryItem.getState()))));
            tv_salary.setText(String.format("%s", salaryItem.getFormatSalary()));
            tv_4.setText(String.format("%s", salaryItem.getRemark()));
            // Only the empty case changes tv_3; with a URL, tv_3 keeps its layout text and the tap
            // opens the proof.
            if (TextUtils.isEmpty(salaryItem.getConfirmUrl())) {
                tv_3.setText("未上传凭证图片!");
                tv_3.setTextColor(Color.RED);
            }
            // Without a user picture the method stops here, so the avatar load is skipped.
            if (TextUtils.isEmpty(salaryItem.getUserPic())) return;
            //加载头像图片
            Glide.with(this).load(salaryItem.getUserPic())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                    .into(imageView);
        }
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_icon) {
            finish();
        }
    }
}
