/*
 * Binds each FaceRegisterInfo to a row showing the user's name, the fixed status 未同步 and a round
 * avatar loaded with Glide from the user's picture.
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
 * Rows of the team's faces that the local face library does not hold yet (item_facelocal); a tap
 * syncs the face in FaceManagerNoFragment.
 */
public class FaceLogAdapter extends BaseQuickAdapter<FaceRegisterInfo, BaseViewHolder> {
    Context context;

    public FaceLogAdapter(int layoutResId, List<FaceRegisterInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceRegisterInfo item) {
        // Concatenating with an empty string turns a null name into the text "null".
        helper.setText(R.id.tv_1, "" + item.getUserName());
        helper.setText(R.id.tv_2, "未同步");
        // The picture is cropped to a circle, and the default head is shown while it loads.
        Glide.with(context).load(item.getUserPic()).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head)).into((ImageView) helper.getView(R.id.iv_head));
    }
}
