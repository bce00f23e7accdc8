/*
 * Lists a user's bank cards for a team and offers adding, editing and removing cards. The team id,
 * user id and user name come from the launching intent. When both ids are present, the list loads
 * through the presenter during listener setup and again on every onResume. Tapping a card opens a
 * bottom dialog whose choices depend on the card's bingTeam value. The footer row starts
 * AddBankNewActivity with the same three extras. The presenter's showResult reloads the list and
 * shows the returned message.
 */
package com.dg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.adapter.BankCardAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.UserBankAdd;
import com.dg.presenter.UserBankPresenter;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBankModel;
import com.dg.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看银行信息
 */

public class SelectBankCardActivity extends BaseActivity implements UserBankAdd.UserBankAddView {
    String teamId, userId, userName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BankCardAdapter adapter;

    /**
     * Assigned only in onResult, which follows the presenter construction in initView. onResume
     * checks it for null before use.
     */
    UserBankAdd.UserBankAddPresenter presenter;
    View footerView;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("工资卡");
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // Without both ids no load is made, here or in onResume.
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(userId)){
            return;
        }
        presenter.checkUserBank(teamId, userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after first start, so the list can be requested twice then.
        // These checks skip the reload before setup or when the ids are missing.
        if (presenter != null && !TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(userId)) {
            presenter.checkUserBank(teamId, userId); // 更新数据
        }
    }

    @Override
    protected void initView() {
        super.initView();
        new UserBankPresenter(this);
        adapter = new BankCardAdapter(R.layout.item_select_bankcard, null, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Inflated without a parent, so its root layout attributes are not applied. This is the
        // add-card row.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_bank_foot, null);
        adapter.addFooterView(footerView);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<String> stringList = new ArrayList<>();
                stringList.add("编辑银行卡");
                // A card whose bingTeam is not 1 gets the edit-and-delete dialog. A value of 1
                // gets the edit-only dialog.
                UserBankModel.DataBean item = (UserBankModel.DataBean) adapter.getItem(position);
                if (item.getBingTeam() != 1) { // 这里传过来的值要跟1比较
                    showSetDialog(item);
                } else {
                    showBankDialog(item);
                }

            }
        });
        footerView.setOnClickListener(this::onFooterClicked);
    }

    private void onFooterClicked(View v) {
        // Passes on the same ids and name this screen received, so the new card is added for the
        // same user and team. onResume reloads the list on return.
        Intent intent = new Intent(SelectBankCardActivity.this, AddBankNewActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        startActivity(intent);
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectbankcard;
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showUserBank(UserBankModel data) {
        // Replaces the whole list with the presenter's data.
        adapter.setList(data.getData());
    }

    @Override
    public void showResult(BaseModel data) {
        // Reloads before the toast, so the list reflects the change that produced this result.
        presenter.checkUserBank(teamId, userId);
        ToastUtils.showShort(data.getUserMsg());
    }

    @Override
    public void onResult(UserBankAdd.UserBankAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showVerifyResult(BaseModel data) {

    }

    /**
     * 工资卡编辑
     */
    private void showBankDialog(UserBankModel.DataBean item) {
        // A bottom sheet with an edit choice and a close choice.
        final Dialog dialog = new Dialog(SelectBankCardActivity.this, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(SelectBankCardActivity.this).inflate(
                R.layout.dialog_selectbak_circle, null);
        TextView tv1 = dialogView.findViewById(R.id.tv_1);
        TextView tv3 = dialogView.findViewById(R.id.tv_3);
        // The lambdas capture item and dialog, so each dialog acts on the card that was tapped.
        tv1.setOnClickListener(view -> onEditClicked(item, dialog, view));
        tv3.setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.setContentView(dialogView);
        // Must follow setContentView. Before that call, dialogView has no layout params to cast.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        // The width is the screen width minus the pixel value DensityUtil.dp2px returns for 16.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8f);
        dialogView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    private void onEditClicked(UserBankModel.DataBean item, Dialog dialog, View v) {
        Intent intent = new Intent(SelectBankCardActivity.this, EdditBankCardActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("userName", userName);
        startActivity(intent);
        // The editor starts and this list stays open underneath, so onResume reloads it when the
        // user comes back.
        dialog.dismiss();

    }

    /**
     * Static because it needs nothing from the activity. The clicked view is ignored.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 工资卡编辑及设置
     */
    private void showSetDialog(UserBankModel.DataBean item) {
        final Dialog dialog = new Dialog(SelectBankCardActivity.this, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(SelectBankCardActivity.this).inflate(
                R.layout.dialog_selectbakset_circle, null);
        TextView tv1 = dialogView.findViewById(R.id.tv_1);
        TextView tv2 = dialogView.findViewById(R.id.tv_2);
        TextView tv3 = dialogView.findViewById(R.id.tv_3);
        // The dialog is dismissed before onSetEditClicked finishes the activity, so it is not left
        // open on a closing screen.
        tv1.setOnClickListener(view -> {
            dialog.dismiss();
            onSetEditClicked(item, view);
        });
        // Sends the card's ubId and the screen's teamId to verifyUserBank, then closes the dialog
        // at once without waiting for the result.
        tv2.setOnClickListener(view -> onSetDeleteClicked(item, dialog, view));
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8f);
        dialogView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * Like onEditClicked, but also finishes the list screen (the caller has dismissed the dialog),
     * so the user does not return here after editing.
     */
    private void onSetEditClicked(UserBankModel.DataBean item, View v) {
        Intent intent = new Intent(SelectBankCardActivity.this, EdditBankCardActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("userName", userName);
        startActivity(intent);
        finish();
    }

    private void onSetDeleteClicked(UserBankModel.DataBean item, Dialog dialog, View v) {
        presenter.verifyUserBank(item.getUbId(), teamId);
        dialog.dismiss();
    }

}
