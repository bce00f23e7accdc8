/*
 * Lists OkPaperListBean rows, and a tap on a row opens EdditCertificateActivity for that row's
 * paper. initData creates an empty OkPaperAdapter on the bound RecyclerView. setData fills it from
 * outside, and initListeners installs the tap handler. The only value carried to the next screen
 * is the paperId extra.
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
import com.dg.activity.EdditCertificateActivity;
import com.dg.adapter.OkPaperAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.entiy.DocumentModel;

import java.util.List;

public class DocumentManageOkFragment extends BaseLoadingFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set in initData; setData and initListeners need it to be non-null.
     */
    OkPaperAdapter adapter;

    public static DocumentManageOkFragment newInstance() {
        Bundle arguments = new Bundle();
        DocumentManageOkFragment fragment = new DocumentManageOkFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_exit;
    }
    @Override
    protected void initData() {
        super.initData();
        // The null list leaves the adapter empty until setData supplies rows.
        adapter = new OkPaperAdapter(R.layout.item_documentmanagerok, null,getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Swaps in the full list of rows; earlier rows are dropped.
     */
    public void setData(List<DocumentModel.DataBean.OkPaperListBean> data) {
        adapter.setList(data);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Uses the adapter handed to the callback, which is the one the listener was set
                // on, to fetch the row at the tapped position.
                DocumentModel.DataBean.OkPaperListBean nextStepBean = (DocumentModel.DataBean.OkPaperListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), EdditCertificateActivity.class);
                // EdditCertificateActivity must read this same "paperId" key to find which record
                // to edit.
                intent.putExtra("paperId",nextStepBean.getPaperId());
                startActivity(intent);
            }
        });
    }

}
