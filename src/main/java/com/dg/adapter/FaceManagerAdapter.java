/*
 * Fills each row of a face upload list with the user's avatar, name, joined pay way names and an
 * upload status label. Avatars load through Glide as a circle crop, with the default head drawable
 * as placeholder.
 */
package com.dg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.FanceManagerModel;

import java.util.List;

public class FaceManagerAdapter extends BaseQuickAdapter<FanceManagerModel.DataBean.UploadNumerListBean, BaseViewHolder> {
    Context context;


    public FaceManagerAdapter(int layoutResId, @androidx.annotation.Nullable List<FanceManagerModel.DataBean.UploadNumerListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, FanceManagerModel.DataBean.UploadNumerListBean item) {


        if (item.getPayWays() != null) {
            String payway = "";

            // Each name is put in front of the text built so far, so the result runs in reverse
            // list order and ends with a gap; names A then B give "B  A  ".
            for (int i = 0; i < item.getPayWays().size(); i++) {
                payway = item.getPayWays().get(i).getPayWayName() + "  " + payway;

            }

            helper.setText(R.id.tv_3, "" + payway);

        }


        if (!TextUtils.isEmpty(item.getUserPic())) {
            Glide.with(context).load(item.getUserPic()).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head)).into((ImageView) helper.getView(R.id.iv_head));
        } else {
            ImageView head = helper.getView(R.id.iv_head);
            Glide.with(context).clear(head);
            head.setImageResource(R.drawable.ic_default_head);
        }

        helper.setText(R.id.tv_1, "" + item.getUserName());


        // Upload states 0 and 1 each pick their own fixed label.
        if (item.getUploadFace() == 0) {

            helper.setText(R.id.tv_2, "未上传");
        }


        if (item.getUploadFace() == 1) {

            helper.setText(R.id.tv_2, "重新录入");
        }


    }
}
