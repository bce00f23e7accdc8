/*
 * Produces rows from the tiem_rbpointwork layout and reuses a recycled view when one is passed in.
 * No data from the item at position i is written into the row, so every row looks as the layout
 * was inflated.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dg.R;

public class PointWorkAdapter extends BaseListAdapter {

    private Context context;

    public PointWorkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            ViewHolder holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.tiem_rbpointwork, null);
            view.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) view.getTag();
        }
        return view;
    }

    public class ViewHolder {
        private TextView text;
    }
}
