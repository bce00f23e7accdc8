/*
 * Renders a grouped contact list in which each row shows a group's py text and hosts a nested
 * MylistView. That list is filled by a fresh ContactAdapter holding the group's entries. A click
 * on an inner entry goes through onItemClick, which reads the entry from that row's inner adapter.
 * The entry is then handed to the one listener registered with setOnItemSelectListener.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dg.R;
import com.dg.entiy.CategoryModel;
import com.dg.view.MylistView;

public class CategoryAdapter extends BaseListAdapter {
    Context context;

    private OnItemSelectListener listener = null;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem is cast to UserListBean, so the items given to this adapter must be of that type
        // or the cast throws ClassCastException.
        final CategoryModel.DataBean.UserListBean userListBean = (CategoryModel.DataBean.UserListBean) getItem(position);
        CategoryViewHolder vh;
        if (convertView == null) {
            vh = new CategoryViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mail,null);
            vh.nameView = (TextView) convertView.findViewById(R.id.name);
            vh.listView = (MylistView) convertView.findViewById(R.id.lv_list);
            convertView.setTag(vh);
        } else {
            vh = (CategoryViewHolder) convertView.getTag();
        }
        // A new inner adapter is created on every bind and the click listener is reattached below.
        // A recycled row therefore never keeps the previous group's entries or adapter.
        final ContactAdapter adapter = new ContactAdapter(context);
        vh.listView.setAdapter(adapter);
        adapter.setItems(userListBean.getList());
        vh.nameView.setText(userListBean.getPy()+"");
        vh.listView.setOnItemClickListener((adapterView, view, position1, l) -> {
            onItemClick(adapter, adapterView, view, position1, l);
        });
        return convertView;
    }

    private void onItemClick(ContactAdapter adapter, AdapterView<?> adapterView, View view, int position, long id) {
        // The position comes from the inner list, so it indexes that row's ContactAdapter, not
        // this outer adapter.
        CategoryModel.DataBean.UserListBean.ListBean beans = (CategoryModel.DataBean.UserListBean.ListBean) adapter.getItem(position);
        // Clicks made before a listener is set are silently ignored.
        if(listener != null){
            listener.onItemSelected(beans);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener){
        this.listener = listener;
    }

    public class CategoryViewHolder {
        private TextView nameView;
        MylistView listView;
    }
    public interface OnItemSelectListener{
        void onItemSelected(CategoryModel.DataBean.UserListBean.ListBean  beans);
    }
}
