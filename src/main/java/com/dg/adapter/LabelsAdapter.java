/*
 * Renders rows made of a label view and a styled description, but convert never reads the item
 * string, so every row shows the same content.
 */
package com.dg.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class LabelsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelsAdapter(int layoutResId, @androidx.annotation.Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LabelsView label = helper.getView(R.id.labels);
        // A fresh list of three fixed labels is built for every bound row.
        List<String> data = new ArrayList<>();
        data.add("土建");
        data.add("道路桥梁");
        data.add("机电安装");
        label.setLabels(data);

        TextView tv_desc = helper.getView(R.id.tv_desc);

        // Html.fromHtml applies the font color tags, so the two numbers appear highlighted within
        // the line.
        tv_desc.setText(Html.fromHtml("工龄<font color=\"#F7002E\">10</font>年 |汉族 塔吊<font color=\"#F7002E\">10</font>人"));

    }
}
