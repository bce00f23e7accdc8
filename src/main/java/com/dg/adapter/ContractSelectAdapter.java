/*
 * Fills each row with a contract bag's name, its cumulative completed amount with unit, and its
 * salary, all as text.
 */
package com.dg.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.SelectContractModel;

import java.util.List;

public class ContractSelectAdapter extends BaseQuickAdapter<SelectContractModel.DataBean, BaseViewHolder> {

    Context context;

    public ContractSelectAdapter(int layoutResId, @Nullable List<SelectContractModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectContractModel.DataBean item) {
        helper.setText(R.id.tv_1, "" + item.getBagName());
        // The amount and unit follow the fixed prefix with no separator, so an amount of 12 with
        // unit name m reads 累计完成12m.
        helper.setText(R.id.tv_2, "累计完成" + item.getCompleAmount() + item.getUnitName());
        helper.setText(R.id.tv_3, "" + item.getBagSalary());
    }

}
