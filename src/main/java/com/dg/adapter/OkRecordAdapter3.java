/*
 * Shows a second kind of record entry with the same row layout and binding as NoRecordAdapter3: a
 * round avatar, the user name, and a line built from the bag name, a fixed label, the work amount
 * and the unit. setItems copies entries into an internal list and always refreshes. Rows are
 * recycled through a holder kept in each view's tag.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.entiy.BaoModel;

import java.util.ArrayList;
import java.util.List;

public class OkRecordAdapter3 extends BaseAdapter {
    private List<BaoModel.DataBean.OkRecordListBean> items = new ArrayList<>();
    private Context context;

    public OkRecordAdapter3(Context context) {
        this.context = context;
    }

    public void setItems(List<BaoModel.DataBean.OkRecordListBean> items) {
        // Null input keeps the old entries, yet the view is still notified. An empty list empties
        // the adapter.
        if (items != null && items.size() >= 0) {
            this.items.clear();
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OkRecordHolder mHolder;
        // Only a fresh row runs inflation and view lookups; a reused row reads its holder back
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bao_one, null);
            mHolder = new OkRecordHolder();
            mHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_head);
            mHolder.nameView = (TextView) convertView.findViewById(R.id.tv_1);
            mHolder.infoView = (TextView) convertView.findViewById(R.id.tv_2);
            convertView.setTag(mHolder);
        } else {
            mHolder = (OkRecordHolder) convertView.getTag();
        }

        BaoModel.DataBean.OkRecordListBean noRecordItem = items.get(position);

        if (noRecordItem != null) {
            // With no avatar address no load is made, and the default image is shown.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) noRecordItem.getUserPic())) {
                Glide.with(context)
                        .load(noRecordItem.getUserPic())
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                                .placeholder(R.drawable.ic_default_head))
                        .into((mHolder.avatarView));
            } else {
                // Cancels any load still pending into this recycled view first, so a late avatar
                // from its previous row cannot replace the default.
                Glide.with(context).clear(mHolder.avatarView);
                mHolder.avatarView.setImageResource(R.drawable.ic_default_head);
            }
            mHolder.nameView.setText(""+noRecordItem.getUserName());
            // With bag "B", amount 12 and unit "kg", the line is "B," followed by the label and
            // "12kg".
            mHolder.infoView.setText(noRecordItem.getBagName() + ",已完成" + noRecordItem.getWorkAmount() +noRecordItem.getSplitUnit());
        }
        return convertView;
    }

    class OkRecordHolder {
        ImageView avatarView;
        TextView nameView;
        TextView infoView;
    }

}
