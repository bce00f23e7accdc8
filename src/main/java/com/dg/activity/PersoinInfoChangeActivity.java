/*
 * Shows the signed-in user's account profile and offers a phone change and logout. A
 * PersonInfoPresenter is built in initView and hands back its view-side object through onResult.
 * onResume then asks that object for the status, and the answer arrives in onPersionLoaded, which
 * fills the avatar and four text rows. Errors surface as short toasts.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.PersonContract;
import com.dg.entiy.PersionModel;
import com.dg.presenter.PersonInfoPresenter;

public class PersoinInfoChangeActivity extends BaseActivity implements PersonContract.PersonPresenter{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;

    /**
     * Set only by onResult and null until then, which is why onResume checks it before requesting
     * data.
     */
    PersonContract.PersonView presenter;
    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("账号资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than once reloads the profile each time the screen comes
        // back to the front, for example after returning from ChangePhoneActivity.
        if (presenter != null) {
            presenter.showPersonStatus(true);
        }
    }

    @OnClick({R.id.back_icon, R.id.line_1, R.id.line_2,R.id.tv_exit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_2:
                openActivity(ChangePhoneActivity.class);
                break;
            case R.id.tv_exit:
                logout();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        new PersonInfoPresenter(this);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onPersionLoaded(PersionModel model) {
        PersionModel.DataBean userDto = model.getData();
        // The avatar is loaded only when a picture address is present; otherwise the view keeps
        // the image the layout gives it.
        if (!TextUtils.isEmpty(userDto.getUsrPic())){
            Glide.with(this)
                    .load(userDto.getUsrPic())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head) )
                    .into(iv_head);
        }
        // Formatting with %s turns a null value into the text "null" instead of throwing.
        tv_1.setText(String.format("%s",userDto.getUserName()));
        tv_2.setText(String.format("%s",userDto.getUserIdCard()));
        tv_3.setText(String.format("%s",userDto.getAddress()));
        tv_4.setText(String.format("%s",userDto.getUserPhone()));
    }

    @Override
    public void onResult(PersonContract.PersonView presenter) {
        this.presenter = presenter;
    }
    @Override
    protected void initStatusBar() {
        com.gyf.barlibrary.ImmersionBar.with(this).c()
                .a().e(true).a(false)
                .c(true).a(R.color.btn_write).c(R.color.bottom_color)
                .init();
    }

    private void logout(){
        // Overwrites the stored Authorization entry with an empty string, then broadcasts the
        // logout action; this activity does not finish itself here.
        SPUtils.getInstance().put("Authorization","");
        Intent intent = new Intent("com.gesoft.admin.loginout");
        sendBroadcast(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persioninfochange;
    }
}
