/*
 * Shows the identity-card fields of the AddAppUserModel passed in the "item" extra as editable
 * text, and on confirm checks them and forwards a new model to RegisterArcLoginFaceActivity. The
 * persisted "isActiveEngine" flag decides whether face-engine activation runs first. When the flag
 * is set, the fields are checked and forwarded at once. Otherwise READ_PHONE_STATE is obtained
 * through the generated InfoSurerPermissions helper, and activation runs on an io thread with its
 * result handled on the main thread. Success, failure and error each update the flag and then run
 * the same checks and forward, so the flag only controls whether activation is attempted before
 * the next tap.
 */
package com.dg.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.entiy.AddAppUserModel;
import com.dg.utils.DateUtils;
import com.dg.view.ClearEditText;

//信息确认
@permissions.dispatcher.RuntimePermissions
public class InfoSurerActivity extends BaseActivity{
    @BindView(R.id.title)
    TextView title;
    /**
     * The numbered fields hold, in order: tv_1 name, tv_2 id card, tv_3 birth date, tv_4 address,
     * tv_5 sex, tv_6 nation, tv_7 signing organisation, tv_8 validity period. This follows from
     * initView and from the setters fed by each field.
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
    ClearEditText tv_5;@BindView(R.id.tv_6)
    ClearEditText tv_6;@BindView(R.id.tv_7)
    ClearEditText tv_7;@BindView(R.id.tv_8)
    ClearEditText tv_8;
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * The model received from the intent. It is never changed here; its id-card image files and
     * phone number are copied into each forwarded model because no field edits them.
     */
    AddAppUserModel userModel;
    /**
     * Permissions checked before online activation; hasPermissions and the permission callbacks
     * below all cover only READ_PHONE_STATE.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_infosure;
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText(getResources().getString(R.string.info_sure));
        // The caller must put an AddAppUserModel under "item". When that extra is absent this is
        // null and the getter calls below throw a NullPointerException.
        userModel = (AddAppUserModel) getIntent().getSerializableExtra("item");
        // An absent field is shown as empty text, so the later non-empty checks report it.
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
    protected void initListeners() {
        super.initListeners();
        // Paired with ActivityRegistry.remove(this) in onDestroy.
        ActivityRegistry.add(this);

    }
    @Override
    protected void initStatusBar() {
        // Colours the status bar with colorPrimary; the builder settings take effect only when
        // init() is called at the end of the chain.
        com.gyf.barlibrary.ImmersionBar.with(this).c().a().e(true).a(false).a(R.color.colorPrimary).c(R.color.colorPrimary).h(true)
                .init();
    }

    /**
     * 检测权限是否允许
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so the registry never holds a destroyed activity.
        ActivityRegistry.remove(this);
        super.onDestroy();
    }

    /**
     * Reached through the debounced listeners set up in InfoSurerActivity_ViewBinding, one for
     * each of the two ids.
     */
    @OnClick({R.id.tv_login,R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_login:
                // SPUtils.getBoolean defaults to false, so on first use, or after a failed
                // activation, the tap goes to the activation branch instead of forwarding
                // directly.
                if (SPUtils.getInstance().getBoolean("isActiveEngine")){
                    // Fields are checked in a fixed order: name, sex, signing organisation, id
                    // card, nation, address. The first empty one shows its toast and ends the tap.
                    // Because of trim(), whitespace-only text counts as empty.
                    String user_1 = tv_1.getText().toString().trim();
                    if (TextUtils.isEmpty(user_1)){
                        ToastUtils.showShort(getResources().getString(R.string.name_noempty));
                        return;
                    }
                    String user_2 = tv_5.getText().toString().trim();
                    if (TextUtils.isEmpty(user_2)){
                        ToastUtils.showShort(getResources().getString(R.string.usersex_noempty));
                        return;
                    }
                    String user_3 = tv_7.getText().toString().trim();
                    if (TextUtils.isEmpty(user_3)){
                        ToastUtils.showShort(getResources().getString(R.string.usersignorg_noempty));
                        return;
                    }
                    String user_4 = tv_2.getText().toString().trim();
                    if (TextUtils.isEmpty(user_4)){
                        ToastUtils.showShort(getResources().getString(R.string.useridcard_noempty));
                        return;
                    }
                    String user_7 = tv_6.getText().toString().trim();
                    if (TextUtils.isEmpty(user_7)){
                        ToastUtils.showShort(getResources().getString(R.string.nation_noempty));
                        return;
                    }
                    String user_6 = tv_4.getText().toString().trim();
                    if (TextUtils.isEmpty(user_6)){
                        ToastUtils.showShort(getResources().getString(R.string.addrdetails_noempty));
                        return;
                    }
                    // A fresh model is built from the edited text rather than changing userModel,
                    // so the incoming object stays as received.
                    AddAppUserModel userModel03= new AddAppUserModel();
                    userModel03.setUserName(user_1);
                    userModel03.setUserIdCard(user_4);
                    userModel03.setAddrDetails(user_6);
                    userModel03.setUserSex(user_2);
                    userModel03.setNation(user_7);
                    String user_8 = tv_3.getText().toString().trim();
                    String user_81= "";
                    try {
                        // Any Throwable from the conversion is caught and leaves user_81 empty, so
                        // unparsable text reaches the birth-date toast instead of crashing the
                        // tap.
                        user_81 = DateUtils.convertDate(user_8);
                    } catch (Throwable throwable) {

                    }
                    // Covers both a thrown conversion and an empty result; the toast shows the
                    // expected input format.
                    if (TextUtils.isEmpty(user_81)){
                        ToastUtils.showShort("请输入正确的出生日期 格式如： 1992年08月26日");
                        return;
                    }
                    userModel03.setUserBirthdayCard(user_81);
                    userModel03.setUserSignOrg(user_3);
                    String user_10 = tv_8.getText().toString().trim();
                    // Only emptiness is checked here; the range format shown in the toast is not
                    // enforced.
                    if (TextUtils.isEmpty(user_10)){
                        ToastUtils.showShort("请输入正确的有效日期 格式如： 2009.03.20-2019.03.30");
                        return;
                    }
                    userModel03.setUserValidCard(user_10);
                    userModel03.setIdCardBackFile(userModel.getIdCardBackFile());
                    userModel03.setIdCardFrontFile(userModel.getIdCardFrontFile());
                    userModel03.setUserPhone(userModel.getUserPhone());
                    Intent intent = new Intent(InfoSurerActivity.this, RegisterArcLoginFaceActivity.class);
                    // Uses the same "item" key that this activity reads in initView.
                    intent.putExtra("item", userModel03);
                    startActivity(intent);
                }else {
                    // If permission is missing, the generated helper requests it and
                    // onReadPhoneStateGranted starts activation once it is granted. The return
                    // keeps activation from running before that.
                    if (!hasPermissions(InfoSurerActivity.this, REQUIRED_PERMISSIONS)) {
                        InfoSurerPermissions.withPermissionCheck(InfoSurerActivity.this);
                        return;
                    }
                    // Permission is already granted, so activation starts directly and the fields
                    // are checked only after its result arrives.
                    activateEngine();
                }
                break;
        }
    }

