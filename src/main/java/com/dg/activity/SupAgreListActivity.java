/*
 * Lists the supplementary agreements passed in through the "item" extra and adds a footer with an
 * add button. The add button opens either the paper flow (type "1") or the electronic flow, and
 * marks the list for reload. On returning, onResume asks the presenter to reload by contract id,
 * and showAgree replaces the list. Tapping an agreement opens a photo viewer for version 1 entries
 * and a web page for any other version.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.adapter.AgreementAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.Agree;
import com.dg.presenter.SupplementContractPresenter2;
import com.dg.entiy.AugreeModel;

/**
 * 补充协议列表页
 */
public class SupAgreListActivity extends BaseActivity implements Agree.AgreeView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned only through onResult and used unchecked in onResume once needRefresh is set.
     */
    Agree.AgreePresenter presenter;
    AgreementAdapter adapter;
    AugreeModel agreeModel;

    /**
     * Footer inflated in initView and attached in initListeners; its tv_add view triggers
     * onAddClick.
     */
    View footView;
    private String contractId;
    private String type;
    private String userName;//姓名
    private String userIdCard;//身份证号
    /**
     * Set true only when an add screen is opened and never reset, so every later resume reloads
     * the list.
     */
    boolean needRefresh = false;

    @Override
    protected void initListeners() {
        super.initListeners();

        title.setText(getResources().getString(R.string.supagremmet));
        agreeModel = getIntent().getParcelableExtra("item");
        type = getIntent().getStringExtra("type");
        contractId = getIntent().getStringExtra("contractId");
        userName = getIntent().getStringExtra("userName");
        userIdCard = getIntent().getStringExtra("userIdCard");
        // Relies on initView having already created the adapter and the footer view. The "item"
        // extra must be present, since its data is read without a null check.
        adapter.setList(agreeModel.getData());
        adapter.addFooterView(footView);
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needRefresh){
            presenter.loadAgree(contractId);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        adapter.setOnItemClickListener((adapter, view, position) -> {
            AugreeModel.DataBean bean = (AugreeModel.DataBean) this.adapter.getItem(position);
            // Version 1 agreements are shown as images. Any other version opens the first entry of
            // its file list as a URL, so that list must not be empty.
            if (bean.getVersion() == 1) {
                Intent intent = new Intent(this, SupAgrePhotoViewActivity.class);
                intent.putExtra("item", bean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.supagremmet));
                intent.putExtra("url", bean.getFileJson().get(0));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        // The presenter is taken from onResult, not from this expression.
        new SupplementContractPresenter2(this);

        footView = LayoutInflater.from(this).inflate(R.layout.layout_sup_foot, null);
        footView.findViewById(R.id.tv_add).setOnClickListener((v) -> onAddClick(v));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new AgreementAdapter(R.layout.item_supagre, null, this);
        recyclerView.setAdapter(adapter);
    }

    private void onAddClick(View view) {
        // The paper flow also needs the worker's name and ID card number. The electronic flow gets
        // only the contract id.
        if ("1".equals(type)) {
            Intent intent = new Intent(this, SupAgreePagerActivity.class);
            intent.putExtra("contractId", contractId);
            intent.putExtra("userName", userName);
            intent.putExtra("userIdCard", userIdCard);
            needRefresh = true;
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SupAgreementEleActivity.class);
            needRefresh = true;
            intent.putExtra("contractId", contractId);
            startActivity(intent);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showAgree(AugreeModel model) {
        // Replaces the whole list; the footer added earlier is kept by the adapter.
        adapter.setList(model.getData());
    }

    @Override
    public void onResult(Agree.AgreePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supagreelist;
    }

}
