/*
 * Shows one salary record read-only. initView creates a MonthDetailPresenter, which passes its
 * contract object back through onResult. initData then reads the salaryId extra and asks that
 * object to fetch the record. The result arrives in onMonthLookLoaded, which fills the text views,
 * keeps the team and user ids and loads the avatar, while refresh, reset and onError drive the
 * loading indicator and error toasts. A tap on the month-record row reuses the saved ids to open a
 * calendar screen.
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
import com.dg.R;
import com.dg.base.BaseActivity1;
import com.dg.contract.MonthLookDetailContract;
import com.dg.entiy.MonthLookDetailModel;
import com.dg.presenter.MonthDetailPresenter;

public class MonthLookDetailActivity extends BaseActivity1 implements MonthLookDetailContract.MonthLookDetailPresenter {
  @BindView(R.id.iv_image)
  ImageView imageView;
  
  /**
   * Set only through onResult; initData dereferences it, so initView must have run before
   * initData.
   */
  MonthLookDetailContract.MonthLookDetailView presenter;
  
  @BindView(R.id.title)
  TextView title;
  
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
  
  @BindView(R.id.tv_month)
  TextView tv_month;
  
  @BindView(R.id.tv_name)
  TextView tv_name;
  
  @BindView(R.id.tv_salary)
  TextView tv_salary;

  /**
   * teamId and userId stay null until onMonthLookLoaded fills them, so a tap on the record row
   * before then sends null extras.
   */
  String teamId;

  String userId;

  String billId;

  String salaryId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_lookmonthdetail;
  }

  @Override
  protected void initData() {
    super.initData();
    this.title.setText("工资详情");
    // salaryId comes from the launching Intent; if the extra is absent it is null and is passed on
    // as is.
    this.salaryId = getIntent().getStringExtra("salaryId");
    this.presenter.showMessage(this.salaryId);
  }

  @OnClick({ R.id.back_icon, R.id.line_month_recode })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.line_month_recode:
        Intent intent = new Intent(this,MonthCalendarDetialActivity.class);
        intent.putExtra("teamId",teamId);
        intent.putExtra("userId",userId);
        this.startActivity(intent);
        break;
      case R.id.back_icon:
        finish();
        break;
    }

  }

  @Override
  protected void initView() {
    super.initView();
    // The presenter hands itself back through setPresenter.
    new MonthDetailPresenter(this);
  }

  @Override
  protected void initListeners() {
    super.initListeners();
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
  public void onError(String msg) {
    ToastUtils.showShort(msg);
  }

  @Override
  public void onMonthLookLoaded(MonthLookDetailModel model) {
    MonthLookDetailModel.DataBean dataBean = model.getData();
    // Formatting with %s turns a null getter result into the text "null" instead of throwing; for
    // example, a missing remark shows as null in tv_6.
    this.tv_month.setText(String.format("%s", dataBean.getBillName()));
    this.tv_name.setText(String.format("%s", dataBean.getUserName()));
    // tv_3 and tv_salary both show the same base salary value.
    this.tv_3.setText(String.format("%s", dataBean.getSalary()));
    this.tv_4.setText(String.format("%s", dataBean.getSubsidySalary()));
    this.tv_5.setText(String.format("%s", dataBean.getDeductSalary()));
    this.tv_6.setText(String.format("%s", dataBean.getRemark()));
    teamId = dataBean.getTeamId();
    userId = dataBean.getUserId();
    this.tv_salary.setText(String.format("%s", dataBean.getSalary()));
    // An empty or null picture URL leaves imageView as the layout set it; otherwise Glide loads
    // the URL and crops it to a circle.
    if (TextUtils.isEmpty(dataBean.getUserPic()))
      return;
    Glide.with(this).load(dataBean.getUserPic()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(this.imageView);
  }

  @Override
  public void onResult(MonthLookDetailContract.MonthLookDetailView presenter) {
    this.presenter = presenter;
  }
}
