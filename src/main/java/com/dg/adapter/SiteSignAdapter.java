/*
 * ListView adapter over BaseListAdapter that inflates a sign-row layout and caches its checkbox
 * image and two text views in a holder. getView binds no item data, so each row shows the layout
 * as inflated. A SignListener can be stored through setListener.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dg.R;

public class SiteSignAdapter extends BaseListAdapter {

    private Context context;

    private SignListener listener=null;

    public SiteSignAdapter(Context context) {
        this.context = context;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SiteSignHolder holder = null;
        // The holder is created only with a new row; a recycled row gets its holder back from the
        // tag.
        if (convertView == null) {
            holder = new SiteSignHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_item_sitesign, null);
            holder.checkBox = convertView.findViewById(R.id.cb_checkbox1);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_11);
            holder.siteView = (TextView) convertView.findViewById(R.id.tv_si);
            convertView.setTag(holder);
        } else {
            holder = (SiteSignHolder) convertView.getTag();
        }


        return convertView;
    }

    public void setListener(SignListener listener){
        // Replaces any stored listener, and null is accepted.
        this.listener =listener;
    }


    public interface SignListener{
    }

    public class SiteSignHolder {
        ImageView checkBox;
        private TextView nameView;
        private TextView siteView;
    }

}
