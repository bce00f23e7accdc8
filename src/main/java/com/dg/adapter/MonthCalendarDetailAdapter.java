/*
 * Binds monthly salary records to rows: a title built from user name and salary month, the
 * creation time, the monthly salary and a rounded avatar.
 */
package com.dg.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.MonthCalendarDetailModel;

import java.util.List;

public class MonthCalendarDetailAdapter extends BaseQuickAdapter<MonthCalendarDetailModel.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public MonthCalendarDetailAdapter(int layoutResId, @androidx.annotation.Nullable List<MonthCalendarDetailModel.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthCalendarDetailModel.DataBean.ListBean item) {

        // For user name A and salary month 5 the title is "A-5" followed by the month character.
        helper.setText(R.id.tv_title, item.getUserName() + "-" + item.getSalaryMonth() + "月");

        helper.setText(R.id.tv_source, "" + item.getCreateTime());

        helper.setText(R.id.tv_day_salary, "" + item.getMonthSalary());


        // A null or empty picture falls through to the default head image.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) item.getUserPic())) {

            // CenterCrop runs before RoundedCorners, so the image fills the view first and then
            // gets its corners rounded with radius 8 pixels.
            Glide.with(context).load(item.getUserPic()).apply(new RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)}).placeholder(R.drawable.ic_default_head)).into((ImageView) helper.getView(R.id.radio_img));

        } else {
            // Clearing cancels any load still pending for this recycled view before the default
            // head is set.
            Glide.with(context).clear((ImageView) helper.getView(R.id.radio_img));
            ((ImageView) helper.getView(R.id.radio_img)).setImageResource(R.drawable.ic_default_head);
        }
    }
}
