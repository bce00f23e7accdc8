/*
 * Search screen for adding a site user to a team, read from the "teamId" extra. Each edit of the
 * input field updates the register label and sends the text to the presenter. The presenter is not
 * kept from its construction; it arrives through onResult, and results come back through
 * showSiteUserAdded, which fills the list. Tapping a result opens HomeAddPersonInfoActivity with
 * that item. The register row opens HomeHelpRegisterActivity with the typed number. The activity
 * joins ActivityRegistry in initView and leaves it in onDestroy.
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dg.R;
import com.dg.adapter.SiteUserAdapter;
import com.dg.base.BaseActivity;
import com.dg.base.BaseTextWatcher;
import com.dg.contract.SiteUserAdd;
import com.dg.entiy.SiteUserAddModel;
import com.dg.presenter.SearchUserPresenter;
import com.dg.view.ClearEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeSiteUserAddActivity extends BaseActivity implements SiteUserAdd.SiteUserAddView {

    public static HomeSiteUserAddActivity instance;
    @BindView(R.id.lv_list)
    RecyclerView lv_list;
    @BindView(R.id.et_input)
    ClearEditText et_input;
    @BindView(R.id.tv_zcphone)
    TextView tv_zcphone;
    @BindView(R.id.title)
    TextView title;
    SiteUserAdapter adapter;
    SiteUserAdd.SiteUserAddPresenter presenter;
    String teamId;

    @Override
    public void initView() {
        ActivityRegistry.add(this);
        // The adapter starts with no data; showSiteUserAdded fills it later.
        adapter = new SiteUserAdapter(R.layout.layout_siteuseradd_item, null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lv_list.setLayoutManager(linearLayoutManager);
        lv_list.setAdapter(adapter);
        // The result is discarded; the presenter field is assigned only in onResult, so the
        // watcher below needs that callback to have run first.
        new SearchUserPresenter(this);

        et_input.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextValueChanged(String s) {
                // For non-digit text such as "ab", no branch runs and the label keeps its previous
                // wording; "138" gives the label for user "138".
                if (s.length() > 0) {
                    if (isValidPhone(s)) {
                        tv_zcphone.setText("为用户\"" + s + "\"实名注册");
                    }
                } else {
                    tv_zcphone.setText(getResources().getString(R.string.persoin_register));
                }

                // Runs for every change, including an empty string after clearing, so the list
                // always follows the current text.
                presenter.addSiteUser(teamId, s, false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_siteuseradd;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.number_serch));
        teamId = getIntent().getStringExtra("teamId");
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast relies on every adapter item being a DataBean, which is what
                // showSiteUserAdded supplies.
                SiteUserAddModel.DataBean dataBean = (SiteUserAddModel.DataBean) adapter.getItem(position);
                Intent intent = new Intent(HomeSiteUserAddActivity.this,
                        HomeAddPersonInfoActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("item", dataBean);
                startActivity(intent);
            }
        });
    }

    /**
     * 判断输入是否只包含数字
     */
    public boolean isValidPhone(String mobiles) {
        // matches() needs the whole string to be digits, so "138a" fails, while "" and a short
        // "12" pass; there is no length check.
        String telRegex = "[0-9]*";      //匹配0个或者多个数字
        Pattern pattern = Pattern.compile(telRegex);
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }

    @OnClick({R.id.line_register, R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_register:
                Intent intent = new Intent(HomeSiteUserAddActivity.this,
                        HomeHelpRegisterActivity.class);
                intent.putExtra("teamId", teamId);
                // The number is trimmed but not checked for digits here; it is omitted when blank,
                // while teamId is always sent.
                String phone = et_input.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    intent.putExtra("userPhone", phone);
                }
                startActivity(intent);
                break;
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
    protected void onResume() {
        super.onResume();
        // Clears the search on every return to this screen, for example after coming back from
        // registration.
        et_input.setText("");
    }

    @Override
    public void showSiteUserAdded(SiteUserAddModel model) {
        // Replaces the whole list rather than appending to it.
        adapter.setList(model.getData());
    }
}
