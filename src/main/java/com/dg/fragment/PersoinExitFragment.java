/*
 * Lists people who have left and asks for confirmation before reporting one for re-entry. initData
 * builds the adapter with no rows and setData replaces its list. A row tap opens a confirm dialog,
 * and its positive button hands that row to exitListener. setData and initListeners both use
 * adapter, so they depend on initData having run first.
 */
package com.dg.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.adapter.OutWorkAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.dialog.config.ConfirmDialog;
import com.dg.dialog.config.DialogConfig;
import com.dg.entiy.PersionExitModel;

import java.util.List;

public class PersoinExitFragment extends BaseLoadingFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    OutWorkAdapter adapter;

    public static PersoinExitFragment newInstance() {
        Bundle args = new Bundle();
        PersoinExitFragment fragment = new PersoinExitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Writes a static field shared through DialogConfig, so the value applies wherever that
        // field is read, not only to this fragment's dialogs.
        DialogConfig.width=2;
        // Passing null data starts the list empty until setData is called.
        adapter = new OutWorkAdapter(R.layout.item_persoiexit, null, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    //设置数据源
    public void setData(List<PersionExitModel.DataBean.OutWorkListBean> list) {
        // setList replaces the rows shown.
        adapter.setList(list);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {

                // The position captured at tap time is used again when the dialog's confirm button
                // is pressed.
                ConfirmDialog.create(getActivity(), getResources().getString(R.string.tips), "确定重新进场?", "确定", (dialog, which) -> confirmExit(adapter, position, dialog, which)).show(true);
            }

            private void confirmExit(BaseQuickAdapter<?, ?> adapter, int position, DialogInterface dialog, int which) {
                // The row is read from the adapter passed to the click, at the moment of
                // confirmation.
                Object object = adapter.getItem(position);
                PersionExitModel.DataBean.OutWorkListBean dataBean = (PersionExitModel.DataBean.OutWorkListBean) object;
                // With no listener set, confirming has no further effect here.
                if (exitListener != null) {
                    exitListener.onExitSelected(dataBean);
                }
            }
        });
    }

    //====================点击事件======================
    private OnExitSelectListener exitListener = null;

    /**
     * May be set at any time; the field is read only when a confirmation happens.
     */
    public void setExitListener(OnExitSelectListener exitListener) {
        this.exitListener = exitListener;
    }

    public interface OnExitSelectListener {
        public void onExitSelected(PersionExitModel.DataBean.OutWorkListBean dataBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_exit;
    }
}
