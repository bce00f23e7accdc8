/*
 * Shows a monthly summary list that opens the detail screen when any row is tapped. initView fills
 * the adapter with ten empty strings, so ten placeholder rows appear with no data source behind
 * them. initListeners then attaches a click handler to that adapter, so it relies on initView
 * having run first.
 */
package com.dg.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.activity.MonthDetailActivity;
import com.dg.adapter.TextAdapter;
import com.dg.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 月汇总
 */
public class MonthlySalaryFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TextAdapter adapter;

    public static MonthlySalaryFragment newInstance() {
        Bundle args = new Bundle();
        MonthlySalaryFragment fragment = new MonthlySalaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        List<String> list = new ArrayList<>();
        // Ten blank entries give the list ten item_month rows.
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        adapter=new TextAdapter(R.layout.item_month,list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // No extras are passed, so the detail screen opens without team, user or date,
                // whichever row was tapped.
                openActivity(MonthDetailActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_monthsalary;
    }
}
