/*
 * Worker search screen. initView fills a vertical list with ten empty placeholder strings through
 * LabelsAdapter. initData then makes every item open FindWorkCardActivity whatever its position,
 * and it uses the adapter built in initView, so it needs initView to have run first. The line_1
 * row opens RecruitManagerActivity, and the back icon finishes the screen.
 */
package com.dg.activity;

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
import com.dg.adapter.LabelsAdapter;
import com.dg.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FindWorkerActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView and null until then.
     */
    LabelsAdapter adapter;

    @OnClick({R.id.back_icon, R.id.line_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                openActivity(RecruitManagerActivity.class);

                break;
        }
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("找工人");
    }

    @Override
    protected void initData() {
        super.initData();
        // The position is ignored, so every row opens the same card screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                openActivity(FindWorkCardActivity.class);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        List<String> list = new ArrayList<>();
        // The ten empty strings only set the row count to ten.
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        adapter = new LabelsAdapter(R.layout.item_findwork, list);
        // The default LinearLayoutManager lays the rows out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findworker;
    }
}
