/*
 * Lists users whose contracts are signed, one row per user with name and round-cropped avatar. The
 * default head serves as placeholder, and as the image when no URL is set. The context is the
 * hosting FragmentActivity and is used only for Glide requests.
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
import com.dg.entiy.ContractUserListV2Model;

import java.util.List;

public class SignedContractAdapter extends BaseQuickAdapter<ContractUserListV2Model.DataBean.OkSignListBean, BaseViewHolder> {

    Context context;

    public SignedContractAdapter(int viewResourceId, @androidx.annotation.Nullable List<ContractUserListV2Model.DataBean.OkSignListBean> list, FragmentActivity context) {
        super(viewResourceId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractUserListV2Model.DataBean.OkSignListBean item) {
        // Glide loads only a non-empty picture URL. TextUtils.isEmpty counts null as empty
        // too.
        if (!TextUtils.isEmpty(item.getUserPic())){
            Glide.with(context).load(item.getUserPic()).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .placeholder(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            // Clearing cancels any load still pending from the item this recycled row showed
            // earlier, so it cannot replace the default head.
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.drawable.ic_default_head);
        }
        // Concatenating with an empty string shows the text "null" for a null name instead of
        // throwing.
        helper.setText(R.id.tv_1,  item.getUserName() + "");
    }
}
