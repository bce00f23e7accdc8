/*
 * Shows a list of no-record entries for a month and opens a detail screen for the tapped entry.
 * The owner pushes rows and the query date through setData. The date is stored, and when an item
 * is clicked it is sent as an extra together with the tapped row's team and user ids. initData
 * creates the adapter, so setData needs initData to have run first or adapter is still null.
 */
package com.dg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.dg.R;
import com.dg.activity.MonthDetailActivity;
import com.dg.adapter.NoRecordAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.entiy.MonthModel;

import java.util.List;

public class MonthOneFragment extends BaseLoadingFragment {
    @BindView(R.id.list_multiple_status_view)
    MultipleStatusView multipleStatusView;

    NoRecordAdapter adapter;
    @BindView(R.id.listView)
    ListView recyclerView;

    /**
     * Set only by setData; it stays null until then and is passed unchanged in the detail intent.
     */
    private String queryDate;

    /**
     * The argument bundle stays empty; all data arrives later through setData.
     */
    public static MonthOneFragment newInstance() {
        Bundle args = new Bundle();
        MonthOneFragment fragment = new MonthOneFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        recyclerView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // Items come from the list's adapter, so this cast expects NoRecordAdapter to return
        // NoRecordListBean rows.
        MonthModel.DataBean.NoRecordListBean item = (MonthModel.DataBean.NoRecordListBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), MonthDetailActivity.class);
        intent.putExtra("teamId", item.getTeamId());
        intent.putExtra("userId", item.getUserId());
        intent.putExtra("queryDate", queryDate);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new NoRecordAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<MonthModel.DataBean.NoRecordListBean> list, String queryDate) {
        this.queryDate = queryDate;
        adapter.setData(list);
    }

    /**
     * Switches the status view to its empty state.
     */
    public void showLoading4() {
        multipleStatusView.showEmpty();
    }


    /**
     * Switches the status view to its content state, which makes the list visible.
     */
    public void showEmpty() {
        multipleStatusView.showContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_monthone;
    }


}
