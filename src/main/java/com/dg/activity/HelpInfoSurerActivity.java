/*
 * Shows the identity details carried in from the previous screen in editable fields and checks
 * them when the user taps the confirm view. If they pass, it sends a newly built AddAppUserModel
 * to HelpAddArcFaceActivity. While the stored isActiveEngine flag is false, a tap first runs
 * online activation of the ArcSoft FaceEngine on an IO thread. Whatever the outcome, the result
 * arrives on the main thread, the flag is written, and the same checks and navigation run. Once
 * activation has succeeded the flag stays true, and later taps go straight to the checks. The
 * activity stays in ActivityRegistry for its lifetime and receives presenter callbacks.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.HelpInfoContract;
import com.dg.presenter.AddAppUserPresenter2;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.HelpInfoSureModel;
import com.dg.utils.DateUtils;
import com.dg.view.ClearEditText;

/**
 * Lets the user confirm the ID card details before continuing to the face capture step.
 */
public class HelpInfoSurerActivity extends BaseActivity implements HelpInfoContract.HelpInfoPresenter {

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
     * Model received through the intent extra item. Its card image files and phone number are
     * copied unchanged into the model sent onward.
     */
    AddAppUserModel userModel;
    /**
     * Stored by onResult and holds whatever HelpInfoView reference is passed there.
     */
    HelpInfoContract.HelpInfoView presenter;
    @Override
    protected void initView() {
        super.initView();
        title.setText(getResources().getString(R.string.info_sure));
       // The launching intent must carry a serializable AddAppUserModel under the key item,
       // because the lines below dereference it directly.
       userModel = (AddAppUserModel) getIntent().getSerializableExtra("item");
        //姓名tv_1,身份证号tv_2,出生日期tv_3,地址tv_4,性别tv_5,
        //民族tv_6,签发机关tv_7,有效日期tv_8
       tv_1.setText(StringUtils.null2Length0(userModel.getUserName()));
       // A missing value is shown as empty text, so the checks in onViewClicked reject it.
       tv_2.setText(StringUtils.null2Length0(userModel.getUserIdCard()));
       tv_4.setText(StringUtils.null2Length0(userModel.getAddrDetails()));
       tv_5.setText(StringUtils.null2Length0(userModel.getUserSex()));
       tv_6.setText(StringUtils.null2Length0(userModel.getNation()));
       // The birth date is shown in whatever form the model holds; DateUtils.convertDate parses it
       // only when the user confirms.
       tv_3.setText(StringUtils.null2Length0(userModel.getUserBirthdayCard()));
       tv_7.setText(StringUtils.null2Length0(userModel.getUserSignOrg()));
       tv_8.setText(StringUtils.null2Length0(userModel.getUserValidCard()));
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the removal in onDestroy, so the registry holds this activity only while it
        // exists.
        ActivityRegistry.add(this);
        // The presenter gets this activity as its callback target, and the instance is not stored
        // here. A HelpInfoView reference reaches this class only through onResult.
        new AddAppUserPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infosure;
    }

    @Override
    protected void initStatusBar() {
        // Configures the status bar through ImmersionBar for this activity before the base class
        // runs its own status bar setup.
        com.gyf.barlibrary.ImmersionBar.with(this)
                .c()
                .a()
                .e(true)
                .a(false)
                .a(R.color.colorPrimary)
                .c(R.color.colorPrimary)
                .h(true)
                .init();
        super.initStatusBar();
    }

    @OnClick({R.id.back_icon,R.id.tv_login})
    public void onViewClicked(View view) {
        // Clicks from the back icon and the confirm view are told apart by view id.
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_login:
                // The persisted flag defaults to false on first run, so the first confirm goes
                // through activateEngine. That path runs the same checks and navigation, but
                // asynchronously.
                if (!SPUtils.getInstance().getBoolean("isActiveEngine", false)) {
                    activateEngine();
                } else {
                    // Fields are trimmed and checked in a fixed order: name, sex, issuing
                    // authority, ID number, nation, address. The first empty one shows its own
                    // message and stops, so only one toast appears per tap. For example, a blank
                    // sex field together with a blank address shows only the sex message.
                    String name = tv_1.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShort(getResources().getString(R.string.name_noempty));
                        return;
                    }

                    String sx = tv_5.getText().toString().trim();
                    if (TextUtils.isEmpty(sx)) {
                        ToastUtils.showShort(getResources().getString(R.string.usersex_noempty));
                        return;
                    }
                    String qfjg = tv_7.getText().toString().trim();
                    if (TextUtils.isEmpty(qfjg)) {
                        ToastUtils.showShort(getResources().getString(R.string.usersignorg_noempty));
                        return;
                    }

                    String sfzh = tv_2.getText().toString().trim();
                    if (TextUtils.isEmpty(sfzh)) {
                        ToastUtils.showShort(getResources().getString(R.string.useridcard_noempty));
                        return;
                    }
                    String mz = tv_6.getText().toString().trim();
                    if (TextUtils.isEmpty(mz)) {
                        ToastUtils.showShort(getResources().getString(R.string.nation_noempty));
                        return;
                    }
                    String address = tv_4.getText().toString().trim();
                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.showShort(getResources().getString(R.string.addrdetails_noempty));
                        return;
                    }

