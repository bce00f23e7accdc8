/*
 * Backs a plain list of the no-record entries from PintListModel; each row shows a checkbox, an
 * avatar, a name and a present or absent label. Selection is stored on the entries themselves in
 * isCheck. A tap on the row or a checkbox change writes that flag back to the item, then notifies
 * the single OnDataChangedListener, so callers read the chosen entries through getData.
 */
package com.dg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.entiy.PintListModel;
import com.dg.view.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

public class NoRecordAdapter2 extends BaseAdapter {

    /**
     * The adapter owns this list. setData replaces its contents rather than keeping the caller's
     * list.
     */
    private List<PintListModel.DataBean.NoRecordListBean> data = new ArrayList<>();
    private OnDataChangedListener listener = null;

    private Context context;

    public NoRecordAdapter2(Context context) {
        this.context = context;
    }

    public void setData(List<PintListModel.DataBean.NoRecordListBean> data) {
        // A null argument leaves the current rows in place but still triggers a refresh. An empty
        // list clears all rows.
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

    /**
     * Returns the live internal list, so isCheck flags or entries the caller changes here are what
     * getView draws next.
     */
    public List<PintListModel.DataBean.NoRecordListBean> getData() {
        return data;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder vh;
        View row = convertView;
        if (row == null) {
            row = View.inflate(context, R.layout.item_point, null);
            vh = new ViewHolder();
            vh.checkBox = (SmoothCheckBox) row.findViewById(R.id.checkbox_operate_data);
            vh.avatar = (ImageView) row.findViewById(R.id.iv_head);
            vh.rootLayout = (LinearLayout) row.findViewById(R.id.line_rootview);
            vh.nameText = (TextView) row.findViewById(R.id.tv_1);
            vh.statusText = (TextView) row.findViewById(R.id.tv_2);
            row.setTag(vh);
        } else {
            vh = (ViewHolder) row.getTag();
        }

        final PintListModel.DataBean.NoRecordListBean item = data.get(i);
        // The click handler is replaced on every bind, so it captures this position's item rather
        // than the one the recycled row showed before.
        vh.rootLayout.setOnClickListener(v -> onRowClick(item, vh, v));

        // A null entry skips all binding, so the row keeps the checkbox, avatar and text it showed
        // last.
        if (item != null) {
            // Attaching this row's listener before setChecked means any callback the checkbox
            // raises during binding reaches the current item, not the previous one.
            vh.checkBox.setOnCheckedChangeListener((checkBox, isChecked) -> onCheckChanged(item, checkBox, isChecked));

            if (item.isCheck) {
                vh.checkBox.setChecked(true);
            } else {
                vh.checkBox.setChecked(false);
            }

            if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) item.getUserPic())) {
                Glide.with(context).load(item.getUserPic())
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head))
                        .into(vh.avatar);
            } else {
                Glide.with(context).clear(vh.avatar);
                vh.avatar.setImageResource(R.drawable.ic_default_head);
            }

            vh.nameText.setText(item.getUserName());

            if (item.isComeWork()) {
                vh.statusText.setText("到岗");
                vh.statusText.setTextColor(Color.parseColor("#888888"));
            } else {
                vh.statusText.setText("缺勤");
                vh.statusText.setTextColor(Color.parseColor("#FF7312"));
            }
        }

        return row;
    }

    class ViewHolder {
        public SmoothCheckBox checkBox;
        ImageView avatar;
        TextView nameText;
        TextView statusText;
        LinearLayout rootLayout;
    }

    private void onRowClick(PintListModel.DataBean.NoRecordListBean item, ViewHolder vh, View view) {
        // Flips the item's flag and mirrors it onto the checkbox, then notifies. With no listener
        // set, only the item and the checkbox change.
        boolean isCheck = item.isCheck;
        item.setCheck(!isCheck);
        vh.checkBox.setChecked(!isCheck);
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    private void onCheckChanged(PintListModel.DataBean.NoRecordListBean item, SmoothCheckBox view, boolean isChecked) {
        item.setCheck(isChecked);
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
