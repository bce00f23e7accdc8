/*
 * Binds signed-contract entries to rows showing the title, a state label coloured by state, a
 * contract-type line with the contract number, and the creation time.
 */
package com.dg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.ContractUserListV2Model;

import java.util.List;

public class ContractStatusAdapter extends BaseQuickAdapter<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX, BaseViewHolder> {
    Context context;

    public ContractStatusAdapter(int viewResourceId, @androidx.annotation.Nullable List<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX> list, Context context) {
        super(viewResourceId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX item) {
        TextView tv_2 = (TextView) helper.getView(R.id.tv_2);
        helper.setText(R.id.tv_1,  item.getContractTitle() + "");
        String stateStr = "";
        // States 1, 2 and 3 each set their own label and text colour. Any other state leaves the
        // label empty and keeps whatever colour the recycled TextView already had.
        if (item.getState() == 1){
            stateStr = "待签署";
            tv_2.setTextColor(Color.parseColor("#EE6413"));//字体
        }else if (item.getState() == 2){
            stateStr = "生效中";
            tv_2.setTextColor(Color.parseColor("#6f9d6b"));
        }else if (item.getState() == 3){
            stateStr = "已作废";
            tv_2.setTextColor(Color.parseColor("#afacac"));
        }
        tv_2.setText(stateStr);
        // Version 1 gets the paper-contract label with the number appended directly. Every other
        // version gets the electronic-contract label followed by the number prefix.
        if (item.getVersion() == 1){
            helper.setText(R.id.tv_3, "纸质合同"+item.getContractNo());
        }else {
            helper.setText(R.id.tv_3, "电子合同 编号:"+item.getContractNo());
        }

        helper.setText(R.id.tv_4, item.getCreateTime()+"");
    }
}
