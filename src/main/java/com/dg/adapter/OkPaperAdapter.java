/*
 * Binds each worker with an uploaded paper to a row showing the name, the paper name after 已上传
 * (empty when null) and an avatar.
 */
package com.dg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.DocumentModel;

import java.util.List;

/**
 * One row per worker with a paper on file: avatar, name and the paper's name.
 */
public class OkPaperAdapter extends BaseQuickAdapter<DocumentModel.DataBean.OkPaperListBean, BaseViewHolder> {

    private final Context context;

    public OkPaperAdapter(int layoutResId, @Nullable List<DocumentModel.DataBean.OkPaperListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentModel.DataBean.OkPaperListBean item) {
        // Through the concatenation, a null name shows as the text "null".
        helper.setText(R.id.tv_1, "" + item.getUserName());
        helper.setText(R.id.tv_2, "已上传: " + (item.getPaperName() == null ? "" : item.getPaperName()));
        // A null or empty picture URL skips the network load altogether.
        if (!TextUtils.isEmpty(item.getUserPic())) {
            Glide.with(context).load(item.getUserPic())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            // Rows are recycled, so any pending Glide load on this view is cleared and the default
            // head is set. Without this, an earlier row's avatar could appear for this worker.
            ImageView head = helper.getView(R.id.iv_head);
            Glide.with(context).clear(head);
            head.setImageResource(R.drawable.ic_default_head);
        }
    }
}
