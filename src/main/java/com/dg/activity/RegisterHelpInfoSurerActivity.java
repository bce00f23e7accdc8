/*
 * Shows the identity-card details from the "item" extra in eight editable fields, checks and
 * reshapes them on submit, and hands a new AddAppUserModel to the presenter. initView registers
 * the screen in ActivityRegistry and creates AddAppUserPresenter2, while the presenter field is
 * set only when onResult is called. initListeners fills the fields from the incoming model. On
 * submit, the new model takes the edited text plus the ID-card image files and phone from the
 * incoming model. A loaded HelpInfoSureModel with a user moves on to
 * RegisterHelpRegisterSuccessActivity, and errors are only toasted.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.HelpInfoContract;
import com.dg.presenter.AddAppUserPresenter2;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.HelpInfoSureModel;
import com.dg.utils.DateUtils;
import com.dg.view.ClearEditText;

public class RegisterHelpInfoSurerActivity extends BaseActivity implements HelpInfoContract.HelpInfoPresenter{

    /**
     * The eight fields are used as follows: tv_1 name, tv_2 ID number, tv_3 birthday, tv_4
     * address, tv_5 sex, tv_6 nation, tv_7 issuing authority, tv_8 validity period.
     */
    @BindView(R.id.tv_1)
    ClearEditText tv_1;
    @BindView(R.id.tv_2)
    ClearEditText tv_2;
    @BindView(R.id.tv_3)
    ClearEditText tv_3;
    @BindView(R.id.tv_4)
    ClearEditText tv_4;
    @BindView(R.id.tv_5)
    ClearEditText tv_5;
    @BindView(R.id.tv_6)
    ClearEditText tv_6;
    @BindView(R.id.tv_7)
    ClearEditText tv_7;
    @BindView(R.id.tv_8)
    ClearEditText tv_8;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_login)
    TextView tv_login;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infosure;
    }

    @Override
    protected void initStatusBar() {
        // Styles the status bar through ImmersionBar with colorPrimary, then lets the base class
        // continue its own setup.
        com.gyf.barlibrary.ImmersionBar.with(this).c().a().e(true).a(false).a(R.color.colorPrimary).c(R.color.colorPrimary)
                .h(true).init();
        super.initStatusBar();
    }


    @Override
    protected void initListeners() {
        super.initListeners();

        title.setText("信息确认");

        // userModel is read again on submit for the image files and phone, so it must stay set for
        // the life of the screen.
        userModel = (AddAppUserModel) getIntent().getSerializableExtra("item");

        // A null getter result is shown as an empty field, so the submit checks catch it.
        tv_1.setText(StringUtils.null2Length0(userModel.getUserName()));
        tv_2.setText(StringUtils.null2Length0(userModel.getUserIdCard()));
        tv_4.setText(StringUtils.null2Length0(userModel.getAddrDetails()));
        tv_5.setText(StringUtils.null2Length0(userModel.getUserSex()));
        tv_6.setText(StringUtils.null2Length0(userModel.getNation()));
        tv_3.setText(StringUtils.null2Length0(userModel.getUserBirthdayCard()));
        tv_7.setText(StringUtils.null2Length0(userModel.getUserSignOrg()));
        tv_8.setText(StringUtils.null2Length0(userModel.getUserValidCard()));


    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);

        // The created object is not kept here, so submitting depends on onResult having already
        // supplied presenter.
        new AddAppUserPresenter2(this);

    }

    /**
     * Incoming data from the previous screen, used to fill the fields and to supply the values the
     * user cannot edit.
     */
    AddAppUserModel userModel;
    /**
     * The HelpInfoView received in onResult, and the only route for sending the submit.
     */
    HelpInfoContract.HelpInfoView presenter;

    @OnClick({R.id.back_icon, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_login:
                // Checks run in a fixed order: name, sex, issuing authority, ID number, nation,
                // address. The first empty field shows its toast and stops the submit, and
                // birthday and validity are checked only after all of these pass.
                String userName = tv_1.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showShort("姓名不能为空!");
                    return;
                }

                String sex = tv_5.getText().toString().trim();
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showShort("用户性别不能为空");
                    return;
                }
                String issueAuthority = tv_7.getText().toString().trim();
                if (TextUtils.isEmpty(issueAuthority)) {
                    ToastUtils.showShort("签发机关不能为空!");

                    return;
                }
                String id = tv_2.getText().toString().trim();
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShort("身份证号码不能为空");
                    return;
                }
                String nation = tv_6.getText().toString().trim();
                if (TextUtils.isEmpty(nation)) {
                    ToastUtils.showShort("请填写民族!");
                    return;
                }
                String addressName = tv_4.getText().toString().trim();
                if (TextUtils.isEmpty(addressName)) {
                    ToastUtils.showShort("住址不能为空");
                    return;
                }


                // A new model is built instead of editing userModel, so only the fields set here
                // reach the presenter.
                AddAppUserModel userModel2 = new AddAppUserModel();

                userModel2.setUserName(userName);
                userModel2.setUserIdCard(id);
                userModel2.setAddrDetails(addressName);
                userModel2.setUserSex(sex);
                userModel2.setNation(nation);

                // If DateUtils.formatDate throws, any Throwable is swallowed and date stays empty,
                // which the next check turns into the format toast, so unparseable text never
                // reaches the model.
                String birthday = tv_3.getText().toString().trim();
                String date = "";
                try {
                    date = DateUtils.formatDate(birthday);
                }catch (Throwable throwable){}

                if (TextUtils.isEmpty(date)) {
                    ToastUtils.showShort("请输入正确的出生日期 格式如： 1992年08月26日");
                    return;
                }
                userModel2.setUserBirthdayCard(date);

                userModel2.setUserSignOrg(issueAuthority);

                // Validity is checked only for emptiness, and any non-blank text is stored as
                // typed.
                String validDate = tv_8.getText().toString().trim();
                if (TextUtils.isEmpty(validDate)) {
                    ToastUtils.showShort("请输入正确的有效日期 格式如： 2009.03.20-2019.03.30");
                    return;
                }

                userModel2.setUserValidCard(validDate);


                // Image files and phone have no field on this screen, so they are carried over
                // from the incoming model.
                userModel2.setIdCardBackFile(userModel.getIdCardBackFile());
                userModel2.setIdCardFrontFile(userModel.getIdCardFrontFile());
                userModel2.setUserPhone(userModel.getUserPhone());

                presenter.showAddAppUser(userModel2);


                break;
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onHelpInfoLoaded(HelpInfoSureModel model) {

        // A missing response, data or user ends the callback silently, with no toast and no
        // navigation.
        if (model == null || model.getData() == null || model.getData().getUser() == null) {
            return;
        }

        HelpInfoSureModel.DataBean.UserBean userBean = model.getData().getUser();

        Intent intent = new Intent(this, RegisterHelpRegisterSuccessActivity.class);
        // The success screen reads this back with getSerializableExtra under the same "userBean"
        // key.
        intent.putExtra("userBean", userBean);

        startActivity(intent);


    }

    @Override
    public void onResult(HelpInfoContract.HelpInfoView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Removes the entry that initView added to ActivityRegistry.
        ActivityRegistry.remove(this);
        super.onDestroy();
    }

}
