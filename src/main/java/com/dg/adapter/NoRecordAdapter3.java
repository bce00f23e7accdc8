/*
 * Lists one kind of record entry in a ListView. Each row shows a round avatar, the user name, and
 * a line that joins the bag name, a fixed label, the work amount and its unit. setItems copies the
 * entries into the adapter's own list and refreshes the view. getView reuses a holder cached in
 * the view's tag, so findViewById runs only when a row is first inflated.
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

public class NoRecordAdapter3 extends BaseAdapter {

    private List<BaoModel.DataBean.NoRecordListBean> items = new ArrayList<>();

    private Context context;

    public NoRecordAdapter3(Context context) {
        this.context = context;
    }

    public void setItems(List<BaoModel.DataBean.NoRecordListBean> items) {
        // A null list keeps the current entries but still triggers a refresh. An empty list clears
        // every row.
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
        NoRecordHolder mHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bao_one, null);
            mHolder = new NoRecordHolder();
            mHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_head);
            mHolder.nameView = (TextView) convertView.findViewById(R.id.tv_1);
            mHolder.infoView = (TextView) convertView.findViewById(R.id.tv_2);
            convertView.setTag(mHolder);
        } else {
            mHolder = (NoRecordHolder) convertView.getTag();
        }

        BaoModel.DataBean.NoRecordListBean noRecordItem = items.get(position);

        if (noRecordItem != null) {
            // A null or empty avatar address skips the load, and the image view shows the default
            // head.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) noRecordItem.getUserPic())) {
                Glide.with(context)
                        .load(noRecordItem.getUserPic())
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                                .placeholder(R.drawable.ic_default_head))
                        .into((mHolder.avatarView));
            } else {
                // Clearing first cancels any Glide load still pending for this recycled row, so an
                // older avatar cannot land on it after the default is set.
                Glide.with(context).clear(mHolder.avatarView);
                mHolder.avatarView.setImageResource(R.drawable.ic_default_head);
            }
            // Concatenating with an empty string shows a null user name as the text "null".
            mHolder.nameView.setText(""+noRecordItem.getUserName());
            // For bag "A", amount 5 and unit "m", the line reads "A," followed by the label and
            // "5m". Any null part prints as "null".
            mHolder.infoView.setText(noRecordItem.getBagName() + ",已完成" + noRecordItem.getWorkAmount() +noRecordItem.getSplitUnit());
        }
        return convertView;
    }

    class NoRecordHolder {
        ImageView avatarView;
        TextView nameView;
        TextView infoView;
    }

}
