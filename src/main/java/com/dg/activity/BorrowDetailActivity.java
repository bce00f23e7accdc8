/*
 * Shows a single borrowing record fetched by the id extra and lets the user open its proof
 * picture. initView constructs WageBorrowDetailPresenter, and initData then requests the record.
 * showBorrowDetail fills the text fields, marks whether a proof picture exists and loads the
 * user's picture as a circle. Tapping tv_4 opens PhotoViewActivity only when a proof picture URL
 * was received.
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity1;
import com.dg.contract.BorrowDetail.BorrowDetailPresenter;
import com.dg.contract.BorrowDetail.BorrowDetailView;
import com.dg.entiy.BorrowDetailModel;
import com.dg.presenter.WageBorrowDetailPresenter;

/**
 * 借款详情
 */
public class BorrowDetailActivity extends BaseActivity1 implements BorrowDetailView {
    BorrowDetailPresenter presenter;
    /**
     * Taken from the "id" extra and passed unchanged to loadBorrowDetail.
     */
    String borrowId;
    /**
     * Set only when the response has a non-empty proof picture, and never cleared; tv_4 clicks
     * check it.
     */
    String proofPic;

    @BindView(R.id.iv_image)
    ImageView imageView;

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

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_month)
    TextView tv_month;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrwodetail  ;
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(R.string.borrwo_detail);
        borrowId = getIntent().getStringExtra("id");
       // Requires the presenter already delivered through onResult.
       presenter.loadBorrowDetail(borrowId);
    }

    @OnClick({R.id.back_icon,R.id.tv_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_4:
                // Before a response arrives, or when the record has no picture, the tap only shows
                // a toast.
                if(TextUtils.isEmpty(proofPic)){
                    ToastUtils.showShort(getResources().getString(R.string.no_uppfic));
                    return;
                }

                    Intent intent = new Intent(BorrowDetailActivity.this, PhotoViewActivity.class);
                    // Passes the picture URL as the proofPic extra.
                    intent.putExtra("proofPic", proofPic);
                    startActivity(intent);

                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // The presenter field is filled through onResult, not from this expression.
        new WageBorrowDetailPresenter(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showBorrowDetail(BorrowDetailModel borrowDetailModel) {
        BorrowDetailModel.DataBean dataBean = borrowDetailModel.getData();
        // A null field is shown as empty text.
        tv_1.setText(StringUtils.null2Length0(dataBean.getBorrowDate()));
        tv_name.setText(StringUtils.null2Length0(dataBean.getUserName()));

        tv_2.setText(StringUtils.null2Length0(dataBean.getCreateDate()));
        tv_3.setText(StringUtils.null2Length0(dataBean.getBorrowMoney()));
        tv_month.setText(StringUtils.null2Length0(dataBean.getBillName()));
        tv_5.setText(StringUtils.null2Length0(dataBean.getRemark()));
        // tv_4's text and color show whether a proof picture exists: blue when present, red when
        // absent.
        if(!TextUtils.isEmpty(dataBean.getProofPic())){
            proofPic = dataBean.getProofPic();

            tv_4.setText(getResources().getString(R.string.look_uppfic));
            tv_4.setTextColor(Color.parseColor("#3388F6"));
        }else{
            tv_4.setText(getResources().getString(R.string.no_uppfic_no));
            tv_4.setTextColor(Color.RED);
        }

        // Without a user picture the ImageView keeps its layout image, and the method stops here.
        if(TextUtils.isEmpty(dataBean.getUserPic())){
            return;
        }
        // Glide crops the loaded picture to a circle.
        Glide.with(this).load(dataBean.getUserPic())
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(imageView);


    }

    @Override
    public void onResult(BorrowDetailPresenter presenter) {
        // The only place presenter is assigned; initData calls it.
        this.presenter = presenter;
    }


}
