/*
 * Searches the current team's members by whatever is typed into the input box and lists the
 * results; tapping a result opens AddPersonInfoActivity with that entry. Every text change, and
 * the refresh in onResume, goes to the presenter's addSiteUser with the team id read from SPUtils,
 * and results come back through showSiteUserAdded or showError. The presenter field is assigned
 * only in onResult, so it must arrive before the first text change or refresh. The register row
 * opens HelpRegisterActivity after a runtime permission check, and the needRefresh and keyWord
 * fields decide whether returning to the screen reloads the list.
 */
package com.dg.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.adapter.SiteUserAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.SiteUserAdd;
import com.dg.presenter.SearchUserPresenter;
import com.dg.entiy.SiteUserAddModel;
import com.dg.view.ClearEditText;

import java.util.regex.Pattern;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SiteUserAddActivity extends BaseActivity implements SiteUserAdd.SiteUserAddView{

    @BindView(R.id.lv_list)
    RecyclerView lv_list;
    @BindView(R.id.et_input)
    ClearEditText et_input;
    @BindView(R.id.tv_zcphone)
    TextView tv_zcphone;
    //标题
    @BindView(R.id.title)
    TextView title;

    /**
     * Created in initView with no data; showSiteUserAdded replaces its list with each search
     * result.
     */
    SiteUserAdapter adapter;
    /**
     * Assigned only through onResult. The text watcher and onResume call it without a null check.
     */
    SiteUserAdd.SiteUserAddPresenter presenter;

    String teamId;
    public static SiteUserAddActivity instance;

    /**
     * Set true by a result, an error or a launch of the register screen. It is never reset, so
     * after the first result every resume reloads the list unless a keyword is still pending.
     */
    boolean needRefresh = false;
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list for the current input text only once a result has arrived and no
        // keyword from the intent is still pending.
        if(needRefresh && TextUtils.isEmpty(keyWord)){
            presenter.addSiteUser(teamId,et_input.getText().toString(),true);
        }
    }

    /**
     * Keyword passed in by the caller. It is cleared after the first result arrives, which lets
     * onResume refresh from then on.
     */
    String keyWord = "";

    @Override
    protected void initListeners() {
        super.initListeners();

        // Sets the title text, which reads "member search".
        title.setText("成员搜索");

        teamId = SPUtils.getInstance().getString("teamId");
        // The extra may be absent. TextUtils.isEmpty treats null as empty, so both the check below
        // and the one in onResume cope with it.
        keyWord = getIntent().getStringExtra("keyWord");
        if(!TextUtils.isEmpty(keyWord)){
            // Setting the text fires the text watcher if it is already attached, which starts the
            // search for the passed keyword.
            et_input.setText(String.format("%s",keyWord));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_siteuseradd;
    }

    @Override
    public void initView() {
        // Matched by the remove call in onDestroy.
        ActivityRegistry.add(this);

        adapter = new SiteUserAdapter(R.layout.layout_siteuseradd_item,null,this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv_list.setLayoutManager(manager);
        lv_list.setAdapter(adapter);

        // The presenter is taken from onResult, not from this expression.
        new SearchUserPresenter(this);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box resets the label. Digits-only text names the typed number in the
                // label, for example "138" gives a label quoting 138. Text with any other
                // character leaves the label as it was.
                if(s.length() >0){
                    if (isNumeric(s.toString())) {
                        tv_zcphone.setText("为用户\""+ s.toString() +"\"实名注册");
                    }
                }else{
                    tv_zcphone.setText("工人实名注册");
                }
                // The search runs on every change, including the change to empty text caused by
                // clearing the box after a registration.
                presenter.addSiteUser(teamId,s.toString(),false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * True when every character is an ASCII digit. The pattern also matches the empty string, but
     * the only caller passes non-empty text.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Override
    protected void initData() {
        super.initData();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's items are assumed to be DataBean entries; the entry is handed on
                // whole as the "item" extra.
                SiteUserAddModel.DataBean item = (SiteUserAddModel.DataBean) adapter.getItem(position);
                Intent intent = new Intent(SiteUserAddActivity.this, AddPersonInfoActivity.class);
                intent.putExtra("item",item);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back_icon, R.id.line_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_register:
                // Without every permission in the array, the request goes through the generated
                // permission helper, which calls goRegister once they are granted. Otherwise the
                // same steps as goRegister run directly here.
                if (!hasPermissions(this, permissions)) {
                    SiteUserAddPermissions.withPermissionCheck(this);
                    return;
                }
                Intent intent = new Intent(this, HelpRegisterActivity.class);
                String userPhone = et_input.getText().toString().trim();
                if(!TextUtils.isEmpty(userPhone)){
                    intent.putExtra("userPhone", userPhone);
                }
                needRefresh = true;
                startActivity(intent);
                // Clearing the box fires the text watcher, which resets the label and runs a
                // search with empty text.
                et_input.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Returns false at the first permission not granted, and true for an empty array.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must list the same permissions as the annotations below, since it decides whether the direct
     * path or the generated check is used.
     */
    protected String[] permissions = { android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_PHONE_STATE};

    /**
     * Called by the generated helper only after all four permissions are granted. It opens the
     * register screen with the trimmed input as "userPhone" when the input is not empty, then
     * marks the list for refresh and clears the box.
     */
    @NeedsPermission({android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_PHONE_STATE})
    void goRegister() {
        Intent intent = new Intent(this, HelpRegisterActivity.class);
        String userPhone = et_input.getText().toString().trim();
        if(!TextUtils.isEmpty(userPhone)){
            intent.putExtra("userPhone", userPhone);
        }
        needRefresh = true;
        startActivity(intent);
        et_input.setText("");
    }

    @OnShowRationale({android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_PHONE_STATE})
    void showRationale(final PermissionRequest request) {
        // The message asks for camera and storage access. Confirm lets the pending request go
        // ahead and cancel drops it.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_PHONE_STATE})
    void onPermissionDenied() {
        showSettingsDialog();
    }

    @OnNeverAskAgain({android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_PHONE_STATE})
    void onNeverAskAgain() {
        showSettingsDialog();
    }

    /**
     * The dialog cannot be dismissed by cancelling. Its negative button closes this screen and its
     * positive button opens the system settings page for the app.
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
        // The "package:" scheme with this app's package name makes the settings screen show this
        // app's details.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated helper, which then calls goRegister or one of the
        // denial callbacks.
        SiteUserAddPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    public void onResult(SiteUserAdd.SiteUserAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String error) {
        // Marks the list for a reload on the next resume, so an error is retried.
        needRefresh = true;
        ToastUtils.showShort(error);
    }

    @Override
    public void showSiteUserAdded(SiteUserAddModel model) {
        needRefresh = true;

        adapter.setList(model.getData());
        // Clearing the keyword enables the refresh in onResume.
        keyWord = "";
    }
}
