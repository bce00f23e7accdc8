/*
 * Binds each borrow-money entry to a quick-adapter row. The user name goes to the title, and the
 * amount that can be advanced is wrapped in the fixed Chinese prefix and the "元" suffix. The
 * avatar is loaded round-cropped when a picture URL is present. The stored context is only used to
 * start Glide requests for the row image.
 */
package com.dg.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.BorrwoMoneyModel;

import java.util.List;

public class BorrowMoneyAdapter extends BaseQuickAdapter<BorrwoMoneyModel.DataBean, BaseViewHolder> {
    Context context;

    public BorrowMoneyAdapter(int layoutResId, @androidx.annotation.Nullable List<BorrwoMoneyModel.DataBean> datas, Context context) {
        super(layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BorrwoMoneyModel.DataBean item) {
        String groupName = item.getUserName();
        // Concatenating with an empty string shows the text "null" for a null name instead of
        // throwing.
        helper.setText(R.id.tv_title, groupName + "");
        helper.setText(R.id.tv_source, "可预支" + item.getBorrowMoney() + "元");
        if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) item.getUserPic())) {
            Glide.with(context).load(item.getUserPic())
                    .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.radio_img));
        } else {
            // An empty or null picture clears any pending Glide load on the recycled view first,
            // so an earlier item's image cannot land later over the default head.
            Glide.with(context).clear((ImageView) helper.getView(R.id.radio_img));
            ((ImageView) helper.getView(R.id.radio_img)).setImageResource(R.drawable.ic_default_head);
        }
    }
}
