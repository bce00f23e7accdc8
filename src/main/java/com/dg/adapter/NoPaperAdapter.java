package com.dg.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.DocumentModel;

import java.util.List;

/**
 * One row per worker who has no paper yet: name and work type. The context is not needed.
 */
public class NoPaperAdapter extends BaseQuickAdapter<DocumentModel.DataBean.NoPaperListBean, BaseViewHolder> {

    public NoPaperAdapter(int layoutResId, @Nullable List<DocumentModel.DataBean.NoPaperListBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentModel.DataBean.NoPaperListBean item) {
        helper.setText(R.id.tv_1, "" + item.getUserName());
        helper.setText(R.id.tv_2, "未上传: " + (item.getWorkTypeName() == null ? "" : item.getWorkTypeName()));
    }
}
