/*
 * Lists work bags, each row with a name and a switch that is on for status 1. Binding sets the
 * switch without raising an event. It then installs a listener that passes this row's entry and
 * the new state to the registered OnStatusChangeListener, if there is one.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dg.R;
import com.dg.entiy.BaoWorkModel;
import com.kyleduo.switchbutton.SwitchButton;

public class WorkStatusAdapter extends BaseListAdapter {

    private Context context;

    private OnStatusChangeListener listener = null;

    public WorkStatusAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Captured by the change listener below, which reports this entry.
        final BaoWorkModel.DataBean bean = (BaoWorkModel.DataBean) getItem(position);
        WorkStatusHolder holder = null;
        if (convertView == null) {
            holder = new WorkStatusHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_list_baowork, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_1);
            holder.switchButton = (SwitchButton) convertView.findViewById(R.id.item_sb_1);
            convertView.setTag(holder);
        } else {
            holder = (WorkStatusHolder) convertView.getTag();
        }

        holder.nameView.setText(""+bean.getBagName());

        // Any status other than 1 shows the switch off.
        if(bean.getStatus()==1){
            // The state is set before the new listener is attached, and without raising an event,
            // so binding a row is not reported as a user change.
            holder.switchButton.setCheckedNoEvent(true);
        }else{
            holder.switchButton.setCheckedNoEvent(false);
        }

        // Replaced on every bind, so a recycled switch reports the entry it shows now.
        holder.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no listener set, a toggle changes only the switch.
                if(listener!=null){
                    listener.onStatusChanged(bean,isChecked);
                }
            }
        });


        return convertView;
    }

    public void setListener(OnStatusChangeListener listener){
        this.listener =listener;
    }

    public class WorkStatusHolder {
        private TextView nameView;
        private SwitchButton switchButton;
    }


    public interface OnStatusChangeListener{
        public void onStatusChanged(BaoWorkModel.DataBean bean, boolean isChecked);
    }

}
