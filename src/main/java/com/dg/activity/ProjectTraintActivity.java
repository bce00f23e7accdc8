/*
 * Lists project training entries in a vertical RecyclerView. initView creates the
 * ProjectTrainPresenter and an adapter that starts with no data, and onResult stores the
 * presenter. onResume asks the presenter for the list every time the screen comes back to the
 * front, so entries added through AddTrainActivity show up on return. Results land in
 * onTrainLoaded or onError, and tapping an entry opens TrainDetailActivity with that entry.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dg.R;
import com.dg.adapter.ProjectTrainAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.ProjectTrainContract;
import com.dg.presenter.ProjectTrainPresenter;
import com.dg.entiy.ProjectTrainModel;

/**
 * 项目培训
 */
public class ProjectTraintActivity extends BaseActivity implements ProjectTrainContract.ProjectTrainPresenter {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_re)
    LinearLayout tv_re;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ProjectTrainAdapter adapter;
    /**
     * Set only by onResult, and dereferenced in onResume, so it must be assigned before the first
     * resume.
     */
    ProjectTrainContract.ProjectTrainView presenter;
    String projectId;

    @OnClick({R.id.back_icon, R.id.tv_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_re:
                openActivity(AddTrainActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projecttrain;
    }


    @Override
    protected void initView() {
        super.initView();
        new ProjectTrainPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Starts with a null list; rows appear only after onTrainLoaded calls setList.
        adapter = new ProjectTrainAdapter(R.layout.item_project, null, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Taps on rows are forwarded to onItemClick with the tapped position.
        adapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (baseAdapter, view, position) -> ProjectTraintActivity.this.onItemClick(baseAdapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The entry travels as an intent extra, so DataBean must suit one of putExtra's overloads.
        ProjectTrainModel.DataBean item = (ProjectTrainModel.DataBean) adapter.getItem(position);
        Intent intent = new Intent(this, TrainDetailActivity.class);
        intent.putExtra("item", item);
        startActivity(intent);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The title is set here rather than in initView.
        title.setText("项目培训");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from AddTrainActivity or
        // TrainDetailActivity.
        presenter.loadTrain();
    }

    @Override
    public void onError(String message) {
        // Any load failure switches the adapter to the empty-state layout.
        adapter.setEmptyView(R.layout.custom_empty_view);
    }

    @Override
    public void onTrainLoaded(ProjectTrainModel projectTrainModel) {
        // Example: a reply with zero entries sets the empty view, and setList with that empty list
        // then clears rows left from an earlier load.
        if (projectTrainModel.getData().size() <= 0) {
            adapter.setEmptyView(R.layout.custom_empty_view);
        }
        adapter.setList(projectTrainModel.getData());
    }

    @Override
    public void onResult(ProjectTrainContract.ProjectTrainView presenter) {
        this.presenter = presenter;
    }
}