    public void activateEngine() {
        // Online activation runs on the io scheduler, and results are observed on the main thread
        // so the handlers can read the fields, show toasts and start an activity. An exception
        // thrown inside activateFaceEngine reaches onError.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> activateFaceEngine(emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onNext(Object o) {
                        // The Observer is raw, so the emitted value arrives as Object and is cast
                        // back to the Integer activation code.
                        handleEngineResult((Integer) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an activation error the flag is cleared so the next tap retries
                        // activation. The same checks and forward still run, so registration goes
                        // on without an active engine.
                        ToastUtils.showShort(e.getMessage());
                        SPUtils.getInstance().put("isActiveEngine",false);
                        String user_1 = tv_1.getText().toString().trim();
                        if (TextUtils.isEmpty(user_1)){
                            ToastUtils.showShort(getResources().getString(R.string.name_noempty));
                            return;
                        }
                        String user_2 = tv_5.getText().toString().trim();
                        if (TextUtils.isEmpty(user_2)){
                            ToastUtils.showShort(getResources().getString(R.string.usersex_noempty));
                            return;
                        }
                        String user_3 = tv_7.getText().toString().trim();
                        if (TextUtils.isEmpty(user_3)){
                            ToastUtils.showShort(getResources().getString(R.string.usersignorg_noempty));
                            return;
                        }
                        String user_4 = tv_2.getText().toString().trim();
                        if (TextUtils.isEmpty(user_4)){
                            ToastUtils.showShort(getResources().getString(R.string.useridcard_noempty));
                            return;
                        }
                        String user_7 = tv_6.getText().toString().trim();
                        if (TextUtils.isEmpty(user_7)){
                            ToastUtils.showShort(getResources().getString(R.string.nation_noempty));
                            return;
                        }
                        String user_6 = tv_4.getText().toString().trim();
                        if (TextUtils.isEmpty(user_6)){
                            ToastUtils.showShort(getResources().getString(R.string.addrdetails_noempty));
                            return;
                        }
                        AddAppUserModel userModel03= new AddAppUserModel();
                        userModel03.setUserName(user_1);
                        userModel03.setUserIdCard(user_4);
                        userModel03.setAddrDetails(user_6);
                        userModel03.setUserSex(user_2);
                        userModel03.setNation(user_7);
                        String user_8 = DateUtils.convertDate(tv_3.getText().toString().trim());
                        if (TextUtils.isEmpty(user_8)){
                            ToastUtils.showShort("请输入正确的出生日期 格式如： 1992年08月26日");
                            return;
                        }
                        userModel03.setUserBirthdayCard(user_8);
                        userModel03.setUserSignOrg(user_3);
                        String user_10 = tv_8.getText().toString().trim();
                        if (TextUtils.isEmpty(user_10)){
                            ToastUtils.showShort("请输入正确的有效日期 格式如： 2009.03.20-2019.03.30");
                            return;
                        }
                        userModel03.setUserValidCard(user_10);
                        userModel03.setIdCardBackFile(userModel.getIdCardBackFile());
                        userModel03.setIdCardFrontFile(userModel.getIdCardFrontFile());
                        userModel03.setUserPhone(userModel.getUserPhone());
                        Intent intent = new Intent(InfoSurerActivity.this, RegisterArcLoginFaceActivity.class);
                        intent.putExtra("item", userModel03);
                        startActivity(intent);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The two codes for successful activation and an already activated engine both
                    // count as success and set the flag. Any other code clears it. Both branches
                    // then check the fields and forward in the same way, so a failed activation
                    // does not block the user.
                    private void handleEngineResult(Integer code) {
                        // The Integer is unboxed for each comparison with the int constants.
                        if (code == ErrorInfo.MOK || code == ErrorInfo.MERR_ASF_ALREADY_ACTIVATED) {
                            SPUtils.getInstance().put("isActiveEngine",true);
                            String user_1 = tv_1.getText().toString().trim();
                            if (TextUtils.isEmpty(user_1)){
                                ToastUtils.showShort(getResources().getString(R.string.name_noempty));
                                return;
                            }
                            String user_2 = tv_5.getText().toString().trim();
                            if (TextUtils.isEmpty(user_2)){
                                ToastUtils.showShort(getResources().getString(R.string.usersex_noempty));
                                return;
                            }
                            String user_3 = tv_7.getText().toString().trim();
                            if (TextUtils.isEmpty(user_3)){
                                ToastUtils.showShort(getResources().getString(R.string.usersignorg_noempty));
                                return;
                            }
                            String user_4 = tv_2.getText().toString().trim();
                            if (TextUtils.isEmpty(user_4)){
                                ToastUtils.showShort(getResources().getString(R.string.useridcard_noempty));
                                return;
                            }
                            String user_7 = tv_6.getText().toString().trim();
                            if (TextUtils.isEmpty(user_7)){
                                ToastUtils.showShort(getResources().getString(R.string.nation_noempty));
                                return;
                            }
                            String user_6 = tv_4.getText().toString().trim();
                            if (TextUtils.isEmpty(user_6)){
                                ToastUtils.showShort(getResources().getString(R.string.addrdetails_noempty));
                                return;
                            }
                            AddAppUserModel userModel03= new AddAppUserModel();
                            userModel03.setUserName(user_1);
                            userModel03.setUserIdCard(user_4);
                            userModel03.setAddrDetails(user_6);
                            userModel03.setUserSex(user_2);
                            userModel03.setNation(user_7);
                            String user_8 = tv_3.getText().toString().trim();
                            String user_81= "";
                            try {
                                user_81 = DateUtils.convertDate(user_8);
                            } catch (Throwable throwable) {

                            }
                            if (TextUtils.isEmpty(user_81)){
                                ToastUtils.showShort("请输入正确的出生日期 格式如： 1992年08月26日");
                                return;
                            }
                            userModel03.setUserBirthdayCard(user_81);
                            userModel03.setUserSignOrg(user_3);
                            String user_10 = tv_8.getText().toString().trim();
                            if (TextUtils.isEmpty(user_10)){
                                ToastUtils.showShort("请输入正确的有效日期 格式如： 2009.03.20-2019.03.30");
                                return;
                            }
                            userModel03.setUserValidCard(user_10);
                            userModel03.setIdCardBackFile(userModel.getIdCardBackFile());
                            userModel03.setIdCardFrontFile(userModel.getIdCardFrontFile());
                            userModel03.setUserPhone(userModel.getUserPhone());
                            Intent intent = new Intent(InfoSurerActivity.this, RegisterArcLoginFaceActivity.class);
                            intent.putExtra("item", userModel03);
                            startActivity(intent);
                        } else {
                            // Clearing the flag sends the next tap back through the permission
                            // check and activation.
                            SPUtils.getInstance().put("isActiveEngine",false);
                            String user_1 = tv_1.getText().toString().trim();
                            if (TextUtils.isEmpty(user_1)){
                                ToastUtils.showShort(getResources().getString(R.string.name_noempty));
                                return;
                            }
                            String user_2 = tv_5.getText().toString().trim();
                            if (TextUtils.isEmpty(user_2)){
                                ToastUtils.showShort(getResources().getString(R.string.usersex_noempty));
                                return;
                            }
                            String user_3 = tv_7.getText().toString().trim();
                            if (TextUtils.isEmpty(user_3)){
                                ToastUtils.showShort(getResources().getString(R.string.usersignorg_noempty));
                                return;
                            }
                            String user_4 = tv_2.getText().toString().trim();
                            if (TextUtils.isEmpty(user_4)){
                                ToastUtils.showShort(getResources().getString(R.string.useridcard_noempty));
                                return;
                            }
                            String user_7 = tv_6.getText().toString().trim();
                            if (TextUtils.isEmpty(user_7)){
                                ToastUtils.showShort(getResources().getString(R.string.nation_noempty));
                                return;
                            }
                            String user_6 = tv_4.getText().toString().trim();
                            if (TextUtils.isEmpty(user_6)){
                                ToastUtils.showShort(getResources().getString(R.string.addrdetails_noempty));
                                return;
                            }
                            AddAppUserModel userModel03= new AddAppUserModel();
                            userModel03.setUserName(user_1);
                            userModel03.setUserIdCard(user_4);
                            userModel03.setAddrDetails(user_6);
                            userModel03.setUserSex(user_2);
                            userModel03.setNation(user_7);
                            String user_8 = tv_3.getText().toString().trim();
                            String user_81= "";
                            try {
                                user_81 = DateUtils.convertDate(user_8);
                            } catch (Throwable throwable) {

                            }
                            if (TextUtils.isEmpty(user_81)){
                                ToastUtils.showShort("请输入正确的出生日期 格式如： 1992年08月26日");
                                return;
                            }
                            userModel03.setUserBirthdayCard(user_81);
                            userModel03.setUserSignOrg(user_3);
                            String user_10 = tv_8.getText().toString().trim();
                            if (TextUtils.isEmpty(user_10)){
                                ToastUtils.showShort("请输入正确的有效日期 格式如： 2009.03.20-2019.03.30");
                                return;
                            }
                            userModel03.setUserValidCard(user_10);
                            userModel03.setIdCardBackFile(userModel.getIdCardBackFile());
                            userModel03.setIdCardFrontFile(userModel.getIdCardFrontFile());
                            userModel03.setUserPhone(userModel.getUserPhone());
                            Intent intent = new Intent(InfoSurerActivity.this, RegisterArcLoginFaceActivity.class);
                            intent.putExtra("item", userModel03);
                            startActivity(intent);
                        }
                    }

                    // The Disposable is not kept, so the subscription lives until the single
                    // emission is handled.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }


                });
    }

    /**
     * Runs on the io thread chosen by subscribeOn. The getRuntimeABI result is discarded, and
     * exactly one activation code is emitted.
     */
    private void activateFaceEngine(ObservableEmitter<Integer> emitter) {
        FaceEngine.getRuntimeABI();
        // Sends the literal app id and SDK key to online activation and returns its result code;
        // the call blocks until it finishes.
        int activeCode = FaceEngine.activeOnline(InfoSurerActivity.this, "YOUR_APP_ID", "YOUR_SDK_KEY");
        emitter.onNext(activeCode);
    }

    /**
     * Called by the generated InfoSurerPermissions helper once READ_PHONE_STATE is granted, either
     * at once or after the system dialog.
     */
    @permissions.dispatcher.NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    void onReadPhoneStateGranted() {
        activateEngine();
    }
    /**
     * proceed() goes on to the system permission request, and cancel() ends the request without
     * asking.
     */
    @permissions.dispatcher.OnShowRationale(Manifest.permission.READ_PHONE_STATE)
    void showPhoneStateRationale(final permissions.dispatcher.PermissionRequest request) {
        new AlertDialog.Builder(InfoSurerActivity.this)
                .setMessage("我们需要手机识别码权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }
    /**
     * A one-time denial and a permanent denial both lead to the same settings dialog.
     */
    @permissions.dispatcher.OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    void onPhoneStateDenied() {
        showSettingsDialog();
    }
    @permissions.dispatcher.OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    void onPhoneStateNeverAskAgain() {
        showSettingsDialog();
    }
    /**
     * The dialog cannot be dismissed, so the user must choose: cancel finishes this activity, and
     * the settings button opens this app's system details page.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme plus the package name selects this app's details screen.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
    /**
     * The result must be handed to the generated helper so that it dispatches to the granted,
     * denied or never-ask callbacks above.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        InfoSurerPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }


}
