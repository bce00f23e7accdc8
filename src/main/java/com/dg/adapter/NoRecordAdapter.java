/*
 * Lists people from the no-record part of a monthly attendance model in a BaseAdapter. setData
 * copies the given beans into the adapter's own list and notifies, getView reuses row views
 * through a holder kept in the view tag, and each row gets a circular avatar, the name and a days
 * present and days absent line.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dg.R;
import com.dg.entiy.MonthModel;

import java.util.ArrayList;
import java.util.List;

public class NoRecordAdapter extends BaseAdapter {
    /**
     * The adapter owns this list; callers' lists are copied in, not kept.
     */
    private List<MonthModel.DataBean.NoRecordListBean> items = new ArrayList<MonthModel.DataBean.NoRecordListBean>();
    private Context context;


    public NoRecordAdapter(Context context) {
        this.context = context;

    }

    public void setData(List<MonthModel.DataBean.NoRecordListBean> data) {

        // A null list leaves the current items in place, though observers are still notified.
        if (null != data && data.size() >= 0) {
            items.clear();
            items.addAll(data);

        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow an item if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        NoRecordHolder holder;
        // A fresh row is inflated and its views looked up once; recycled rows get the same views
        // back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_month_one, null);

            holder = new NoRecordHolder();
            holder.ivHead = (ImageView) view.findViewById(R.id.iv_head);
            holder.tvName = (TextView) view.findViewById(R.id.tv_1);
            holder.tvDetail = (TextView) view.findViewById(R.id.tv_2);
            view.setTag(holder);
        } else {
            holder = (NoRecordHolder) view.getTag();
        }
        MonthModel.DataBean.NoRecordListBean unitBean = items.get(i);

        if (unitBean != null) {


            if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) unitBean.getUserPic())) {

                Glide.with(context).load(unitBean.getUserPic()).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head)).into(holder.ivHead);
            } else {
                Glide.with(context).clear(holder.ivHead);
                holder.ivHead.setImageResource(R.drawable.ic_default_head);
            }
            holder.tvName.setText("" + unitBean.getUserName());
            // With 20 work days and 2 absent days the text reads 到岗20天, 缺勤2天.
            holder.tvDetail.setText("到岗" + unitBean.getWorkDays() + "天, 缺勤" + unitBean.getNoWorkDays() + "天");


        }
        return view;
    }


    class NoRecordHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvDetail;
    }
}
