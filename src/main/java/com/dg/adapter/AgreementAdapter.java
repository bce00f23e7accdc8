/*
 * Binds each agreement entry to a row through BaseQuickAdapter, which calls convert once per
 * visible item with a recycled holder. When the title is null or empty, the row shows a fixed
 * label in its place.
 */
package com.dg.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.AugreeModel;

import java.util.List;

public class AgreementAdapter extends BaseQuickAdapter<AugreeModel.DataBean,BaseViewHolder> {
    Context context;

    public AgreementAdapter(int layoutResId, @androidx.annotation.Nullable List<AugreeModel.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AugreeModel.DataBean model) {
        if(TextUtils.isEmpty(model.getTitleName())){
            viewHolder.setText(R.id.tv_1,"纸质协议");
        }else{
            viewHolder.setText(R.id.tv_1,""+model.getTitleName());
        }
        // Concatenating with an empty string shows a null creation time as the text "null" instead
        // of throwing.
        viewHolder.setText(R.id.tv_2, ""+model.getCreateTime());
    }
}
