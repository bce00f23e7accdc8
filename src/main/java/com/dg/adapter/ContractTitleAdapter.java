/*
 * Binds contract entries to plain text rows: the title, a state label, the contract number under
 * the electronic-contract prefix whatever the version, and the creation time. Unlike the status
 * adapter, it sets no colours.
 */
package com.dg.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.ContractUserListV2Model;

import java.util.List;

public class ContractTitleAdapter extends BaseQuickAdapter<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX, BaseViewHolder> {
    Context context;

    public ContractTitleAdapter(int viewResourceId, @androidx.annotation.Nullable List<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX> list, Context context) {
        super(viewResourceId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX item) {
        // Concatenating with an empty string renders a null title as the text "null".
        helper.setText(R.id.tv_1,  item.getContractTitle() + "");
        String stateStr = "";
        // Here state 2 maps to a completed label. States outside 1 to 3 produce an empty label.
        if (item.getState() == 1){
            stateStr = "待签署";
        }else if (item.getState() == 2){
            stateStr = "已完成";
        }else if (item.getState() == 3){
            stateStr = "已作废";
        }
        helper.setText(R.id.tv_2,  stateStr);
        helper.setText(R.id.tv_3, "电子合同 编号:"+item.getContractNo());
        helper.setText(R.id.tv_4, item.getCreateTime()+"");
    }
}
