/*
 * Lists wage statistics entries: a rounded avatar, a title joining the user name and the pay way
 * text with a hyphen, the salary date and the salary.
 */
package com.dg.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.WageStatisticsModel;

import java.util.List;

public class WageStatisticsAdapter extends BaseQuickAdapter<WageStatisticsModel.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public WageStatisticsAdapter(int layoutResId, @Nullable List<WageStatisticsModel.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WageStatisticsModel.DataBean.ListBean item) {

        // Glide applies CenterCrop and then RoundedCorners(8) in the listed order. With no URL,
        // the view is cleared and the default head is shown, so recycled rows never keep a stale
        // picture.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) item.getUserPic())) {
            Glide.with(context).load(item.getUserPic())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)})
                            .placeholder(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.drawable.ic_default_head);
        }

        // A name of A with pay way text B gives A-B. Null parts appear as the text null.
        helper.setText(R.id.tv_1, item.getUserName() + "-" + item.getPayWayText());
        // Concatenating with an empty string turns the date and the salary into text whatever
        // their type.
        helper.setText(R.id.tv_2, "" + item.getSalaryDate());
        helper.setText(R.id.tv_3, "" + item.getSalary());
    }
}
