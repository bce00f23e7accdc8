/*
 * Shows a vertical list of PlayOutClockListBean rows and hands a tapped row to an optional
 * DaXiaBanKaItemListener. initData builds a PlayOutClockAdapter with no rows and attaches it to
 * the bound RecyclerView. setData then replaces the rows, and initListeners sends adapter clicks
 * to onItemClick for the lookup by position. The adapter field is only set in initData, so setData
 * and initListeners depend on that call coming first.
 */
package com.dg.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.adapter.PlayOutClockAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.entiy.RollCallModel;

import java.util.List;

public class DaXiaBanKaFragment extends BaseLoadingFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until initData runs; setData, initListeners and onItemClick all dereference it.
     */
    PlayOutClockAdapter adapter;
    /**
     * Optional; when it is null, a tap is looked up but not reported.
     */
    private DaXiaBanKaItemListener itemClickListener = null;

    public static DaXiaBanKaFragment newInstance() {
        Bundle arguments = new Bundle();
        DaXiaBanKaFragment fragment = new DaXiaBanKaFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_xbk;
    }

    public void setOnItemClickListener(DaXiaBanKaItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Replaces the whole row list; calling it before initData has built the adapter fails.
     */
    public void setData(List<RollCallModel.DataBean.PlayOutClockListBean> data) {
        adapter.setList(data);
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts empty because the list argument is null; rows come only from setData.
        adapter = new PlayOutClockAdapter(R.layout.item_daxiabaka, null,getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DaXiaBanKaFragment.this.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Only position is used; the row comes from this fragment's adapter field, not from the
     * adapter parameter.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RollCallModel.DataBean.PlayOutClockListBean panelstatebean = (RollCallModel.DataBean.PlayOutClockListBean) this.adapter.getItem(position);
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(panelstatebean);
        }
    }

    public interface DaXiaBanKaItemListener {
        void onItemSelected(RollCallModel.DataBean.PlayOutClockListBean bean);
    }


}
