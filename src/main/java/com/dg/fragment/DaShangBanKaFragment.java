/*
 * Shows a vertical list of PlayInClockListBean rows and hands a tapped row to an optional
 * DaShangBanKaItemListener. initData builds a PlayInClockAdapter with no rows and attaches it to
 * the bound RecyclerView. setData later replaces those rows. initListeners sends adapter clicks to
 * onItemClick, which looks up the row by position and passes it on. Both setData and initListeners
 * use the adapter field, so they need initData to have run first.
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
import com.dg.adapter.PlayInClockAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.dialog.config.DialogConfig;
import com.dg.entiy.RollCallModel;

import java.util.List;

public class DaShangBanKaFragment extends BaseLoadingFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initData and null before then, so any call that touches it before initData fails.
     */
    PlayInClockAdapter adapter;
    /**
     * Optional; while it is null, row taps are read from the adapter but go nowhere.
     */
    private DaShangBanKaItemListener itemClickListener = null;

    public static DaShangBanKaFragment newInstance() {
        Bundle arguments = new Bundle();
        DaShangBanKaFragment fragment = new DaShangBanKaFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_sbk;
    }

    @Override
    protected void initData() {
        super.initData();
        // Writes a static field on DialogConfig, so the value is shared beyond this fragment and
        // is written again every time initData runs.
        DialogConfig.width = 2;
        // A null list starts the adapter empty; rows arrive only through setData.
        adapter = new PlayInClockAdapter(R.layout.item_dashangbaka, null,getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces every row the adapter holds with the given list, so it is a full refresh rather
     * than an append.
     */
    public void setData(List<RollCallModel.DataBean.PlayInClockListBean> data) {
        adapter.setList(data);
    }

    public void setOnItemClickListener(DaShangBanKaItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface DaShangBanKaItemListener {
        void onItemSelected(RollCallModel.DataBean.PlayInClockListBean bean);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DaShangBanKaFragment.this.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * The adapter and view parameters are not used; the row is read from this fragment's own
     * adapter at the given position.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RollCallModel.DataBean.PlayInClockListBean panelstatebean = (RollCallModel.DataBean.PlayInClockListBean) this.adapter.getItem(position);
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(panelstatebean);
        }

    }


}
