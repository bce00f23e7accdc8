package com.dg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.PersionExitModel;

import java.util.List;

/**
 * One row per out-work entry: user name, avatar and all pay way names on one line.
 */
public class OutWorkAdapter extends BaseQuickAdapter<PersionExitModel.DataBean.OutWorkListBean, BaseViewHolder> {

    Context context;

    public OutWorkAdapter(int layoutResId, @Nullable List<PersionExitModel.DataBean.OutWorkListBean> data, FragmentActivity context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionExitModel.DataBean.OutWorkListBean item) {

        if (item.getPayWays() != null) {
            String sdf = "";
            for (int i = 0; i < item.getPayWays().size(); i++) {
                // Each name is prepended, so the order is reversed. [A, B] gives "B  A  ", with a
                // trailing double space.
                sdf = item.getPayWays().get(i).getPayWayName() + "  " + sdf;
            }
            helper.setText(R.id.tv_2, "" + sdf);
        }

        // The avatar request is skipped when the picture URL is null or empty.
        if (!TextUtils.isEmpty(item.getUserPic())) {
            Glide.with(context).load(item.getUserPic())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.drawable.ic_default_head);
        }

        // Concatenating with "" turns a null name into the text "null".
        helper.setText(R.id.tv_1, "" + item.getUserName());
    }

}
