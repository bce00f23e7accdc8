/*
 * Lets the user pick a work type for one team member. A WorkTypeAdapter fills the list, a
 * TypePresenter loads the types and reports back through showType, and tapping a row saves that
 * type for the member passed in the intent. A successful save shows the server message and closes
 * the screen; failures show as toasts.
 */
package com.dg.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.WorkTypeAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.TypeSelect;
import com.dg.entiy.BaseModel;
import com.dg.entiy.TeamPersoInfoModel;
import com.dg.entiy.TypeModel;
import com.dg.presenter.TypePresenter;

/**
 * 类名:          PersoinWorkTYpeActivity
 * 类描述:        个人在场工种选择
 */
public class PersoinWorkTYpeActivity extends BaseActivity implements TypeSelect.TypeSelectView {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerView)
    ListView mRecyclerView;

    TypeSelect.TypeSelectPresenter presenter;
    WorkTypeAdapter adapter;
    TeamPersoInfoModel.DataBean dataBean;
    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("选择工种");
        dataBean=(TeamPersoInfoModel.DataBean)getIntent().getSerializableExtra("item");
        // presenter must already have been set through onResult by this point, or this call throws
        // a NullPointerException.
        presenter.loadTypes();
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        mRecyclerView.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long l) -> {
            onItemClick(adapterView, view, position, l);
        });
    }
    private void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The row position indexes the adapter's items, which are the list last passed to
        // showType.
        TypeModel.DataBean item = (TypeModel.DataBean) adapter.getItem(position);
        // Requires the "item" extra: the member's team and user ids together with the chosen type
        // id identify the update.
        presenter.saveType(dataBean.getTeamId(),dataBean.getUserId(),item.getId());
    }

    @Override
    protected void initView() {
        super.initView();
        adapter=new WorkTypeAdapter(this);
        mRecyclerView.setAdapter(adapter);
        new TypePresenter(this);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showType(TypeModel model) {
        // Items are replaced first and the list is told to redraw afterwards, so positions in
        // onItemClick refer to the new data.
        adapter.setItems(model.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(BaseModel model) {
        ToastUtils.showShort(model.getUserMsg());
        finish();
    }

    @Override
    public void onResult(TypeSelect.TypeSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectworktype;
    }
}
