/*
 * Lists work types by name in a ListView, inflating each row once and reusing a holder cached in
 * the view's tag.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dg.R;
import com.dg.entiy.TypeModel;

public class WorkTypeAdapter extends BaseListAdapter {

    private Context context;

    public WorkTypeAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items must be work-type entries; any other type fails this cast.
        TypeModel.DataBean recordItem = (TypeModel.DataBean) getItem(position);
        WorkTypeHolder holder = null;
        // The view lookup runs only for a new row; a recycled row reads its holder back from the
        // tag.
        if (convertView == null) {
            holder = new WorkTypeHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_list_worktype, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_WorkType);
            convertView.setTag(holder);
        } else {
            holder = (WorkTypeHolder) convertView.getTag();
        }


        // Concatenating with an empty string shows a null name as "null".
        holder.nameView.setText(""+recordItem.getName());

        return convertView;
    }


    public class WorkTypeHolder {
        private TextView nameView;
    }

}
