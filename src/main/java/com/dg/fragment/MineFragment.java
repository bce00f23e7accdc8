/*
 * Shows the user's profile (round avatar, name and phone) and opens a separate screen for each
 * menu row. Profile data is requested through the object handed to onResult and comes back through
 * onPersionLoaded or onError. A request is sent when the host activity is created, when
 * refreshData is called, and when a broadcast with the refresh action arrives. The broadcast
 * receiver is registered with the host activity in onCreate and removed in onDestroy, so the two
 * must stay paired.
 */
package com.dg.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.activity.AbouttActivity;
import com.dg.activity.FeedbackActivity;
import com.dg.activity.MyComplaintActivity;
import com.dg.activity.MyTeamTActivity;
import com.dg.activity.PersoinInfoChangeActivity;
import com.dg.activity.UserAgreementActivity;
import com.dg.base.BaseFragment;
import com.dg.contract.PersonContract;
import com.dg.entiy.PersionModel;
import com.dg.presenter.PersonInfoPresenter;

public class MineFragment extends BaseFragment implements PersonContract.PersonPresenter {

    /**
     * Null until onResult runs; refreshData checks for that, while onActivityCreated and the
     * receiver call it directly.
     */
    PersonContract.PersonView presenter;

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Each of the six row ids opens one activity; the ids listed here must match the cases in the
     * switch, since an unmatched id does nothing.
     */
    @OnClick({R.id.line_set, R.id.line_yj, R.id.line_persion, R.id.line_evaiate, R.id.line_ts, R.id.line_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_set:
                openActivity(AbouttActivity.class);
                break;
            case R.id.line_ts:
                openActivity(MyComplaintActivity.class);
                break;
            case R.id.line_yj:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.line_persion:
                openActivity(PersoinInfoChangeActivity.class);
                break;
            case R.id.line_evaiate:
                openActivity(UserAgreementActivity.class);
                break;
            case R.id.line_1:
                openActivity(MyTeamTActivity.class);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // presenter is assigned only in onResult. That call must have happened before
        // onActivityCreated runs, or the call there throws NullPointerException.
        new PersonInfoPresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        presenter.showPersonStatus(false);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Fills the header from the loaded data. The avatar request runs only for a non-empty picture
     * URL; otherwise iv_image keeps whatever it already shows. While loading, the default head
     * drawable is shown, and the result is cropped to a circle.
     */
    @Override
    public void onPersionLoaded(PersionModel persionModel) {
        PersionModel.DataBean dataBean = persionModel.getData();
        if (!TextUtils.isEmpty(dataBean.getUsrPic())) {
            Glide.with(context).load(dataBean.getUsrPic()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.ic_default_head)).into(iv_image);
        }
        // String.format with %s writes a null user name as the text null.
        tv_1.setText(String.format("%s", dataBean.getUserName()));
        tv_2.setText(String.format("电话: %s", dataBean.getUserPhone()));
    }

    @Override
    public void onResult(PersonContract.PersonView presenter) {
        this.presenter = presenter;
    }

    /**
     * Public reload hook; it does nothing before onResult has supplied the presenter.
     */
    public void refreshData() {
        if (presenter != null) {
            presenter.showPersonStatus(false);
        }
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.com.MineFragment.refresh")) {
                presenter.showPersonStatus(false);
            }
        }
    };

    //注册广播，接收刷新通知
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.com.MineFragment.refresh");
        // Priority only orders delivery of ordered broadcasts; the receiver reacts to this one
        // action string, which senders must match exactly.
        intentFilter.setPriority(Integer.MAX_VALUE);
        // Registered on the host activity, so onDestroy must unregister from the same activity or
        // Android reports a leaked receiver.
        getActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    //取消广播
    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