                    // A fresh model is built from the trimmed view text rather than by editing
                    // userModel, so the incoming object keeps its original values.
                    AddAppUserModel addAppUserModel = new AddAppUserModel();
                    addAppUserModel.setUserName(name);
                    addAppUserModel.setUserIdCard(sfzh);
                    addAppUserModel.setAddrDetails(address);
                    addAppUserModel.setUserSex(sx);
                    addAppUserModel.setNation(mz);
                    // The birth date text goes through DateUtils.convertDate. A thrown exception
                    // leaves ts empty, so a parse failure and an empty result both end in the same
                    // toast with a sample format.
                    String sr = tv_3.getText().toString().trim();
                    String ts = "";
                    try {
                        ts = DateUtils.convertDate(sr);
                    } catch (Throwable throwable) {
                    }
                    if (TextUtils.isEmpty(ts)) {
                        ToastUtils.showShort("请输入正确的出生日期 格式如： 1992年08月26日");
                        return;
                    }
                    addAppUserModel.setUserBirthdayCard(ts);
                    addAppUserModel.setUserSignOrg(qfjg);
                    // The validity text is only checked for emptiness. Its toast shows a sample
                    // range format, but the value is passed on exactly as typed.
                    String yxrq = tv_8.getText().toString().trim();
                    if (TextUtils.isEmpty(yxrq)) {
                        ToastUtils.showShort("请输入正确的有效日期 格式如： 2009.03.20-2019.03.30");
                        return;
                    }
                    addAppUserModel.setUserValidCard(yxrq);
                    // Card image files and the phone number come from the incoming model, since no
                    // field on this screen shows them.
                    addAppUserModel.setIdCardBackFile(userModel.getIdCardBackFile());
                    addAppUserModel.setIdCardFrontFile(userModel.getIdCardFrontFile());
                    addAppUserModel.setUserPhone(userModel.getUserPhone());
                    // The built model travels under the same key item that initView reads, so the
                    // next screen can read it the same way.
                    Intent intent = new Intent(HelpInfoSurerActivity.this, HelpAddArcFaceActivity.class);
                    intent.putExtra("item", addAppUserModel);
                    // finish is not called, so going back from the face screen returns to these
                    // editable details.
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onError(String e) {
        // Shows the error text passed in as a short toast.
        ToastUtils.showShort(e);
    }

    @Override
    public void onHelpInfoLoaded(HelpInfoSureModel user) {
        // Opens HelpRegisterSuccessActivity with the nested user only when the response, its data
        // and its user are all present; otherwise nothing happens.
        if (user != null && user.getData() != null && user.getData().getUser() != null) {
            HelpInfoSureModel.DataBean.UserBean userBean = user.getData().getUser();
            Intent intent = new Intent(HelpInfoSurerActivity.this, HelpRegisterSuccessActivity.class);
            intent.putExtra("userBean", userBean);
            startActivity(intent);
        }
    }

    @Override
    public void onResult(HelpInfoContract.HelpInfoView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        ActivityRegistry.remove(this);
        super.onDestroy();
    }


