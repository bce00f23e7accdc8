/*
 * Declares a BaseQuickAdapter over RollCallModel clock entries whose convert writes nothing into
 * the row, so each row shows its layout as inflated from the given layout id.
 */
package com.dg.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.entiy.RollCallModel;

import java.util.List;

public class RollCallAdapter extends BaseQuickAdapter<RollCallModel.DataBean.PlayInClockListBean, BaseViewHolder> {

    public RollCallAdapter(int layoutResId, @Nullable List<RollCallModel.DataBean.PlayInClockListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RollCallModel.DataBean.PlayInClockListBean item) {

    }
}
