/*
 * Shows the recent contacts of the team whose id arrives in the "teamId" intent extra. initView
 * hides tv_re, creates a RecentContractPresenter with this activity and sets up a vertical list
 * with an adapter that starts with no data. The presenter field is filled only through onResult,
 * and initListeners uses it to request the contacts. Replies come back in onRecentLoaded, which
 * fills the list, or in onError, which only sets the empty layout.
 */
package com.dg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.adapter.RecentContractAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.RecentContractContract;
import com.dg.entiy.RecentContractModel;
import com.dg.presenter.RecentContractPresenter;

public class RecentContactActivity extends BaseActivity implements RecentContractContract.RecentContractPresenter {



    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecentContractAdapter adapter;
    /**
     * Assigned only in onResult and null until then; it is the object that loads the contacts.
     */
    RecentContractContract.RecentContractView presenter;
    @BindView(R.id.title)
    TextView title;
    String teamId;
    @BindView(R.id.tv_re)
    LinearLayout tv_re;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recentcontact;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("最近联系人");
        teamId = getIntent().getStringExtra("teamId");
        // presenter is set only in onResult, so that callback must have run before initListeners,
        // or this call throws a NullPointerException.
        presenter.showMessage(teamId);
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_icon) {
            finish();

        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        tv_re.setVisibility(View.GONE);

        new RecentContractPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list starts with null data and stays empty until onRecentLoaded supplies records.
        adapter = new RecentContractAdapter(R.layout.item_contact, null,this);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onError(String message) {
        // Only the empty layout is set; rows from an earlier load stay in the adapter.
        adapter.setEmptyView(R.layout.custom_empty_view);
    }

    @Override
    public void onRecentLoaded(RecentContractModel model) {
        // The if has no braces, so it guards only the empty-view line. setList still runs for zero
        // records, which replaces any old rows with the empty list.
        if (model.getData().getRecords().size() <= 0)
        adapter.setEmptyView(R.layout.custom_empty_view);
        adapter.setList(model.getData().getRecords());
    }

    @Override
    public void onResult(RecentContractContract.RecentContractView presenter) {
        this.presenter = presenter;
    }
}
