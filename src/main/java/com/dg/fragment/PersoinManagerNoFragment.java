/*
 * Lists entries without uploads and reports a tapped row to a listener. initData creates an empty
 * adapter. setData replaces its rows, but ignores null input and calls made before the adapter
 * exists. initListeners registers the tap handler on that adapter. The listener field is read on
 * each tap, so setListener can be called before or after the views are set up.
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
import com.dg.adapter.NoUploadAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.entiy.FanceManagerModel;

import java.util.List;

public class PersoinManagerNoFragment extends BaseLoadingFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    NoUploadAdapter adapter;

    public static PersoinManagerNoFragment newInstance() {
        Bundle args = new Bundle();
        PersoinManagerNoFragment fragment = new PersoinManagerNoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //设置监听
    public void setListener(OnNoUploadSelectListener listener) {
        this.listener = listener;
    }

    //设置数据源
    public void setData(List<FanceManagerModel.DataBean.NoUploadNumerListBean> listBeans) {
        // A null list is ignored, so the current rows stay.
        if (listBeans == null) {
            return;
        }
        // Data passed before initData has run is dropped, not queued.
        if (adapter != null) {
            adapter.setList(listBeans);

        }

    }


    @Override
    protected void initListeners() {
        // Does not call super.initListeners, and needs adapter to exist already.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the row straight from the adapter's backing list at the tapped position.
                FanceManagerModel.DataBean.NoUploadNumerListBean object = (FanceManagerModel.DataBean.NoUploadNumerListBean) adapter.getData().get(position);
                if (listener != null) {
                    listener.onNoUploadSelected(object);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new NoUploadAdapter(R.layout.item_facemanager, null, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    //===========================自定义事件==========
    private OnNoUploadSelectListener listener = null;

    public interface OnNoUploadSelectListener {
        public void onNoUploadSelected(FanceManagerModel.DataBean.NoUploadNumerListBean object);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_persoinmanager;
    }
}
