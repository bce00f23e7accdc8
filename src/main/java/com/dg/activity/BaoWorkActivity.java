/*
 * Lists a team member's bag projects and opens the add-project screen. initView creates the
 * adapter and the presenter. initData reads teamId and userId and requests the list. onResume
 * requests it again, so returning from another screen refreshes it. Results arrive in showBaoWork,
 * which replaces the adapter's items.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.adapter.WorkStatusAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.BaoWork.BaoWorkPresenter;
import com.dg.contract.BaoWork.BaoWorkView;
import com.dg.dialog.config.ListDialog;
import com.dg.entiy.BaoWorkModel;
import com.dg.presenter.BagProjectPresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * 包工项目列表
 */
public class BaoWorkActivity extends BaseActivity implements BaoWorkView {
    BaoWorkPresenter presenter;
    WorkStatusAdapter adapter;
    /**
     * Default to empty but are overwritten from the intent in initData, where a missing extra
     * gives null.
     */
    String teamId = "";
    String userId = "";

    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.title)
    TextView title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_baowork;
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(getResources().getString(R.string.bao_work));
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
       // Needs the presenter already delivered through onResult.
       presenter.loadBaoWork(teamId,userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Guarded because onResume may run while presenter is still null; the ids are reused
            // from initData.
            if(presenter!=null){
                presenter.loadBaoWork(teamId,userId);
            }

    }

    @OnClick({R.id.back_icon,R.id.tv_add_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_add_project:
                // Passes the same team and user ids on to the add screen; the list reloads in
                // onResume when the user comes back.
                Intent intent = new Intent(this, AddCbProjectActivity.class);
                intent.putExtra("teamId",teamId);
                intent.putExtra("userId",userId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        list_view.setOnItemClickListener(((parent, view, position, id) -> {
            onListItemClick(parent, view, position, id);
        }));
    }

    /**
     * Builds three option labels from string resources in display order and shows them in a
     * ListDialog.
     */
    private void onListItemClick(AdapterView parent, View view, int position, long id) {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.look_point_recode));
        list.add(getResources().getString(R.string.et_cb_projiect));
        list.add(getResources().getString(R.string.end_cb_projiect));
        ListDialog.show(this, list, (name, pos) -> {
        }, true);
    }

    @Override
    protected void initView() {
        super.initView();
        new BagProjectPresenter2(this);
        adapter = new WorkStatusAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {}

    @Override
    public void showBaoWork(BaoWorkModel baoWorkModel) {
        // Replaces the whole list with the response data on each load.
        adapter.setItems(baoWorkModel.getData());

    }

    @Override
    public void onResult(BaoWorkPresenter presenter) {
        // The only place presenter is assigned.
        this.presenter = presenter;
    }
}
