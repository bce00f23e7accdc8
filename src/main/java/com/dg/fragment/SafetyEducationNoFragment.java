/*
 * Lists entries still waiting for a signature and opens ContractPaperActivity for a tapped one.
 * The team id comes from the fragment arguments, or from the stored "teamId" preference when the
 * arguments lack it. It is forwarded along with the tapped user's name, id card and id. As in the
 * signed list, initListeners uses the adapter built in initData.
 */
package com.dg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dg.R;
import com.dg.activity.ContractPaperActivity;
import com.dg.adapter.NotSignContractAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.entiy.ContractUserListV2Model;

import java.util.List;

/**
 * 待签合同
 */
public class SafetyEducationNoFragment extends BaseLoadingFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    NotSignContractAdapter adapter;

    String teamId;

    /**
     * Puts teamId in the arguments; a null here makes initData fall back to the stored value.
     */
    public static SafetyEducationNoFragment newInstance(String teamId) {

        Bundle args = new Bundle();

        args.putString("teamId", teamId);
        SafetyEducationNoFragment fragment = new SafetyEducationNoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contractno;
    }

    @Override
    protected void initData() {
        super.initData();

        teamId = getArguments() != null ? getArguments().getString("teamId") : null;
        if (teamId == null) {
            // Fallback used when no argument was given, read through SPUtils from shared
            // preferences.
            teamId = SPUtils.getInstance().getString("teamId");
        }
        // Starts with a null list; rows use item_safeeducation.
        adapter = new NotSignContractAdapter(R.layout.item_safeeducation, null, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Ignored for a null list or before initData has created the adapter.
     */
    public void setData(List<ContractUserListV2Model.DataBean.NotSignListBean> dataBeans) {
        if (dataBeans == null) {
            return;
        }
        if (adapter == null) {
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
                //点击跳转详情
                ContractUserListV2Model.DataBean.NotSignListBean item = (ContractUserListV2Model.DataBean.NotSignListBean) baseQuickAdapter.getItem(i);
                Intent intent = new Intent(getActivity(), ContractPaperActivity.class);
                intent.putExtra("userName", item.getUserName());
                intent.putExtra("userIdCard", item.getUserIdCard());
                // Concatenation turns the id into a String extra.
                intent.putExtra("userId", item.getUserId()+"");
                //type 2 为安全教育合同
                intent.putExtra("type", "2");
                // The resolved team id, which may be whatever SPUtils returned.
                intent.putExtra("teamId", teamId);
                startActivity(intent);
            }
        });
    }
}
