/*
 * Lists teams for selection. Each row shows the team name, its linked site, and a check image that
 * is visible only on checked entries. The checked state lives on each entry rather than in the
 * view, so it survives recycling. selectItem leaves exactly one entry checked and refreshes, while
 * checkItem marks one more entry without refreshing. setItems copies the entries into the
 * adapter's own list.
 */
package com.dg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dg.R;
import com.dg.entiy.TeamModel;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapter extends BaseAdapter {


    private Context context;

    private List<TeamModel.DataBean> items = new ArrayList<>();

    public TeamAdapter(Context context) {

        this.context = context;
    }

    public void setItems(List<TeamModel.DataBean> items) {
        // Null input leaves the entries unchanged but still refreshes; an empty list clears them.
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
        TeamModel.DataBean recordItem = (TeamModel.DataBean) getItem(position);
        TeamHolder holder = null;
        if (convertView == null) {
            holder = new TeamHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_item_siteuser, null);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.cb_checkbox);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_1);
            holder.siteView = (TextView) convertView
                    .findViewById(R.id.tv_2);
            convertView.setTag(holder);
        } else {
            holder = (TeamHolder) convertView.getTag();
        }

        // A checked row shows the image and a blue name. Other rows hide the image with INVISIBLE,
        // so its space stays, and use a dark grey name.
        if(recordItem.isChecked()){
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(Color.parseColor("#3388F6"));
        }else {
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(Color.parseColor("#333333"));
        }


        holder.nameView.setText("" + recordItem.getBzName());

        // A null or empty site name shows a fixed label instead.
        if(TextUtils.isEmpty(recordItem.getSiteName())){
            holder.siteView.setText("未关联项目");
        }else {
            holder.siteView.setText("" + recordItem.getSiteName());
        }

        return convertView;
    }

    /**
     * Other entries stay checked and no refresh is made, so the caller must call
     * notifyDataSetChanged to see the change.
     */
    public void checkItem(int p){
        items.get(p).setChecked(true);
    }

    /**
     * With four entries, selectItem(2) unchecks all four and then checks index 2, leaving one
     * entry checked. A p outside the list throws from List.get after the others have already been
     * unchecked.
     */
    public void selectItem(int p){
        for(int i=0;i<items.size();i++){
            items.get(i).setChecked(false);
        }
        items.get(p).setChecked(true);
        this.notifyDataSetChanged();
    }


    public class TeamHolder {
        ImageView checkBox;
        private TextView nameView;
        private TextView siteView;

    }

}
