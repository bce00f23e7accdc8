/*
 * Binds each bank card entry into a recycled row: a logo loaded with Glide, a background colour
 * taken from the entry, the bank name and card number, and an indicator image. Every branch either
 * sets or resets its view, because a view the binding skipped would keep the previous card's logo,
 * colour or indicator.
 */
package com.dg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.UserBankModel;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<UserBankModel.DataBean, BaseViewHolder> {

    Context context;

    public BankCardAdapter(int layoutResId, @Nullable List<UserBankModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBankModel.DataBean item) {
        if (!TextUtils.isEmpty(item.getLogPic())) {
            // Clearing in the else branch cancels any pending Glide load on the reused view, so
            // another card's logo cannot arrive later.
            Glide.with(context).load(item.getLogPic()).into((ImageView) helper.getView(R.id.iv_logo));
        } else {
            ImageView logo = helper.getView(R.id.iv_logo);
            Glide.with(context).clear(logo);
            logo.setImageDrawable(null);
        }

        // Colour is applied only when present; otherwise the layout's colour is restored.
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string.
        if (!TextUtils.isEmpty(item.getBackColor())) {
            helper.getView(R.id.line_back).setBackgroundColor(Color.parseColor(item.getBackColor()));
        } else {
            helper.setBackgroundResource(R.id.line_back, R.color.colorPrimary1);
        }

        // Concatenating with an empty string turns a null name or card number into the literal
        // text null instead of throwing.
        helper.setText(R.id.tv_1, "" + item.getBankName());
        helper.setText(R.id.tv_2, "" + item.getBankCard());

        ImageView iv = helper.getView(R.id.iv_isgkz);
        // Only the value 1 shows the indicator. INVISIBLE keeps its space, so the row layout does
        // not shift.
        if (item.getBingTeam() == 1) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.INVISIBLE);
        }
    }
}
