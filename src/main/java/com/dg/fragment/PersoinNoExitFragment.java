/*
 * Lists in-work entries and, once the user confirms a dialog, passes the tapped entry to a
 * registered listener. initData builds the adapter and attaches it. initListeners hangs the click
 * handler on that adapter, so it depends on initData having run. Cancelling the dialog leaves the
 * listener uncalled.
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
import com.dg.adapter.InWorkAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.dialog.config.ConfirmDialog;
import com.dg.dialog.config.DialogConfig;
import com.dg.entiy.PersionExitModel;

import java.util.List;

public class PersoinNoExitFragment extends BaseLoadingFragment {

    /**
     * Null until setListener; while null, confirming the dialog has no effect.
     */
    private OnNoExitItemSelectedListener listener = null;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    InWorkAdapter adapter;


    public static PersoinNoExitFragment newInstance() {

        Bundle args = new Bundle();
        PersoinNoExitFragment fragment = new PersoinNoExitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // DialogConfig.width is a static field, so this value stays in place for every later use
        // of DialogConfig in the process, not only for this fragment's dialog.
        DialogConfig.width = 2;
        adapter = new InWorkAdapter(R.layout.item_persoinexit,null,getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Has no null check, so it must be called after initData has created the adapter.
     */
    public void setData(List<PersionExitModel.DataBean.InWorkListBean> data){
        adapter.setList(data);

    }

    @Override
    protected void initListeners() {
        super.initListeners();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The entry is looked up only inside the confirm callback, so tapping a row by
                // itself selects nothing. setCancelable(true) lets the user close the dialog with
                // back or an outside tap without a selection.
                ConfirmDialog.show(getActivity(), "提示", "确定要退场吗?", "确定", (di, which) -> {

                    // Here adapter is the click callback's parameter, which shadows the field, and
                    // position is the one captured when the row was tapped.
                    PersionExitModel.DataBean.InWorkListBean item = (PersionExitModel.DataBean.InWorkListBean) adapter.getItem(position);
                    if(listener != null){
                        listener.onItemSelected(item);
                    }
                }).setCancelable(true);
            }
        });



    }

    public void setListener(OnNoExitItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_noexit;
    }



    /**
     * Receives the confirmed entry. It is called once per confirmed dialog while a listener is
     * set.
     */
    public interface OnNoExitItemSelectedListener {
        void onItemSelected(PersionExitModel.DataBean.InWorkListBean item);
    }
}
