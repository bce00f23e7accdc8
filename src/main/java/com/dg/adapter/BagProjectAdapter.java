/*
 * Binds each bag project search result to one row by writing its bag name into a text view.
 * BaseQuickAdapter builds the rows from the layout id and calls convert once per item.
 */
package com.dg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.SearchBagProjectModel;

import java.util.List;

public class BagProjectAdapter extends BaseQuickAdapter<SearchBagProjectModel.DataBean, BaseViewHolder> {

    public BagProjectAdapter(int layoutResId, @androidx.annotation.Nullable List<SearchBagProjectModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBagProjectModel.DataBean item) {
        helper.setText(R.id.tv_1, ""+item.getBagName());
    }
}
