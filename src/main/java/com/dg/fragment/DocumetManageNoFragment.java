/*
 * Lists NoPaperListBean rows, and a tap on a row opens AddCertificateActivity with that row's
 * person and work type. initData creates an empty NoPaperAdapter on the bound RecyclerView.
 * setData supplies the rows, and initListeners passes taps to onItemClick, which copies five
 * fields of the tapped row into Intent extras. The receiving screen depends on the exact extra
 * keys used there.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.activity.AddCertificateActivity;
import com.dg.adapter.NoPaperAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.entiy.DocumentModel;

import java.util.List;

public class DocumetManageNoFragment extends BaseLoadingFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned only in initData; setData and initListeners depend on it.
     */
    NoPaperAdapter adapter;

    public static DocumetManageNoFragment newInstance() {
        Bundle arguments = new Bundle();
        DocumetManageNoFragment fragment = new DocumetManageNoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_noexit;
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts with no rows because of the null list; setData provides them.
        adapter = new NoPaperAdapter(R.layout.item_documentmanageno, null,getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces every current row with the given list.
     */
    public void setData(List<DocumentModel.DataBean.NoPaperListBean> data) {
        adapter.setList(data);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DocumetManageNoFragment.this.onItemClick(adapter,view,position);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is taken from the adapter given to the click callback, at the tapped position.
        DocumentModel.DataBean.NoPaperListBean nextStepBean = (DocumentModel.DataBean.NoPaperListBean) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), AddCertificateActivity.class);
        intent.putExtra("userId",nextStepBean.getUserId());
        intent.putExtra("userName",nextStepBean.getUserName());
        intent.putExtra("userIdCard",nextStepBean.getUserIdCard());
        // The work type id travels under the key "childId", not under a work-type key, so the
        // receiving activity must look it up by that name.
        intent.putExtra("childId",nextStepBean.getWorkTypeId());
        // The key is spelled "workTyeName" exactly, and the reader must use the same spelling.
        intent.putExtra("workTyeName",nextStepBean.getWorkTypeName());
        startActivity(intent);

    }

}
