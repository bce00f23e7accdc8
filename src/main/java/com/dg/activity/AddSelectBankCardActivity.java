/*
 * Lists a worker's bank cards for a team and lets a card be edited or set as the payroll card. The
 * intent supplies team, user, name and work-type ids. The presenter queries cards by team and
 * user, and showUserBank shows them. Tapping a card opens a ListDialog: the first option opens
 * EdditBankCardActivity and the second saves that card through saveUserBank. The footer row opens
 * AddBankNew1Activity. A successful save broadcasts a refresh action and opens
 * BanckAddSucessActivity.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.BankCardAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.UserBankAdd;
import com.dg.dialog.config.DialogConfig;
import com.dg.dialog.config.ListDialog;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBankModel;
import com.dg.presenter.UserBankPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddSelectBankCardActivity extends BaseActivity implements UserBankAdd.UserBankAddView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    /**
     * Assigned only when the presenter calls onResult, and null until then.
     */
    UserBankAdd.UserBankAddPresenter presenter;
    BankCardAdapter adapter;
    View footView;
    String teamId;
    String userId;
    /**
     * The "" default is overwritten in initListeners by the extra, which may be null.
     */
    String workTypeId = "";
    String userName;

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
        // Without both ids there is nothing to query and the list stays empty. This call has no
        // null check on presenter, unlike onResume, so presenter must already be set by onResult.
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(userId)) return;
        presenter.checkUserBank(teamId, userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries again on every resume when both ids are present, so the list refreshes after
        // returning from the edit or add screens.
        if (presenter != null && !TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(userId)){
            presenter.checkUserBank(teamId, userId);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
        // the presenter hands itself back through setPresenter
        new UserBankPresenter(this);
        // Starts with no data; showUserBank fills it once the query answers.
        adapter = new BankCardAdapter(R.layout.item_select_bankcard, null,this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Inflated without a parent and added as the adapter's footer. initData turns it into the
        // add-card entry.
        footView = LayoutInflater.from(this).inflate(R.layout.layout_bank_foot, null);
        adapter.addFooterView(footView);
        // Writes a static on DialogConfig, so the value stays in effect for dialogs shown later by
        // other screens too.
        DialogConfig.width = 2;
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The option list is rebuilt on each tap. Index 0 is always edit, and index 1 is added
            // only when the card's getBingTeam() is not 1. For an existing payroll card the dialog
            // therefore shows one entry.
            List<String> data = new ArrayList<>();
            data.add(getResources().getString(R.string.et_bank));
            UserBankModel.DataBean model = (UserBankModel.DataBean) adapter.getItem(position);
            if (model.getBingTeam() != 1){
                //不是已设为发薪银行卡 才能设置发薪银行卡
                data.add(getResources().getString(R.string.set_bank));
            }
            ListDialog.show(this, data, (option, index) -> {
                // Any index other than 0 can only be the set-payroll entry, since at most two
                // options exist.
                if (index == 0) {
                    Intent intent = new Intent(AddSelectBankCardActivity.this, EdditBankCardActivity.class);
                    intent.putExtra("item", model);
                    intent.putExtra("userName",userName);
                    startActivity(intent);
                } else {
                    // Each + "" sends the text "null" for a null card field; a null address is sent
                    // as empty text.
                    presenter.saveUserBank(teamId, userId, workTypeId, model.getBankCard() + "", model.getBankId() + "",StringUtils.null2Length0(model.getBankAddress()));
                }
            }, true);
        });
        footView.setOnClickListener(view -> jumpToAddBank(view));
    }


    private void jumpToAddBank(View view) {
        Intent intent = new Intent(this, AddBankNew1Activity.class);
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
    public void onResult(UserBankAdd.UserBankAddPresenter userBankPresenter) {
        presenter = userBankPresenter;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showUserBank(UserBankModel model) {
        // Replaces the whole list with the latest query result, so the repeated queries from
        // onResume never duplicate rows.
        adapter.setList(model.getData());
    }

    @Override
    public void showVerifyResult(BaseModel model) {
        // Broadcast with no extras; only the action string identifies it to receivers.
        Intent intent1 = new Intent();
//发送广播的Action
        intent1.setAction("android.com.CategoryFragment.fresh");
//发送广播
        sendBroadcast(intent1);
        openActivity(BanckAddSucessActivity.class);
    }

    @Override
    public void showResult(BaseModel msg) {
        // A save result is handled exactly like a verification: broadcast, then the success
        // screen.
        showVerifyResult(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }
}
