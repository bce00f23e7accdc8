/*
 * Lists the current team's complaints in pages of ten, with pull-to-refresh, load-more and keyword
 * search. The team id comes from SPUtils, and every request goes through the ComplaintContract
 * object that ComplaintPresenter hands back via onResult. isRefresh and currentPage are shared
 * between the request triggers and onComplaintLoaded. A refresh or new search sets isRefresh so
 * the reply replaces the list, while load-more clears it so the reply is appended. Tapping a row
 * opens its detail screen.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dg.R;
import com.dg.adapter.ComplaintAdapter;
import com.dg.base.BaseActivity;
import com.dg.base.BaseTextWatcher;
import com.dg.contract.ComplaintContract;
import com.dg.entiy.MyComplaintModel;
import com.dg.presenter.ComplaintPresenter;
import com.dg.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyComplaintActivity extends BaseActivity implements ComplaintContract.ComplaintPresenter {


  ComplaintAdapter adapter;

  @BindView(R.id.et_input)
  ClearEditText clearEditText;

  /**
   * 1-based page index; after each reply it holds the page the server reported, not the one
   * requested.
   */
  private int currentPage = 1;

  /**
   * Chooses in onComplaintLoaded between replacing the list (true) and appending to it (false).
   */
  boolean isRefresh = true;

  ComplaintContract.ComplaintView presenter;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  String teamId;

  @BindView(R.id.title)
  TextView title;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_mycomplaint;
  }

  @Override
  protected void initData() {
    super.initData();
    this.title.setText(getResources().getString(R.string.mycomplaintreson));
    this.teamId = SPUtils.getInstance().getString("teamId");
    // The first load asks for page 1 with 10 rows and no keyword. Its last argument is true, while
    // every later request in this class passes false.
    this.presenter.showComplaint(this.teamId, "10", "1", "", true);
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    this.refreshLayout.setOnRefreshListener(layout -> MyComplaintActivity.this.onRefresh(layout));
    this.adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
          @Override
          public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
            MyComplaintActivity.this.onItemClick(baseAdapter, view, position);
          }
        });
    this.refreshLayout.setOnLoadMoreListener(layout -> MyComplaintActivity.this.onLoadMore(layout));
    this.clearEditText.addTextChangedListener(new BaseTextWatcher() {
          @Override
          public void onTextValueChanged(String text) {
            // Typing resets isRefresh so search results take the adapter.d path. Empty text
            // requests the full list with an empty keyword.
            MyComplaintActivity.this.isRefresh = true;
            if (!TextUtils.isEmpty(text))
              MyComplaintActivity.this.presenter.showComplaint(MyComplaintActivity.this.teamId, "10", "1", text, false);
            else
              MyComplaintActivity.this.presenter.showComplaint(MyComplaintActivity.this.teamId, "10", "1", "", false);
          }
        });
  }

  /**
   * Resets to page 1 with an empty keyword, even if the search box still has text.
   */
  private void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
    this.isRefresh = true;
    layout.N(true);
    this.presenter.showComplaint(this.teamId, "10", "1", "", false);
    // currentPage is set after the request is started, and the reply overwrites it with the
    // server's page anyway.
    this.currentPage = 1;
  }

  private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
    // The row's record is put into the Intent under "item", so the detail screen gets the whole
    // bean rather than an id.
    MyComplaintModel.DataBean.RecordsBean bean = (MyComplaintModel.DataBean.RecordsBean) this.adapter.getItem(position);
    Intent intent = new Intent(this, ComplaintDetailActivity.class);
    intent.putExtra("item", bean);
    startActivity(intent);
  }

  private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
    this.isRefresh = false;
    // Example: with currentPage 2 this requests page "3" and uses the current search text, so
    // appended rows match the visible filter.
    String nextPage = "" + (this.currentPage + 1);
    this.presenter.showComplaint(this.teamId, "10", "" + nextPage, this.clearEditText.getText().toString(), false);
  }

  @Override
  protected void initView() {
    super.initView();
    new ComplaintPresenter(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    // 1 is the vertical orientation constant.
    linearLayoutManager.setOrientation(1);
    this.recyclerView.setLayoutManager(linearLayoutManager);
    // The adapter starts with no data; rows arrive in onComplaintLoaded.
    this.adapter = new ComplaintAdapter(R.layout.item_mycomplaint, null, this);
    this.recyclerView.setAdapter(this.adapter);
  }

  @Override
  public void onComplaintLoaded(MyComplaintModel model) {
    // Both the success path and the error path call refreshLayout.finishRefresh() first.
    this.refreshLayout.finishRefresh();
    // finishLoadMore(true) marks the load as successful, unlike onError, which passes false.
    this.refreshLayout.finishLoadMore(true);
    MyComplaintModel.DataBean dataBean = model.getData();
    // Empty results switch on the custom empty view; the list is still replaced or appended below.
    if (dataBean.getRecords().size() <= 0)
      this.adapter.setEmptyView(R.layout.custom_empty_view);
    this.currentPage = dataBean.getCurrent();
    if (this.isRefresh) {
      this.adapter.setList(model.getData().getRecords());
    } else {
      this.adapter.addData(model.getData().getRecords());
    }
    // Runs when the reported page equals the page count. For example, current 3 of 3 pages calls
    // refreshLayout.setEnableLoadMore(false).
    if (this.currentPage == dataBean.getPages())
      this.refreshLayout.setEnableLoadMore(false);
    else
      this.refreshLayout.setEnableLoadMore(true);
  }

  @Override
  public void onError(String msg) {
    this.refreshLayout.finishRefresh();
    this.refreshLayout.finishLoadMore(false);
    // A failed request keeps the existing rows and changes neither currentPage nor isRefresh.
    this.adapter.setEmptyView(R.layout.custom_empty_view);
  }

  @OnClick({ R.id.back_icon })
  public void onViewClicked(View view) {
    if (view.getId() == R.id.back_icon)
      finish();
  }

  @Override
  public void onResult(ComplaintContract.ComplaintView presenter) {
    this.presenter = presenter;
  }
}
