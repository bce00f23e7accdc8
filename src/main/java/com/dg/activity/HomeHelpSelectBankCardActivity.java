/*
 * Lists the bank cards for the teamId and userId passed in the launching Intent. From that list a
 * card can be edited, sent through presenter.saveUserBank, or a new card added from the footer
 * row. initListeners reads the four extras, and initView builds the empty adapter with its footer
 * and creates a UserBankPresenter. onResume reloads the cards once onResult has handed over the
 * presenter. showUserBank fills the list, and showVerifyResult moves on to HelpAddSucess1Activity.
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

public class HomeHelpSelectBankCardActivity extends BaseActivity implements UserBankAdd.UserBankAddView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView with no data; showUserBank replaces its contents each time.
     */
    BankCardAdapter adapter;

    @BindView(R.id.title)
    TextView title;

    /**
     * Footer row below the cards; its own click listener opens openAddBank.
     */
    View footView;

    /**
     * Each is null if the extra is missing, and then onResume skips the card load.
     */
    String teamId;
    String userId;

    /**
     * Only forwarded: userName goes to the edit and add screens, and workTypeId goes to add and
     * saveUserBank.
     */
    String userName;
    String workTypeId;

    /**
     * Null until onResult runs, because nothing else in this class assigns it.
     */
    UserBankAdd.UserBankAddPresenter presenter;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_selectbankcard;

    }


    @Override
    protected void initListeners() {
        super.initListeners();

        title.setText(getResources().getString(R.string.paycard));
        // The same four keys are passed on again in openAddBank, so the add screen works on the
        // same team and user.
        teamId=getIntent().getStringExtra("teamId");
        userId=getIntent().getStringExtra("userId");
        userName=getIntent().getStringExtra("userName");
        workTypeId=getIntent().getStringExtra("workTypeId");
        if (!TextUtils.isEmpty(teamId)&&!TextUtils.isEmpty(userId)){


        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // presenter is only assigned in setPresenter. The list reloads on every resume with both
        // ids, so cards added or edited in the screens opened from here appear on return.
        if (presenter!=null&&!TextUtils.isEmpty(teamId)&&!TextUtils.isEmpty(userId)){

            presenter.checkUserBank(teamId,userId);

        }

    }

    @Override
    protected void initView() {
        super.initView();

        ActivityRegistry.add(this);
        // The constructed object is not kept here; this class only gets its presenter through
        // onResult.
        new UserBankPresenter(this);

        // Starts with a null list, so no rows show until showUserBank runs.
        adapter=new BankCardAdapter(R.layout.item_select_bankcard,null,this);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        // Inflated without a parent; addFooterView places it after the last card row.
        footView= LayoutInflater.from(this).inflate(R.layout.layout_bank_foot,null);

        adapter.addFooterView(footView);

        DialogHelper.DialogConfig.width=2;

    }

    @Override
    protected void initData() {
        // Uses adapter and footView, so initView must already have run.
        super.initData();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Index 0 is always edit; index 1 exists only when the second action is added
                // below.
                List<String> actions=new ArrayList<>();

                actions.add(getResources().getString(R.string.et_bank));

                UserBankModel.DataBean bean= (UserBankModel.DataBean) adapter.getItem(position);

                // Example: a card whose getBingTeam() is 1 gets a one-entry list, so p can only be
                // 0 and only editing is offered; any other value adds the second entry.
                if (bean.getBingTeam()!=1){

                    actions.add(getResources().getString(R.string.set_bank));

                }


                // p is the chosen entry's index in actions, so any nonzero p means the second
                // action.
                DialogHelper.ListDialog.show(HomeHelpSelectBankCardActivity.this,actions,(s,p)->{

                    if (p==0){

                        Intent intent=new Intent(HomeHelpSelectBankCardActivity.this,EdditBankCardActivity.class);
                        // The whole bean is passed under "item", so UserBankModel.DataBean must be
                        // Serializable or Parcelable for this putExtra to compile.
                        intent.putExtra("item",bean);
                        intent.putExtra("userName",userName);
                        startActivity(intent);
                    }else {
                        // Appending "" turns each value into text; a null field is sent as "null",
                        // but a null address is sent as "".
                        presenter.saveUserBank(teamId,userId, workTypeId,bean.getBankCard()+"",bean.getBankId()+"",StringUtils.null2Length0(bean.getBankAddress()));

                    }


                },true);

            }
        });

        footView.setOnClickListener(v -> openAddBank(v));

    }


    //添加银行卡
    private void openAddBank(View v) {

        // Carries the same four extras this screen received.
        Intent intent = new Intent(this, HelpAddBankActivity.class);

        intent.putExtra("teamId", teamId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("workTypeId", workTypeId);
        startActivity(intent);
    }


    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {

        // Only back_icon is bound to this handler; any other id falls through and nothing happens.
        switch (view.getId()) {

            case R.id.back_icon:


                finish();

                break;

        }

    }

    @Override
    public void showError(String errorMsg) {

        ToastUtils.showShort(errorMsg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ActivityRegistry.add in initView, so the registry does not keep a destroyed
        // screen.
        ActivityRegistry.remove(this);
    }


    @Override
    public void showResult(BaseModel modle) {

    }

    @Override
    public void showUserBank(UserBankModel modle) {

        // setList replaces the rows instead of appending, so the reload on each resume does not
        // duplicate cards.
        adapter.setList(modle.getData());

    }

    @Override
    public void showVerifyResult(BaseModel modle) {

        openActivity(HelpAddSucess1Activity.class);

        // The toast shows the model's user message after the next screen is requested.
        ToastUtils.showShort(modle.getUserMsg());

    }

    @Override
    public void onResult(UserBankAdd.UserBankAddPresenter presenter) {
        // Kept for the load in onResume and for saveUserBank in the item dialog.
        this.presenter = presenter;

    }
}
