/*
 * Turns the serialized urlList from the intent into plain URL strings and hands them to a
 * PictureAdapter on the grid. A back tap closes the screen.
 */
package com.dg.activity;

import android.widget.GridView;
import android.widget.TextView;

import com.dg.R;
import com.dg.adapter.PictureAdapter;
import com.dg.base.BaseActivity;
import com.dg.entiy.ContractUserListV2Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a paper contract: a grid of the pictures whose URLs come in the "item" extra
 * (the contract's urlList).
 */
public class LookPicListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lookpiclist;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title)).setText("合同照片");
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        super.initData();
        // The cast is unchecked. An absent extra leaves the list empty, which gives an empty grid
        // rather than an error.
        List<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX.UrlListBean> items =
                (List<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX.UrlListBean>) getIntent().getSerializableExtra("item");
        List<String> urls = new ArrayList<>();
        if (items != null) {
            for (ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX.UrlListBean item : items) {
                // Only each picture's URL reaches the adapter.
                urls.add(item.getUrl());
            }
        }
        PictureAdapter adapter = new PictureAdapter(this);
        adapter.setItems(urls);
        ((GridView) findViewById(R.id.list_view)).setAdapter(adapter);
    }
}
