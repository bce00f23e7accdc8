/*
 * Shows the identity details from the "item" extra in eight editable fields and lets the user
 * correct them. On tv_login it checks them and passes a new AddAppUserModel, with the incoming
 * teamId, to HomeHelpAddArcFaceActivity. onViewClicked validates in a fixed order and stops at the
 * first empty value with a toast. The card images and the phone are copied from the incoming
 * model, since this screen has no inputs for them. onHelpInfoLoaded and onError are the
 * HelpInfoContract callbacks; a loaded user opens HomeHelpRegisterSuccessActivity.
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

public class HomeHelpInfoSurerActivity extends BaseActivity implements HelpInfoContract.HelpInfoPresenter {
    HelpInfoContract.HelpInfoView presenter;
    @BindView(R.id.title)
    TextView title;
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
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * The model received in the "item" extra. It is null if none was sent, and then the fields
     * stay blank and no images or phone are carried forward.
     */
    AddAppUserModel user;

    @Override
    public void onResult(HelpInfoContract.HelpInfoView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infosure;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        this.title.setText(getResources().getString(R.string.info_sure));
        // Casts a Serializable extra, so this throws ClassCastException if the sender stored
        // another type under "item".
        this.user = (AddAppUserModel) getIntent().getSerializableExtra("item");
        // Without a model the title is still set, but every field keeps its layout text.
        if (this.user == null) {
            return;
        }
        // A null getter result is shown as empty text instead of failing.
        this.tv_1.setText(StringUtils.null2Length0(this.user.getUserName()));
        this.tv_2.setText(StringUtils.null2Length0(this.user.getUserIdCard()));
        this.tv_4.setText(StringUtils.null2Length0(this.user.getAddrDetails()));
        this.tv_5.setText(StringUtils.null2Length0(this.user.getUserSex()));
        this.tv_6.setText(StringUtils.null2Length0(this.user.getNation()));
        this.tv_3.setText(StringUtils.null2Length0(this.user.getUserBirthdayCard()));
        this.tv_7.setText(StringUtils.null2Length0(this.user.getUserSignOrg()));
        this.tv_8.setText(StringUtils.null2Length0(this.user.getUserValidCard()));
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering here lets ActivityRegistry.finishAllActivities close this screen. onDestroy
        // removes it.
        ActivityRegistry.add(this);
        // The presenter instance is not kept here; the activity is handed to it, and onResult is
        // the only place that stores anything back.
        new AddAppUserPresenter2(this);
    }

    @Override
    protected void initStatusBar() {
        com.gyf.barlibrary.ImmersionBar.with(this).c().a().e(true).a(false).a(R.color.colorPrimary).c(R.color.colorPrimary).h(true).init();
        super.initStatusBar();
    }

    @OnClick({R.id.back_icon, R.id.tv_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        // back_icon closes only this screen; any id other than back_icon or tv_login does nothing.
        if (id != R.id.back_icon) {
            if (id == R.id.tv_login) {
                // The checks run in this order: name, sex, signing organisation, ID number,
                // nation, address. Only the first empty one is reported, and because of trimming a
                // field of spaces counts as empty.
                String userName = this.tv_1.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showShort(getResources().getString(R.string.name_noempty));
                    return;
                }
                String userSex = this.tv_5.getText().toString().trim();
                if (TextUtils.isEmpty(userSex)) {
                    ToastUtils.showShort(getResources().getString(R.string.usersex_noempty));
                    return;
                }
                String userSignOrg = this.tv_7.getText().toString().trim();
                if (TextUtils.isEmpty(userSignOrg)) {
                    ToastUtils.showShort(getResources().getString(R.string.usersignorg_noempty));
                    return;
                }
                String userIdCard = this.tv_2.getText().toString().trim();
                if (TextUtils.isEmpty(userIdCard)) {
                    ToastUtils.showShort(getResources().getString(R.string.useridcard_noempty));
                    return;
                }
                String nation = this.tv_6.getText().toString().trim();
                if (TextUtils.isEmpty(nation)) {
                    ToastUtils.showShort(getResources().getString(R.string.nation_noempty));
                    return;
                }
                String addrDetails = this.tv_4.getText().toString().trim();
                if (TextUtils.isEmpty(addrDetails)) {
                    ToastUtils.showShort(getResources().getString(R.string.addrdetails_noempty));
                    return;
                }
                AddAppUserModel addAppUserModel = new AddAppUserModel();
                addAppUserModel.setUserName(userName);
                addAppUserModel.setUserIdCard(userIdCard);
                addAppUserModel.setAddrDetails(addrDetails);
                addAppUserModel.setUserSex(userSex);
                addAppUserModel.setNation(nation);
                // The birthday is checked after the model is partly built, so a bad date discards
                // that model; only a non-empty result from DateUtils.formatBirthday is stored.
                String typedBirthday = this.tv_3.getText().toString().trim();
                String birthday = "";
                try {
                    birthday = DateUtils.formatBirthday(typedBirthday);
                } catch (Throwable unused) {
                    // an unparsable date leaves birthday empty and is rejected below
                }
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtils.showShort("请输入正确的出生日期 格式如： 1992年08月26日");
                    return;
                }
                addAppUserModel.setUserBirthdayCard(birthday);
                addAppUserModel.setUserSignOrg(userSignOrg);
                // Only emptiness is tested here; any non-blank text is stored as typed, after
                // trimming.
                String userValidCard = this.tv_8.getText().toString().trim();
                if (TextUtils.isEmpty(userValidCard)) {
                    ToastUtils.showShort("请输入正确的有效日期 格式如： 2009.03.20-2019.03.30");
                    return;
                }
                addAppUserModel.setUserValidCard(userValidCard);
                // These three values come only from the incoming model, so without it the next
                // screen gets no card images and no phone.
                if (this.user != null) {
                    addAppUserModel.setIdCardBackFile(this.user.getIdCardBackFile());
                    addAppUserModel.setIdCardFrontFile(this.user.getIdCardFrontFile());
                    addAppUserModel.setUserPhone(this.user.getUserPhone());
                }
                Intent intent = new Intent(this, HomeHelpAddArcFaceActivity.class);
                intent.putExtra("item", addAppUserModel);
                // teamId is forwarded unchanged; if it was absent from this intent, the extra is
                // null.
                intent.putExtra("teamId", getIntent().getStringExtra("teamId"));
                startActivity(intent);
                return;
            }
            return;
        }
        finish();
    }

    @Override
    public void onHelpInfoLoaded(HelpInfoSureModel helpInfoSureModel) {
        // Any of the three levels may be null, and a missing one ends the callback with no
        // navigation and no message.
        if (helpInfoSureModel == null || helpInfoSureModel.getData() == null || helpInfoSureModel.getData().getUser() == null) {
            return;
        }
        HelpInfoSureModel.DataBean.UserBean user = helpInfoSureModel.getData().getUser();
        Intent intent = new Intent(this, HomeHelpRegisterSuccessActivity.class);
        // HomeHelpRegisterSuccessActivity reads this back with getSerializableExtra under the same
        // "userBean" key.
        intent.putExtra("userBean", user);
        startActivity(intent);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        ActivityRegistry.remove(this);
        super.onDestroy();
    }
}
