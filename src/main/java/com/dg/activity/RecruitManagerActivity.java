/*
 * Shows the recruitment management screen: a title, a back button that closes it, an add button
 * that opens AddRecruitActivity, and a vertical RecyclerView of item_recruitmanager rows filled
 * when the view is built.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.adapter.StringAdapter;
import com.dg.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RecruitManagerActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    StringAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitmanager;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("招募管理");
    }

    @OnClick({R.id.back_icon, R.id.tv_addrecruit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_addrecruit:
                // Only the class is passed, so the new screen gets no data from this one.
                openActivity(AddRecruitActivity.class);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Fills the list with ten empty strings, so the RecyclerView shows ten rows of
        // item_recruitmanager.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        adapter = new StringAdapter(R.layout.item_recruitmanager, list);
        // A LinearLayoutManager built from just a context lays the rows out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
