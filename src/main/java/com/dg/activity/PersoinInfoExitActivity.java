/*
 * Shows a team member's details passed in through the intent and lets the user request that
 * member's exit from the site after confirming in a dialog. A SiteWorkPresenter is created in
 * initView and delivers the action object through onResult. The confirmed click calls that object
 * with the member's team and user ids, and onBaseLoaded shows the server message and closes the
 * screen.
 */
package com.dg.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.SimpleActionContract;
import com.dg.dialog.config.ConfirmDialog;
import com.dg.entiy.BaseModel;
import com.dg.entiy.TeamPersoInfoModel;
import com.dg.presenter.SiteWorkPresenter;

public class PersoinInfoExitActivity extends BaseActivity implements SimpleActionContract.SimpleActionPresenter {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_userpic)
    ImageView imageView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_workType)
    TextView tv_workType;
    @BindView(R.id.tv_call)
    TextView tv_call;

    /**
     * Read from the "dataBean" extra. If the extra is missing, every field stays blank and teamId
     * and userId remain null.
     */
    TeamPersoInfoModel.DataBean dataBean;

    String teamId;
    String userId;
    SimpleActionContract.SimpleActionView presenter;
    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("个人信息");
        dataBean=(TeamPersoInfoModel.DataBean)getIntent().getSerializableExtra("dataBean");
        if (dataBean!=null){
            Glide.with(this)
                    .load(dataBean.getUserPic())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head) )
                    .into(imageView);
            tv_name.setText(String.format("%s",dataBean.getUserName()));
            tv_address.setText(String.format("%s",dataBean.getUserAddres()));
            tv_workType.setText(String.format("%s",dataBean.getUserPhone()));
            teamId=dataBean.getTeamId();
            userId=dataBean.getUserId();
            // A flag of 1 marks a member who has already left, so the button offers re-entry; any
            // other value shows the exit label.
            if (dataBean.getDekFlag()==1){//1表示已退场
                tv_call.setText("重新进场");
            }else {
                tv_call.setText("退场");
            }
        }
    }

    @OnClick({R.id.back_icon, R.id.tv_call})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_call:
                // The exit request is sent only through the dialog's positive button. Cancelling the
                // dialog sends nothing.
                ConfirmDialog.create(this, "提示", "确定要退场吗?", "确定",(dialog, which) -> {confirmExit(dialog, which);}).setCancelable(true);
                break;
        }
    }

    /**
     * Both dialog arguments are ignored. The request uses the ids captured in initListeners, so it
     * depends on the intent extra having been present.
     */
    private void confirmExit(DialogInterface dialog, int which) {
        presenter.showDialog(teamId,userId);
    }

    @Override
    protected void initView() {
        super.initView();
        new SiteWorkPresenter(this);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onBaseLoaded(BaseModel model) {
        ToastUtils.showShort(model.getUserMsg());
        finish();
    }

    @Override
    public void onResult(SimpleActionContract.SimpleActionView presenter) {
        this.presenter = presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_persionexit;
    }
}
