/*
 * Lists salary payment records: a rounded avatar, the name, the creation time with weekday, the
 * formatted salary, and a state label whose colour comes from WageStateEnum.
 */
package com.dg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.SalaryPayModel;
import com.dg.entiy.WageStateEnum;

import java.util.List;

public class SalaryPayAdapter extends BaseQuickAdapter<SalaryPayModel.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public SalaryPayAdapter(int layoutResId, @Nullable List<SalaryPayModel.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryPayModel.DataBean.ListBean item) {

        // The avatar is cropped to fill the view, then given corners rounded by 8 pixels. An empty
        // URL cancels pending loads and shows the default head.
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

        // Unlike the other text views, this one receives the name directly, so a null name is
        // passed as is rather than turned into the text null.
        helper.setText(R.id.tv_1, item.getUserName());
        helper.setText(R.id.tv_2, item.getCreateTime() + "  " + item.getWeek());
        helper.setText(R.id.tv_3, "" + item.getFormatSalary());

        TextView tv = helper.getView(R.id.tv_4);
        // The colour string from WageStateEnum.getClour goes through Color.parseColor, which
        // throws IllegalArgumentException for a string it does not recognise.
        tv.setTextColor(Color.parseColor(WageStateEnum.getClour(item.getState())));
        tv.setText("" + item.getStateText());
    }

}
