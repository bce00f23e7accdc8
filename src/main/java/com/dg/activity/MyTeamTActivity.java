/*
 * Lists the user's teams and routes taps to team screens. initView attaches a TeamListPresenter,
 * which returns its contract object through onResult, and sets up a ProjectSiteAdapter with this
 * activity as its site-click listener. The team list loads in initData and again on every
 * onResume, and each reply replaces the adapter contents. A row tap opens team editing, a site tap
 * inside a row opens site adding, and line_1 opens team creation.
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dg.R;
import com.dg.adapter.ProjectSiteAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.TeamContract;
import com.dg.entiy.TeamModel;
import com.dg.presenter.TeamListPresenter;

public class MyTeamTActivity extends BaseActivity implements ProjectSiteAdapter.OnSiteClickListener, TeamContract.TeamPresenter {


  ProjectSiteAdapter adapter;

  TeamContract.TeamView presenter;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.title)
  TextView title;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_myteam;
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    this.adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
          @Override
          public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
            TeamModel.DataBean dataBean = (TeamModel.DataBean)baseAdapter.getItem(position);
            Intent intent = new Intent(MyTeamTActivity.this, EditTeamActivity.class);
            // The "" + concatenation turns each value into a string, so a null name or id arrives
            // as the text "null".
            intent.putExtra("bzName", "" + dataBean.getBzName());
            intent.putExtra("teamId", "" + dataBean.getTeamId());
            MyTeamTActivity.this.startActivity(intent);
          }
        });
  }

  @Override
  protected void initData() {
    super.initData();
    this.title.setText("我的班组");
    this.presenter.loadTeam();
  }

  @Override
  protected void initView() {
    super.initView();
    // The presenter object is only available after this constructor calls back into onResult,
    // which initData relies on.
    new TeamListPresenter(this);
    this.adapter = new ProjectSiteAdapter(R.layout.item_myteam, null);
    this.adapter.setListener(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    this.recyclerView.setLayoutManager(linearLayoutManager);
    this.recyclerView.setAdapter(this.adapter);
  }

  @Override
  public void onError(String msg) {
    ToastUtils.showShort(msg);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Skips the reload while no presenter has been handed back yet. Once one is set, returning
    // from the edit, add or create screens fetches the list again.
    if (this.presenter != null)
      this.presenter.loadTeam();
  }

  @Override
  public void onSiteClick(TeamModel.DataBean dataBean) {
    Intent intent = new Intent(this, AddSiteActivity.class);
    // Unlike the row click, the team id is passed as returned, without string conversion.
    intent.putExtra("teamId", dataBean.getTeamId());
    startActivity(intent);
  }

  @Override
  public void onTeamLoaded(TeamModel model) {
    // The whole returned list goes to adapter.setList on every load.
    this.adapter.setList(model.getData());
  }

  @OnClick({ R.id.back_icon, R.id.line_1 })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.line_1:
        // Team creation opens on top, and onResume reloads the list when the user comes back.
        openActivity(MyAddTeamActivity.class);
        break;
      case R.id.back_icon:
        finish();
        break;
    }

  }

  @Override
  public void onResult(TeamContract.TeamView presenter) {
    this.presenter = presenter;
  }
}
