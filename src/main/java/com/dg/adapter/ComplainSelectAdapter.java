/*
 * Shows complaint options as rows whose check icon follows each item's select flag. The icon is
 * VISIBLE when selected and GONE when not, so it takes no space. The row title comes from getDesc.
 * A changed selection only appears once the flags are updated and the rows are rebound.
 */
package com.dg.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.ComPlainModel;

import java.util.List;

public class ComplainSelectAdapter extends BaseQuickAdapter<ComPlainModel, BaseViewHolder> {

    public ComplainSelectAdapter(int viewResourceId, @androidx.annotation.Nullable List<ComPlainModel> list) {
        super(viewResourceId, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ComPlainModel item) {
        ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
        if(item.isSelect()){
            //选中状态
            iv_select.setVisibility(View.VISIBLE);
        }else {
            //未选中状态
            iv_select.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, item.getDesc());
    }
    
}
