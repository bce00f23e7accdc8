/*
 * Lets the user pick a work type from a list and hands it back to the caller as an activity
 * result. initView builds the WorkTypeAdapter and the TypePresenter, which comes back through
 * onResult. initListeners sets the title and calls loadTypes, and the presenter replies through
 * showType or showError. Tapping a row returns its id and name and closes the screen.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;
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
import com.dg.entiy.TypeModel;
import com.dg.presenter.TypePresenter;

public class SelectWorkTYpeActivity extends BaseActivity implements TypeSelect.TypeSelectView {

    @BindView(R.id.recyclerView)
    ListView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    TypeSelect.TypeSelectPresenter presenter;

    WorkTypeAdapter adapter;
    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("选择工种");
        presenter.loadTypes();
    }

    @Override
    protected void initData() {
        super.initData();
        mRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            // The cast relies on showType having filled the adapter with TypeModel.DataBean items,
            // and position indexes those items.
            TypeModel.DataBean dataBean=(TypeModel.DataBean) adapter.getItem(position);
            Intent intent=new Intent();
            intent.putExtra("workTypeId", dataBean.getId());
            intent.putExtra("workType",dataBean.getName());
            // Result code 2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller must
            // test for 2 to read workTypeId and workType.
            setResult(2,intent);
            finish();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        adapter=new WorkTypeAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // the presenter registers itself through setPresenter
        new TypePresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showResult(BaseModel result) {

    }

    @Override
    public void showType(TypeModel typeModel) {
        adapter.setItems(typeModel.getData());
        // Redraws the list after its items are replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(TypeSelect.TypeSelectPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectworktype;
    }
    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        // Only back_icon is wired to this method, so there is one case.
        switch (view.getId()){
            case R.id.back_icon:
                finish();
                break;
        }
    }
}
