/*
 * A search screen for adding a site user to a team. Every change to the input sends the text to
 * the presenter's addSiteUser together with the teamId extra, and showSiteUserAdded replaces the
 * list with the results. Tapping a result opens RegisterAddPersonInfoActivity with that row, and
 * the register row opens RegisterHelpRegisterActivity. The "registfins" preference, emptied in
 * initListeners, decides whether back just finishes this screen or opens MainActivity and calls
 * ActivityRegistry.finishAll().
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.dg.base.BaseTextWatcher;
import com.dg.contract.SiteUserAdd;
import com.dg.entiy.SiteUserAddModel;
import com.dg.presenter.SearchUserPresenter;
import com.dg.view.ClearEditText;

import java.util.regex.Pattern;

public class RegisterSiteUserAddActivity extends BaseActivity implements SiteUserAdd.SiteUserAddView {

    public static RegisterSiteUserAddActivity instance;
    @BindView(R.id.lv_list)
    RecyclerView lv_list;
    @BindView(R.id.et_input)
    ClearEditText et_input;
    @BindView(R.id.tv_zcphone)
    TextView tv_zcphone;
    @BindView(R.id.title)
    TextView title;

    /**
     * Starts empty and is filled only by showSiteUserAdded.
     */
    SiteUserAdapter adapter;

    SiteUserAdd.SiteUserAddPresenter presenter;
    String teamId;

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the search on every return, so a query must be typed again after coming back from
        // a screen started here.
        et_input.setText("");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Resets the flag so that back only finishes this screen until a non-empty value is stored
        // under this key.
        SPUtils.getInstance().put("registfins","");
        title.setText("成员搜索");
        teamId = getIntent().getStringExtra("teamId");
    }

    @Override
    public void initView() {
        ActivityRegistry.add(this);
        adapter = new SiteUserAdapter(R.layout.layout_siteuseradd_item, null, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv_list.setLayoutManager(manager);
        lv_list.setAdapter(adapter);
        // The presenter is not kept here; the presenter field is set only by onResult.
        new SearchUserPresenter(this);
        et_input.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextValueChanged(String text) {
                // The label changes only for all-digit text: "138" puts the digits into the label,
                // "abc" leaves the previous label, and empty text restores the default label.
                if (text.length() > 0) {
                    if (isNumeric(text)) {
                        tv_zcphone.setText("为用户\"" + text + "\"实名注册");
                    }
                } else {
                    tv_zcphone.setText("工人实名注册");
                }
                // Runs a search on every change, including the empty string when the field is
                // cleared; presenter must already be set by onResult.
                presenter.addSiteUser(teamId, text, false);
            }
        });
    }

    /**
     * Matches the whole string against [0-9]*, so "123" gives true, "12a" gives false, and an
     * empty string gives true.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_siteuseradd;
    }


    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row's bean is passed whole, so SiteUserAddModel.DataBean must be
                // Serializable or Parcelable.
                SiteUserAddModel.DataBean bean = (SiteUserAddModel.DataBean) adapter.getItem(position);
                Intent intent = new Intent(RegisterSiteUserAddActivity.this, RegisterAddPersonInfoActivity.class);
                intent.putExtra("item", bean);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.line_register, R.id.back_icon})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_icon) {
            // The back icon and f() use the same rule: a non-empty flag resets to MainActivity,
            // and an empty one finishes only this screen.
            if(!TextUtils.isEmpty(SPUtils.getInstance().getString("registfins"))){
                openActivity(MainActivity.class);
                ActivityRegistry.finishAll();
            }else{
                finish();
            }
        } else if (id == R.id.line_register) {
            Intent intent = new Intent(RegisterSiteUserAddActivity.this, RegisterHelpRegisterActivity.class);
            // The trimmed text is sent only when it is not blank, so an empty or all-space input
            // sends no userPhone extra.
            String inputName=et_input.getText().toString().trim();
            if(!TextUtils.isEmpty(inputName)){
                intent.putExtra("userPhone",inputName);
            }
            startActivity(intent);
        }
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
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showSiteUserAdded(SiteUserAddModel model) {
        // Each response replaces the previous results instead of adding to them.
        adapter.setList(model.getData());
    }

    /** Back (Fragmentation's onBackPressedSupport). */
    @Override
    public void f() {
        // Closes only this screen when "registfins" is empty.
        if(!TextUtils.isEmpty(SPUtils.getInstance().getString("registfins"))){
            // Opens MainActivity first, then calls finishAll, the same as the back icon in
            // onViewClicked.
            openActivity(MainActivity.class);
            ActivityRegistry.finishAll();
        }else{
            finish();
        }

    }
}
