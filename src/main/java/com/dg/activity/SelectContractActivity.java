/*
 * Lists a team member's contracts and opens the chosen one in BaoCalendarDetailActivity, passing
 * its bag id as the "bagProId" extra. initView builds the SelectContractPresenter, which arrives
 * back through onResult, and sets up a vertical list with an empty adapter. initListeners then
 * reads teamId and userId from the launching intent and asks the presenter to load contracts. The
 * presenter answers through showContracts or showError. presenter and adapter must both exist
 * before initListeners runs.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.adapter.ContractSelectAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.SelectContract;
import com.dg.entiy.SelectContractModel;
import com.dg.presenter.SelectContractPresenter;

public class SelectContractActivity extends BaseActivity implements SelectContract.SelectContractView{



    /**
     * Assigned only in onResult; loadContracts in initListeners dereferences it, so it has to be
     * set by then.
     */
    SelectContract.SelectContractPresenter presenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ContractSelectAdapter adapter;
    /**
     * Copied from the launching intent and passed unchanged to loadContracts; getStringExtra gives
     * null for an extra the caller did not send.
     */
    String teamId,userId;

    @Override
    protected void initView() {
        super.initView();
        // the presenter registers itself through setPresenter
        new SelectContractPresenter(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; showContracts later either fills it or gives it an empty view.
        adapter=new ContractSelectAdapter(R.layout.item_selectcontract,null,this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                // getItem returns an untyped item, and the cast holds because showContracts fills
                // this adapter only with SelectContractModel data.
                SelectContractModel.DataBean dataBean=(SelectContractModel.DataBean)quickAdapter.getItem(position);
                Intent intent=new Intent(SelectContractActivity.this, BaoCalendarDetailActivity.class);
                intent.putExtra("bagProId",dataBean.getBagId());
                startActivity(intent);
                // Closing the picker means back from the details screen skips this list.
                finish();
            }
        });
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("选择承包项");
        teamId=getIntent().getStringExtra("teamId");
        userId=getIntent().getStringExtra("userId");
        presenter.loadContracts(teamId,userId);
    }

    @Override
    public void showError(String msg) {
        // Errors produce the custom empty layout instead of a message, and any rows already in the
        // list stay.
        adapter.setEmptyView(R.layout.custom_empty_view);

    }

    @Override
    public void showContracts(SelectContractModel result) {
        // Three cases by count: 0 shows empty_view; exactly 1 skips the list and sends the same
        // extra a tap would; 2 or more fill the adapter, so 3 contracts give 3 rows.
        if (result.getData().size()<=0){
            adapter.setEmptyView(R.layout.empty_view);
        }else if (result.getData().size()==1){
            // a single contract opens its details directly
            Intent intent=new Intent(this, BaoCalendarDetailActivity.class);
            intent.putExtra("bagProId",result.getData().get(0).getBagId());
            startActivity(intent);
            finish();
        }else {
            adapter.setList(result.getData());
        }
    }

    @Override
    public void onResult(SelectContract.SelectContractPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_recentcontact layout, which must contain title, recyclerView and
        // back_icon for the binding to succeed.
        return R.layout.activity_recentcontact;
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        // back_icon is the only view bound to this method, so the switch has a single case.
        switch (view.getId()){
            case R.id.back_icon:
                finish();
                break;
        }
    }
}
