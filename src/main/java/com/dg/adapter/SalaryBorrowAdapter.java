/*
 * Lists salary advance records: an avatar with rounded corners, a title made of the user name and
 * the borrowed month, the creation date and the amount.
 */
package com.dg.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.SalaryBorrowModel;

import java.util.List;

public class SalaryBorrowAdapter extends BaseQuickAdapter<SalaryBorrowModel.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public SalaryBorrowAdapter(int layoutResId, @Nullable List<SalaryBorrowModel.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryBorrowModel.DataBean.ListBean item) {

        if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) item.getUserPic())) {
            // CenterCrop runs before RoundedCorners(8). The image is first cropped to fill the
            // view, and only then are its corners rounded by 8 pixels.
            Glide.with(context).load(item.getUserPic())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)})
                            .placeholder(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            // Clearing first stops a pending load for another user from landing in this reused
            // view.
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.drawable.ic_default_head);
        }

        // With a borrow month of 3, the title reads name-预支3月工资. A null name appears as the text
        // null.
        helper.setText(R.id.tv_1, item.getUserName() + "-预支" + item.getBorrowMonth() + "月工资");
        helper.setText(R.id.tv_2, "" + item.getCreateDate());
        helper.setText(R.id.tv_3, "" + item.getBorrowMoney());
    }
}
