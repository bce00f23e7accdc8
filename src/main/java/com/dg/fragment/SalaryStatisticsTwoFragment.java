/*
 * Lists a team's wage advances for a query date under a header showing the total advanced. Loads
 * go through the presenter's loadSalaryBorrow, reached from pull-to-refresh or setQueryDate.
 * Results return in showSalaryBorrow or showError, which both stop the refresh indicator. The
 * presenter field is filled only through onResult.
 */
package com.dg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.activity.BorrowDetailActivity;
import com.dg.adapter.SalaryBorrowAdapter;
import com.dg.base.BaseStatusBarFragment;
import com.dg.contract.SalaryBorrow;
import com.dg.entiy.SalaryBorrowModel;
import com.dg.presenter.WageBorrowListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SalaryStatisticsTwoFragment extends BaseStatusBarFragment implements SalaryBorrow.SalaryBorrowView {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    SalaryBorrow.SalaryBorrowPresenter presenter;
    SalaryBorrowAdapter adapter;
    TextView totalText;

    String teamId;
    String queryDate;

    public static SalaryStatisticsTwoFragment newInstance(String teamId,String queryDate){
        Bundle args=new Bundle();
        args.putString("teamId",teamId);
        args.putString("queryDate",queryDate);
        SalaryStatisticsTwoFragment fragment=new SalaryStatisticsTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Restores the values given to newInstance; getArguments() is null for a fragment built
        // without that factory.
        teamId=getArguments().getString("teamId");
        queryDate=getArguments().getString("queryDate");
        // Rather than loading directly, this starts the refresh layout so its listener, onRefresh,
        // performs the first load with the values just read.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is shifted by one to skip the header view, and the record's id is
                // passed to the borrow detail screen.
                SalaryBorrowModel.DataBean.ListBean model=(SalaryBorrowModel.DataBean.ListBean) adapter.getItem(position-1);
                Intent intent=new Intent(getActivity(), BorrowDetailActivity.class);
                intent.putExtra("id",model.getId());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout){
        presenter.loadSalaryBorrow(teamId,queryDate);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter field is set only by onResult, not from this constructor call.
        new WageBorrowListPresenter(this);
        adapter=new SalaryBorrowAdapter(R.layout.item_salarypay,null,getActivity());
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        View headerView= LayoutInflater.from(getActivity()).inflate(R.layout.layout_salaryborrowhead,recyclerView,false);
        totalText=headerView.findViewById(R.id.tv_total);
        recyclerView.addHeaderView(headerView);
    }
    /**
     * Stores the date and reloads right away, so the presenter must already have been supplied
     * through onResult.
     */
    public void setQueryDate(String queryDate){
        this.queryDate=queryDate;
        presenter.loadSalaryBorrow(teamId,queryDate);
    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSalaryBorrow(SalaryBorrowModel model) {
        refreshLayout.finishRefresh();
        SalaryBorrowModel.DataBean dataBean=model.getData();
        totalText.setText("累计预支 ¥"+dataBean.getTotalMoney());
        // An empty list gets the empty view, and setList still runs so earlier rows are replaced.
        if(dataBean.getList().size()<=0){
            adapter.setEmptyView(R.layout.empty_view);
        }
        adapter.setList(dataBean.getList());
    }

    @Override
    public void onResult(SalaryBorrow.SalaryBorrowPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_salarystatistics;
    }
}
