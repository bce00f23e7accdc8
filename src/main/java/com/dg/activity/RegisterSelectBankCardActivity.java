/*
 * Shows one user's bank cards for one team and lets the user edit a card, add a card, or save a
 * chosen card through the presenter. The teamId, userId, userName and workTypeId extras are read
 * in initListeners and passed unchanged to the edit, add and save calls. The card list reloads on
 * each resume through checkUserBank and arrives back in showUserBank. The presenter reaches this
 * screen only through onResult. A save result or a verify result opens RegisterAddSucess1Activity.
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
import com.dg.dialog.DialogHelper;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBankModel;
import com.dg.presenter.UserBankPresenter;

import java.util.ArrayList;
import java.util.List;

public class RegisterSelectBankCardActivity extends BaseActivity implements UserBankAdd.UserBankAddView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created with no data; rows appear only when showUserBank calls setList.
     */
    BankCardAdapter adapter;
    /**
     * These four fields come from intent extras, and getStringExtra returns null for a missing
     * key, so each one may be null.
     */
    String teamId;
    String userId;
    String userName;
    String workTypeId;
    View footerView;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("工资卡");
        // A null or empty teamId or userId stops onResume from ever calling checkUserBank, so the
        // list stays empty.
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        workTypeId = getIntent().getStringExtra("workTypeId");
        if(TextUtils.isEmpty(teamId)||TextUtils.isEmpty(userId)){

        }
    }

    @Override
    protected void onResume() {
        // Reloads the card list on every resume when both ids are present, so cards changed in the
        // edit and add screens started from here show on return.
        super.onResume();
        if(presenter!=null&&!TextUtils.isEmpty(teamId)&&!TextUtils.isEmpty(userId)){
            presenter.checkUserBank(teamId,userId);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
        // The new presenter is not stored here; the presenter field is filled only by onResult,
        // which is why onResume checks it for null first.
        new UserBankPresenter(this);
        // Null data gives an empty list until the first showUserBank.
        adapter = new BankCardAdapter(R.layout.item_select_bankcard, null, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Inflated with a null parent and then attached as the adapter's footer, so it sits below
        // the card rows.
        footerView = LayoutInflater.from(RegisterSelectBankCardActivity.this).inflate(R.layout.layout_bank_foot, null);
        adapter.addFooterView(footerView);
        // A static field written through the class, so the value is not tied to this activity
        // instance.
        DialogHelper.DialogConfig.width = 2;
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Index 0 always means edit; a second option is added only when getBingTeam() is
                // not 1.
                List<String> options=new ArrayList<>();
                options.add("编辑银行卡");
                // The cast assumes that every row of this adapter is a UserBankModel.DataBean.
                final UserBankModel.DataBean bean = (UserBankModel.DataBean) adapter.getItem(position);
                if(bean.getBingTeam()!=1){
                    options.add("设为工资卡");
                }
                // Both choices go through showBankOptions with the picked index; for example, a
                // card with getBingTeam()==1 gets a one-item list, so only index 0 can arrive.
                DialogHelper.ListDialog.show(RegisterSelectBankCardActivity.this, options, (text, index) -> showBankOptions(bean,text,index), true);
            }

            // Index 0 opens the editor with the whole bean; any other index saves this card under
            // the team and user from the extras.
            private void showBankOptions(UserBankModel.DataBean bean,String text,int index){
                if(index==0){
                    Intent intent=new Intent(RegisterSelectBankCardActivity.this,EdditBankCardActivity.class);
                    // Passing bean as an extra requires DataBean to be Serializable or Parcelable.
                    intent.putExtra("item",bean);
                    intent.putExtra("userName",userName);
                    startActivity(intent);
                }else{
                    // String concatenation turns each field into text; a null field is sent as the
                    // text "null", except a null address, which is sent as empty text.
                    presenter.saveUserBank(teamId, userId, workTypeId, "" + bean.getBankCard(), "" + bean.getBankId(), StringUtils.null2Length0(bean.getBankAddress()));
                }
            }
        });
        // The footer works as the add-card row.
        footerView.setOnClickListener(view -> gotoAddBank(view));
    }

    /**
     * Forwards all four extras unchanged, so the add screen works with the same team, user and
     * work type.
     */
    private void gotoAddBank(View view) {
        Intent intent = new Intent(RegisterSelectBankCardActivity.this, RegisterAddBankActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("workTypeId", workTypeId);
        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectbankcard;
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only back_icon is bound, and it just closes this screen.
        if (id == R.id.back_icon) {
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        // Presenter errors only show a toast; the list keeps its current rows.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that initView added.
        ActivityRegistry.remove(this);
    }

    @Override
    public void showUserBank(UserBankModel model) {
        // Replaces all rows with the loaded cards on each call.
        adapter.setList(model.getData());
    }

    @Override
    public void showResult(BaseModel model) {
        // A save and a verify both lead to the same success screen.
        openActivity(RegisterAddSucess1Activity.class);
    }

    @Override
    public void showVerifyResult(BaseModel model) {
        openActivity(RegisterAddSucess1Activity.class);
    }


    /**
     * Null until onResult runs; onResume guards against that, but showBankOptions does not.
     */
    UserBankAdd.UserBankAddPresenter presenter;

    @Override
    public void onResult(UserBankAdd.UserBankAddPresenter presenter) {
        this.presenter=presenter;
    }
}