    public void activateEngine() {
        // Runs activation on an RxJava IO thread and handles the outcome on the main thread,
        // because the handlers read views, show toasts and start activities.
        Observable.create(emitter -> activeFaceEngine(emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(Object obj) {
                // The single value is the boxed int that activeFaceEngine emits.
                handleActiveResult((Integer) obj);
            }

            @Override
            public void onError(Throwable e) {
                // An exception during activation stores false, so the next tap tries activation
                // again. This tap still validates and navigates.
                SPUtils.getInstance().put("isActiveEngine", false);
                String name = tv_1.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(getResources().getString(R.string.name_noempty));
                    return;
                }
                String sx1 = tv_5.getText().toString().trim();
                if (TextUtils.isEmpty(sx1)) {
                    ToastUtils.showShort(getResources().getString(R.string.usersex_noempty));
                    return;
                }
                String qfjg = tv_7.getText().toString().trim();
                if (TextUtils.isEmpty(qfjg)) {
                    ToastUtils.showShort(getResources().getString(R.string.usersignorg_noempty));
                    return;
                }
                String sfzh = tv_2.getText().toString().trim();
                if (TextUtils.isEmpty(sfzh)) {
                    ToastUtils.showShort(getResources().getString(R.string.useridcard_noempty));
                    return;
                }
                String mz = tv_6.getText().toString().trim();
                if (TextUtils.isEmpty(mz)) {
                    ToastUtils.showShort(getResources().getString(R.string.nation_noempty));
                    return;
                }
                String address = tv_4.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort(getResources().getString(R.string.addrdetails_noempty));
                    return;
                }
                AddAppUserModel addAppUserModel = new AddAppUserModel();
                addAppUserModel.setUserName(name);
                addAppUserModel.setUserIdCard(sfzh);
                addAppUserModel.setAddrDetails(address);
                addAppUserModel.setUserSex(sx1);
                addAppUserModel.setNation(mz);
                String sr = tv_3.getText().toString().trim();
                String ts1 = DateUtils.convertDate(sr);
                if (TextUtils.isEmpty(ts1)) {
                    ToastUtils.showShort("请输入正确的出生日期 格式如： 1992年08月26日");
                    return;
                }
                addAppUserModel.setUserBirthdayCard(ts1);
                addAppUserModel.setUserSignOrg(qfjg);
                String yxrq = tv_8.getText().toString().trim();
                if (TextUtils.isEmpty(yxrq)) {
                    ToastUtils.showShort("请输入正确的有效日期 格式如： 2009.03.20-2019.03.30");
                    return;
                }
                addAppUserModel.setUserValidCard(yxrq);
                addAppUserModel.setIdCardBackFile(userModel.getIdCardBackFile());
                addAppUserModel.setIdCardFrontFile(userModel.getIdCardFrontFile());
                addAppUserModel.setUserPhone(userModel.getUserPhone());
                Intent intent = new Intent(HelpInfoSurerActivity.this, HelpAddArcFaceActivity.class);
                intent.putExtra("item", addAppUserModel);
                startActivity(intent);
            }

            // activeFaceEngine emits one value and never signals completion, so nothing is needed
            // here.
            @Override
            public void onComplete() {

            }
        });
    }

    private void activeFaceEngine(ObservableEmitter<Object> emitter) {
        // The online activation call runs on the IO thread chosen in activateEngine. Its int
        // result code is emitted as the only item.
        int activeCode = FaceEngine.activeOnline(this, "YOUR_ARCSOFT_APP_ID", "YOUR_ARCSOFT_SDK_KEY");
        emitter.onNext(activeCode);
    }

    private void handleActiveResult(Integer resultCode) {
        // Only 0 and 90114 count as success. Any other code stores false, so activation is retried
        // on the next confirm tap. Either way the form is then validated and submitted in the same
        // way, so an unsuccessful code does not block navigation.
        if (resultCode != 0 && resultCode != 90114) {//不成功
            SPUtils.getInstance().put("isActiveEngine", false);
            String name = tv_1.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(getResources().getString(R.string.name_noempty));
                return;
            }
            String sx1 = tv_5.getText().toString().trim();
            if (TextUtils.isEmpty(sx1)) {
                ToastUtils.showShort(getResources().getString(R.string.usersex_noempty));
                return;
            }
            String qfjg = tv_7.getText().toString().trim();
            if (TextUtils.isEmpty(qfjg)) {
                ToastUtils.showShort(getResources().getString(R.string.usersignorg_noempty));
                return;
            }
            String sfzh = tv_2.getText().toString().trim();
            if (TextUtils.isEmpty(sfzh)) {
                ToastUtils.showShort(getResources().getString(R.string.useridcard_noempty));
                return;
            }
            String mz = tv_6.getText().toString().trim();
            if (TextUtils.isEmpty(mz)) {
                ToastUtils.showShort(getResources().getString(R.string.nation_noempty));
                return;
            }
            String address = tv_4.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort(getResources().getString(R.string.addrdetails_noempty));
                return;
            }
            AddAppUserModel addAppUserModel = new AddAppUserModel();
            addAppUserModel.setUserName(name);
            addAppUserModel.setUserIdCard(sfzh);
            addAppUserModel.setAddrDetails(address);
            addAppUserModel.setUserSex(sx1);
            addAppUserModel.setNation(mz);
            String sr = tv_3.getText().toString().trim();
            String ts1 = "";
            try {
                ts1 = DateUtils.convertDate("" + sr);
            } catch (Throwable throwable) {
            }
            if (TextUtils.isEmpty(ts1)) {
                ToastUtils.showShort("请输入正确的出生日期 格式如： 1992年08月26日");
                return;
            }
            addAppUserModel.setUserBirthdayCard(ts1);
            addAppUserModel.setUserSignOrg(qfjg);
            String yxrq = tv_8.getText().toString().trim();
            if (TextUtils.isEmpty(yxrq)) {
                ToastUtils.showShort("请输入正确的有效日期 格式如： 2009.03.20-2019.03.30");
                return;
            }
            addAppUserModel.setUserValidCard(yxrq);
            addAppUserModel.setIdCardBackFile(userModel.getIdCardBackFile());
            addAppUserModel.setIdCardFrontFile(userModel.getIdCardFrontFile());
            addAppUserModel.setUserPhone(userModel.getUserPhone());
            Intent intent = new Intent(HelpInfoSurerActivity.this, HelpAddArcFaceActivity.class);
            intent.putExtra("item", addAppUserModel);
            startActivity(intent);

        } else {
            // Success stores true, so later confirm taps skip activation and are validated
            // directly in onViewClicked.
            SPUtils.getInstance().put("isActiveEngine", true);
            String name = tv_1.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(getResources().getString(R.string.name_noempty));
                return;
            }
            String sx1 = tv_5.getText().toString().trim();
            if (TextUtils.isEmpty(sx1)) {
                ToastUtils.showShort(getResources().getString(R.string.usersex_noempty));
                return;
            }
            String qfjg = tv_7.getText().toString().trim();
            if (TextUtils.isEmpty(qfjg)) {
                ToastUtils.showShort(getResources().getString(R.string.usersignorg_noempty));
                return;
            }
            String sfzh = tv_2.getText().toString().trim();
            if (TextUtils.isEmpty(sfzh)) {
                ToastUtils.showShort(getResources().getString(R.string.useridcard_noempty));
                return;
            }
            String mz = tv_6.getText().toString().trim();
            if (TextUtils.isEmpty(mz)) {
                ToastUtils.showShort(getResources().getString(R.string.nation_noempty));
                return;
            }
            String address = tv_4.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort(getResources().getString(R.string.addrdetails_noempty));
                return;
            }
            AddAppUserModel addAppUserModel = new AddAppUserModel();
            addAppUserModel.setUserName(name);
            addAppUserModel.setUserIdCard(sfzh);
            addAppUserModel.setAddrDetails(address);
            addAppUserModel.setUserSex(sx1);
            addAppUserModel.setNation(mz);
            String sr = tv_3.getText().toString().trim();
            String ts1 = "";
            try {
                ts1 = DateUtils.convertDate("" + sr);
            } catch (Throwable throwable) {
            }
            if (TextUtils.isEmpty(ts1)) {
                ToastUtils.showShort("请输入正确的出生日期 格式如： 1992年08月26日");
                return;
            }
            addAppUserModel.setUserBirthdayCard(ts1);
            addAppUserModel.setUserSignOrg(qfjg);
            String yxrq = tv_8.getText().toString().trim();
            if (TextUtils.isEmpty(yxrq)) {
                ToastUtils.showShort("请输入正确的有效日期 格式如： 2009.03.20-2019.03.30");
                return;
            }
            addAppUserModel.setUserValidCard(yxrq);
            addAppUserModel.setIdCardBackFile(userModel.getIdCardBackFile());
            addAppUserModel.setIdCardFrontFile(userModel.getIdCardFrontFile());
            addAppUserModel.setUserPhone(userModel.getUserPhone());
            Intent intent = new Intent(HelpInfoSurerActivity.this, HelpAddArcFaceActivity.class);
            intent.putExtra("item", addAppUserModel);
            startActivity(intent);
        }
    }
}
