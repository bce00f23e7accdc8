/*
 * Fills each row with a training record's name, date, type description and length in hours, each
 * shown after a fixed label.
 */
package com.dg.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.ProjectTrainModel;

import java.util.List;

public class ProjectTrainAdapter extends BaseQuickAdapter<ProjectTrainModel.DataBean, BaseViewHolder> {

    Context context;

    public ProjectTrainAdapter(int layoutResId, @Nullable List<ProjectTrainModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectTrainModel.DataBean item) {
        helper.setText(R.id.tv_1, "" + item.getName());
        helper.setText(R.id.tv_2, "培训日期: " + item.getTrainDate());

        // A null type leaves just the label, which avoids calling getDesc on null.
        if (item.getType() == null) {
            helper.setText(R.id.tv_3, "培训类型: ");
        } else {
            helper.setText(R.id.tv_3, "培训类型: " + item.getType().getDesc());
        }
        // The hours value is followed by 小时, so 2 is shown as 培训时长: 2小时.
        helper.setText(R.id.tv_4, "培训时长: " + item.getHours() + "小时");
    }

}
