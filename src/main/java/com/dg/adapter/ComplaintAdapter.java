/*
 * Fills each complaint record row: the status text view is styled by audit state, then status,
 * complainant name, reason and remark are written into four text views.
 */
package com.dg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.MyComplaintModel;

import java.util.List;

public class ComplaintAdapter extends BaseQuickAdapter<MyComplaintModel.DataBean.RecordsBean, BaseViewHolder> {
    Context context;

    public ComplaintAdapter(int layoutResId, @androidx.annotation.Nullable List<MyComplaintModel.DataBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyComplaintModel.DataBean.RecordsBean item) {
        TextView tv = helper.getView(R.id.tv_2);
        // State 1 and state 2 each get their own text color and framed background drawable; the
        // two checks cannot both match.
        if (item.getAuditState() == 1) {
            tv.setTextColor(Color.parseColor("#FF7312"));
            tv.setBackgroundResource(R.drawable.bg_fram_wcl);
        }
        if (item.getAuditState() == 2) {
            tv.setTextColor(Color.parseColor("#0BB36B"));
            tv.setBackgroundResource(R.drawable.bg_fram_ycl);
        }


        // Formatting with %s turns a null field into the text "null" instead of throwing.
        tv.setText(String.format("%s", item.getAuditStateText()));
        helper.setText(R.id.tv_1, String.format("%s", item.getComplainUserName()));
        helper.setText(R.id.tv_3, String.format("%s", item.getComplainReasonText()));
        helper.setText(R.id.tv_4, String.format("%s", item.getComplainRemark()));
    }

}
