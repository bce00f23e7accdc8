/*
 * Shows signed entries in a RecyclerView and opens SafeEducationActivity for a tapped entry.
 * initData builds the adapter with no data, and setData later fills it from the host.
 * initListeners hangs the click handler on that adapter, so it relies on initData having run
 * first. A tap only navigates when the entry's inner list holds at least one element.
 */
package com.dg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dg.R;
import com.dg.activity.SafeEducationActivity;
import com.dg.adapter.SignedContractAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.entiy.ContractUserListV2Model;

import java.util.List;

/**
 * 已签合同
 */
public class SafeEducaOkFragment extends BaseLoadingFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SignedContractAdapter adapter;

    public static SafeEducaOkFragment newInstance() {

        Bundle args = new Bundle();

        SafeEducaOkFragment fragment = new SafeEducaOkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contractok;
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts with a null list; rows use item_safeeducationok.
        adapter = new SignedContractAdapter(R.layout.item_safeeducationok, null,getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Ignored for a null list or before initData has created the adapter.
     */
    public void setData(List<ContractUserListV2Model.DataBean.OkSignListBean> dataBeans) {
        if (dataBeans == null || adapter == null) {
            return;
        }
        adapter.setList(dataBeans);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                ContractUserListV2Model.DataBean.OkSignListBean okSignListBean = (ContractUserListV2Model.DataBean.OkSignListBean) baseQuickAdapter.getItem(i);
                // For an entry with an empty inner list the tap does nothing.
                if(okSignListBean.getList().size()>=1)
                {
                    Intent intent = new Intent(getActivity(), SafeEducationActivity.class);
                    // The whole bean travels under the key "contractId", so it must be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("contractId", okSignListBean);
                    startActivity(intent);
                }
            }
        });
    }
}
