/*
 * Inflates one item_contractwork row per position and reuses recycled views through the holder
 * kept in the view tag. It binds no data, so every row shows the layout as inflated.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dg.R;

public class ContractWorkAdapter extends BaseListAdapter {
    private Context context;
    public ContractWorkAdapter(Context context) {
        this.context = context;
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ContractWorkViewHolder vh;
        // A freshly inflated view gets its holder stored as its tag, so later passes with a
        // recycled view can fetch it back with getTag.
        if (view == null) {
            vh = new ContractWorkViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_contractwork,null);

            view.setTag(vh);
        } else {
            vh = (ContractWorkViewHolder) view.getTag();
        }
        return view;
    }
    public class ContractWorkViewHolder {
        private TextView textView;
    }
}
