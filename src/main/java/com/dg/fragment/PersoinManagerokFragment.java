/*
 * Shows a vertical list of upload-number entries and passes the one the user taps to a registered
 * listener. initData creates the adapter with no items and attaches it to the RecyclerView.
 * initListeners adds the click handler to that adapter, so it needs initData to have run first, or
 * adapter is still null. Later, setData replaces the whole list.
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
import com.dg.adapter.FaceManagerAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.entiy.FanceManagerModel;

import java.util.List;

public class PersoinManagerokFragment extends BaseLoadingFragment {


    /**
     * Stays null until setListener is called, and while it is null, taps are ignored rather than
     * queued.
     */
    private OnItemSelectedListener listener = null;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    FaceManagerAdapter adapter;

    public static PersoinManagerokFragment newInstance() {

        Bundle args = new Bundle();
        PersoinManagerokFragment fragment = new PersoinManagerokFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns without doing anything when data is null or the adapter is not built yet, so a list
     * passed before initData is dropped, not stored for later.
     */
    public void setData(List<FanceManagerModel.DataBean.UploadNumerListBean> data){
        if(data == null || adapter == null){
            return;
        }
        adapter.setList(data);

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is looked up by position in the adapter's current list and cast to the
                // entry type that setData supplies.
                FanceManagerModel.DataBean.UploadNumerListBean item = (FanceManagerModel.DataBean.UploadNumerListBean) adapter.getItem(position);
                if(listener != null){
                    listener.onItemSelected(item);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A null list gives an empty adapter, so nothing is shown until setData delivers entries.
        adapter = new FaceManagerAdapter(R.layout.item_facemanager,null,getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_persoinmanager;
    }


    /**
     * Callback that receives the tapped entry. It is called on each tap while a listener is set.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(FanceManagerModel.DataBean.UploadNumerListBean item);
    }
}
