/*
 * Binds each worker who has no uploaded face to a row showing the name, the ID card number and the
 * fixed status 未上传.
 */
package com.dg.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.FanceManagerModel;

import java.util.List;

/**
 * Rows of the workers with no uploaded face (item_facemanager), shown by PersoinManagerNoFragment;
 * a tap opens face registration.
 */
public class NoUploadAdapter extends BaseQuickAdapter<FanceManagerModel.DataBean.NoUploadNumerListBean, BaseViewHolder> {
    Context context;

    public NoUploadAdapter(int layoutResId, List<FanceManagerModel.DataBean.NoUploadNumerListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FanceManagerModel.DataBean.NoUploadNumerListBean item) {
        helper.setText(R.id.tv_1, "" + item.getUserName());
        // As with the name, the concatenation makes a null ID card number appear as the text
        // "null".
        helper.setText(R.id.tv_3, "" + item.getIdCard());
        // Every row gets the same status, since all rows in this list are workers with no upload.
        helper.setText(R.id.tv_2, "未上传");
    }
}
