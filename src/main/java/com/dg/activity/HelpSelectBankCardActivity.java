/*
 * Lists a worker's bank cards and lets the user edit one or submit one with saveUserBank.
 * initListeners reads teamId, userId, userName and workTypeId from the intent. initView builds a
 * BankCardAdapter with a footer and creates a UserBankPresenter, which hands itself back through
 * onResult. onResume asks the presenter for the cards, and showUserBank fills the list. A save
 * result arrives through showResult and opens HelpAddSucess1Activity, while the footer opens
 * HelpAddBankActivity with the same four extras.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.adapter.BankCardAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.UserBankAdd;
import com.dg.presenter.UserBankPresenter;
import com.dg.dialog.DialogHelper;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBankModel;

import java.util.ArrayList;
import java.util.List;

public class HelpSelectBankCardActivity extends BaseActivity implements UserBankAdd.UserBankAddView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null until onResult runs; onResume skips loading while it is null.
     */
    UserBankAdd.UserBankAddPresenter presenter;

    BankCardAdapter adapter;
    /**
     * Copied from the launching intent and passed unchanged to each screen or call started from
     * here; any of them may be null.
     */
    String teamId, userId, userName, workTypeId;
    /**
     * Footer shown after the cards; its click listener is set in initData.
     */
    View footView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectbankcard;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.paycard));
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        workTypeId = getIntent().getStringExtra("workTypeId");
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(userId)) return;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so cards added or edited on screens started from here appear on
        // return. Nothing loads while no presenter has been set or either id is missing.
        if (presenter != null && !TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(userId)) presenter.checkUserBank(teamId, userId);

    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
        new UserBankPresenter(this);
        // Created with no list; the cards arrive later through showUserBank.
        adapter = new BankCardAdapter(R.layout.item_select_bankcard, null, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        footView = LayoutInflater.from(this).inflate(R.layout.layout_bank_foot, null);
        adapter.addFooterView(footView);
        // Writes a static field, so the value stays set for any later code that reads
        // DialogHelper.DialogConfig, not just this screen.
        DialogHelper.DialogConfig.width = 2;
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Built fresh for each tap, so entry 0 is always the edit text and which == 0
                // always means edit.
                List<String> confirmSources = new ArrayList<>();
                confirmSources.add(getResources().getString(R.string.et_bank));

                UserBankModel.DataBean dataBean = (UserBankModel.DataBean) adapter.getItem(position);
                // a card already bound to the team only offers editing
                if (dataBean.getBingTeam() != 1) {

                    confirmSources.add(getResources().getString(R.string.set_bank));
                }

                DialogHelper.ListDialog.show(HelpSelectBankCardActivity.this, confirmSources, (text, which) -> {

                    // Example: a card whose getBingTeam() is 1 gets a one-entry list, so only
                    // which == 0 can occur. Any other card also offers which == 1, which submits
                    // that card.
                    if (which == 0) {

                        Intent intent = new Intent(HelpSelectBankCardActivity.this, EdditBankCardActivity.class);
                        // The whole card item is passed so the edit screen can work from its
                        // fields.
                        intent.putExtra("item", dataBean);
                        intent.putExtra("userName", userName);
                        startActivity(intent);
                    } else {
                        // The "" + prefix turns each field into text; a null field becomes the
                        // string "null", except a null address, which is sent as empty text.
                        presenter.saveUserBank(teamId, userId, workTypeId, "" + dataBean.getBankCard(), "" + dataBean.getBankId(), StringUtils.null2Length0(dataBean.getBankAddress()));
                    }

                }, true);
            }
        });


        // A footer tap forwards to goAddBank, which carries the same four extras this screen was
        // opened with.
        footView.setOnClickListener(v -> {

            goAddBank(v);
        });
    }

    private void goAddBank(View v) {

        Intent intent = new Intent(HelpSelectBankCardActivity.this, HelpAddBankActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("workTypeId", workTypeId);
        startActivity(intent);
    }


    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    public void showResult(BaseModel info) {
        // A save result is handled the same way as a verify result.
        showVerifyResult(info);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    public void showUserBank(UserBankModel info) {

        // Replaces the whole list each time, so the reload in onResume shows current data instead
        // of appending to it.
        adapter.setList(info.getData());
    }

    @Override
    public void showVerifyResult(BaseModel info) {

        // Opens the success screen first, then shows the model's user message.
        openActivity(HelpAddSucess1Activity.class);
        ToastUtils.showShort(info.getUserMsg());
    }

    @Override
    public void onResult(UserBankAdd.UserBankAddPresenter presenter) {
        this.presenter = presenter;
    }


}
