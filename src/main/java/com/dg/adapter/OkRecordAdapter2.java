/*
 * Backs a list of the ok-record entries from PintListModel, showing a day count, an avatar, a name
 * and a present or absent label for each. Unlike NoRecordAdapter2, it keeps no selection and has
 * no listener. setData copies the given list into the adapter's own list, and getView binds rows
 * through a cached ViewHolder.
 */
package com.dg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.entiy.PintListModel;

import java.util.ArrayList;
import java.util.List;

public class OkRecordAdapter2 extends BaseAdapter {

    private List<PintListModel.DataBean.OkRecordListBean> data = new ArrayList<>();

    private Context context;

    public OkRecordAdapter2(Context context) {
        this.context = context;
    }

    public void setData(List<PintListModel.DataBean.OkRecordListBean> data) {
        // Null keeps the old rows but still refreshes. An empty list removes all of them.
        if (data != null && data.size() >= 0) {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder vh;
        View row = convertView;
        if (row == null) {
            row = View.inflate(context, R.layout.item_point_two, null);
            vh = new ViewHolder();
            // The day text is looked up under the id checkbox_operate_data and cast to TextView,
            // so item_point_two must hold a TextView under that id.
            vh.dayText = (TextView) row.findViewById(R.id.checkbox_operate_data);
            vh.avatar = (ImageView) row.findViewById(R.id.iv_head);
            vh.nameText = (TextView) row.findViewById(R.id.tv_1);
            vh.statusText = (TextView) row.findViewById(R.id.tv_2);
            row.setTag(vh);
        } else {
            vh = (ViewHolder) row.getTag();
        }

        final PintListModel.DataBean.OkRecordListBean item = data.get(i);

        // A null entry is skipped entirely, leaving the recycled row's previous content in place.
        if (item != null) {

            // Appends a literal d to the day count, so 3 is shown as 3d.
            vh.dayText.setText(item.getConfirmDay() + "d");

            if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) item.getUserPic())) {
                Glide.with(context).load(item.getUserPic())
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head))
                        .into(vh.avatar);
            } else {
                Glide.with(context).clear(vh.avatar);
                vh.avatar.setImageResource(R.drawable.ic_default_head);
            }

            // String.format with %s renders a null name as the text null instead of throwing.
            vh.nameText.setText(String.format("%s", item.getUserName()));

            if (item.isComeWork()) {
                vh.statusText.setText("到岗");
                vh.statusText.setTextColor(Color.parseColor("#888888"));
            } else {
                vh.statusText.setText("缺勤");
                vh.statusText.setTextColor(Color.parseColor("#d83b36"));
            }
        }

        return row;
    }

    class ViewHolder {
        public TextView dayText;
        ImageView avatar;
        TextView nameText;
        TextView statusText;
    }

}
