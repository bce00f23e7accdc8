/*
 * Shows people who have clocked out as rows of name plus avatar. The avatar is round-cropped, with
 * the default head as placeholder. The context is the hosting FragmentActivity and is used only to
 * start Glide requests.
 */
package com.dg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.RollCallModel;

import java.util.List;

/**
 * 出场人员打卡
 */
public class PlayOutClockAdapter extends BaseQuickAdapter<RollCallModel.DataBean.PlayOutClockListBean, BaseViewHolder> {

    Context context;

    public PlayOutClockAdapter(int viewResourceId, @androidx.annotation.Nullable List<RollCallModel.DataBean.PlayOutClockListBean> list, FragmentActivity context) {
        super(viewResourceId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RollCallModel.DataBean.PlayOutClockListBean item) {
        // Glide loads only a non-empty picture URL; otherwise the row shows the default head. TextUtils.isEmpty treats null as empty
        // as well.
        if (!TextUtils.isEmpty(item.getUserPic())){
            Glide.with(context).load(item.getUserPic()).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .placeholder(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            // Clearing first cancels a request that may still be loading the picture of the person
            // this recycled row showed before, so it cannot overwrite the default head.
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.drawable.ic_default_head);
        }
        // Concatenating with an empty string shows the text "null" for a null name instead of
        // throwing.
        helper.setText(R.id.tv_1,  item.getUserName() + "");
    }
}
