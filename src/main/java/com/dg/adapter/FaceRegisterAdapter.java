/*
 * Binds each FaceRegisterInfo to a row showing the user's name, the fixed status 已同步 and a
 * circular avatar taken from the user's picture URL.
 */
package com.dg.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.greenbean.FaceRegisterInfo;

import java.util.List;

/**
 * Rows of the faces already in the local face library for a team (item_facelocalok), shown by
 * FaceManagerokFragment.
 */
public class FaceRegisterAdapter extends BaseQuickAdapter<FaceRegisterInfo, BaseViewHolder> {
    Context context;

    public FaceRegisterAdapter(int layoutResId, List<FaceRegisterInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceRegisterInfo item) {
        // Because of the empty-string concatenation, a null name appears as "null".
        helper.setText(R.id.tv_1, "" + item.getUserName());
        helper.setText(R.id.tv_2, "已同步");
        // CircleCrop rounds the loaded picture, and the default head stands in until it arrives.
        Glide.with(context).load(item.getUserPic()).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head)).into((ImageView) helper.getView(R.id.iv_head));
    }
}
