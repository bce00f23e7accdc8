/*
 * Shows one training record from the "item" extra (name, type, date, hours, detail and a photo
 * list) and lets the user delete it. Deletion goes through the VerifyPresenter that onResult
 * stores. showResult toasts the server's message and closes the screen, while showError only
 * toasts.
 */
package com.dg.activity;

import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.TrainDetailAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.Verify;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ProjectTrainModel;
import com.dg.presenter.DeleteTrainRecordPresenter;
import com.dg.view.MylistView;

/**
 * 培训详情: one training record passed as the "item" extra by ProjectTraintActivity, with its
 * photos; the record can be deleted, which closes the screen.
 */
public class TrainDetailActivity extends BaseActivity implements Verify.VerifyView {

    private Verify.VerifyPresenter presenter;
    private ProjectTrainModel.DataBean item;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traindetail;
    }

    @Override
    protected void initView() {
        // The record arrives as a Serializable extra and every field below reads from it. A null
        // type or detail is shown as empty text.
        item = (ProjectTrainModel.DataBean) getIntent().getSerializableExtra("item");
        // The presenter built here is not kept; the delete tap uses the one that onResult stores.
        new DeleteTrainRecordPresenter(this);
        ((TextView) findViewById(R.id.title)).setText("培训详情");
        ((TextView) findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) findViewById(R.id.tv_type)).setText("培训类型: " + (item.getType() == null ? "" : item.getType().getDesc()));
        ((TextView) findViewById(R.id.tv_date)).setText("培训日期: " + item.getTrainDate());
        ((TextView) findViewById(R.id.tv_hours)).setText("培训时长: " + item.getHours() + "小时");
        ((TextView) findViewById(R.id.tv_detail)).setText(item.getDetail() == null ? "" : item.getDetail());
        TrainDetailAdapter adapter = new TrainDetailAdapter(this);
        ((MylistView) findViewById(R.id.lv_pic)).setAdapter(adapter);
        // The adapter is attached to the list first and then filled with the record's files.
        adapter.setItems(item.getFiles());
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        // The record is deleted by its id, and the answer comes back in showResult or showError.
        findViewById(R.id.tv_delete).setOnClickListener(v -> presenter.requestVerify(item.getId()));
    }

    @Override
    public void onResult(Verify.VerifyPresenter value) {
        this.presenter = value;
    }

    @Override
    public void showResult(BaseModel model) {
        ToastUtils.showShort(model.getUserMsg());
        // The screen closes once the server answers, whatever its message; an error leaves it
        // open.
        finish();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }
}
