/*
 * Binds recent contract records into rows with a circle-cropped avatar, the user name, the date
 * time and the phone number.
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
import com.dg.entiy.RecentContractModel;

import java.util.List;

public class RecentContractAdapter extends BaseQuickAdapter<RecentContractModel.DataBean.RecordsBean, BaseViewHolder> {
    Context context;

    public RecentContractAdapter(int layoutResId, @Nullable List<RecentContractModel.DataBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContractModel.DataBean.RecordsBean item) {

        if (!TextUtils.isEmpty(item.getUserPic())) {
            // Both the placeholder and the error image are the default head, so a slow or failed
            // load shows it too.
            Glide.with(context).load(item.getUserPic())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            // An empty URL cancels any pending request on the reused view before the default head
            // is set, so another user's picture cannot arrive later.
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.drawable.ic_default_head);
        }
        // The string concatenation shows a null field as the text null.
        helper.setText(R.id.tv_1, "" + item.getUserName());
        helper.setText(R.id.tv_2, "" + item.getDateTime());
        helper.setText(R.id.tv_3, "" + item.getUserPhone());
    }
}
