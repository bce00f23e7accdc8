/*
 * Binds user entries to rows through BaseQuickAdapter, showing the name, the phone number and a
 * picture. A non-empty picture address is loaded through Glide, cropped to fill the view and
 * rounded by 8 pixels. Otherwise the view gets the default head.
 */
package com.dg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.SiteUserAddModel;

import java.util.List;

public class SiteUserAdapter extends BaseQuickAdapter<SiteUserAddModel.DataBean,BaseViewHolder> {
    Context context;

    public SiteUserAdapter(int layoutResId, @androidx.annotation.Nullable List<SiteUserAddModel.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SiteUserAddModel.DataBean model) {
        // Concatenating with an empty string shows a null name or phone number as "null" instead
        // of throwing.
        viewHolder.setText(R.id.tv_1,""+model.getUserName());
        viewHolder.setText(R.id.tv_2,""+model.getUserPhone());
        // No request is made for an empty or null address; the image view is cleared and shows
        // the default head instead.
        if(!TextUtils.isEmpty(model.getUserPic())){
            Glide.with(context)
                    .load(model.getUserPic())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)})
                            .placeholder(R.drawable.ic_default_head))
                    .into(((ImageView)viewHolder.getView(R.id.iv_pic)));
        }else{
            ImageView ivPic = viewHolder.getView(R.id.iv_pic);
            // Clearing cancels a load still pending from the row this view showed before, so that
            // load cannot overwrite the default.
            Glide.with(context).clear(ivPic);
            ivPic.setImageResource(R.drawable.ic_default_head);
        }
    }
}
