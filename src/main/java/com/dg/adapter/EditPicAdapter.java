/*
 * A list adapter that fills each cell of a certificate's photo grid from the item at its position,
 * loading the picture from its src with Glide.
 */
package com.dg.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.entiy.EditCertificateModel;

/**
 * Grid of a certificate's stored photos; each item is a paperUrlJson entry shown from its src.
 */
public class EditPicAdapter extends BaseListAdapter<EditCertificateModel.DataBean.PaperUrlJsonBean> {

    private final Activity activity;

    public EditPicAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A cell is inflated only when the list gives no recycled view. A recycled cell is
            // reused and gets its image loaded again.
            convertView = View.inflate(activity, R.layout.item_picgid, null);
        }
        EditCertificateModel.DataBean.PaperUrlJsonBean item = (EditCertificateModel.DataBean.PaperUrlJsonBean) getItem(position);
        // The placeholder shows until the picture arrives.
        Glide.with(activity).load(item.getSrc()).placeholder(R.drawable.ic_defult).into((ImageView) convertView.findViewById(R.id.iv_head));
        return convertView;
    }
}
