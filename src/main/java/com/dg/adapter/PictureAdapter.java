/*
 * Shows one image per item of a BaseListAdapter. Each string URL is loaded with Glide into a view
 * inflated from item_picgid, and the view is reused through its tag.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dg.R;

public class PictureAdapter extends BaseListAdapter {

    private Context context;

    public PictureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ImageViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_picgid, null);
            holder = new ImageViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.iv_head);
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        // getItem is cast to String, so the items must be strings or null. An empty or null URL
        // clears the view and cancels its pending load.
        String imgUrl = (String) getItem(i);
        if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) imgUrl)) {
            Glide.with(context).load(imgUrl).into(holder.image);
        } else {
            Glide.with(context).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
        return view;
    }

    class ImageViewHolder {
        ImageView image;
    }
}
