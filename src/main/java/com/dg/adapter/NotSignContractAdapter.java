/*
 * Lists users who have not signed a contract. Each row shows a status label, the user's name, and
 * a round-cropped avatar, or the default head when no picture URL is set. The context is the
 * hosting FragmentActivity and is used only to start Glide requests.
 */
package com.dg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.ContractUserListV2Model;

import java.util.List;

public class NotSignContractAdapter extends BaseQuickAdapter<ContractUserListV2Model.DataBean.NotSignListBean, BaseViewHolder> {

    Context context;

    public NotSignContractAdapter(int viewResourceId, @androidx.annotation.Nullable List<ContractUserListV2Model.DataBean.NotSignListBean> list, FragmentActivity context) {
        super(viewResourceId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractUserListV2Model.DataBean.NotSignListBean item) {
        TextView tv_2 = (TextView) helper.getView(R.id.tv_2);
        // Only state 1 gets the awaiting-signature label. States 2 and 3 and any other value all
        // get the same signed label.
        tv_2.setText(item.getState() == 1 ? "待签署" :
                item.getState() == 2 ? "签订" :
                        item.getState() == 3 ? "签订" : "签订");

        if (!TextUtils.isEmpty(item.getUserPic())){
            Glide.with(context).load(item.getUserPic()).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .placeholder(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            // Clearing cancels a load started for the item this recycled row showed before, so
            // that load cannot replace the default head afterwards.
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.drawable.ic_default_head);
        }
        helper.setText(R.id.tv_1,  item.getUserName() + "");
    }
}
