/*
 * Binds a person's paged clock-in records. Each row shows the clock type and check status text,
 * the play time and the clock photo. The check flag decides both whether the photo is visible and
 * whether a tap opens FaceViewActivity, so only records with flag 2 show a photo and can be
 * opened. The clock type picks the text colour.
 */
package com.dg.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.activity.FaceViewActivity;
import com.dg.entiy.PageClockModel;

import java.util.List;

public class PageClockAdapter extends BaseQuickAdapter<PageClockModel.DataBean.RecordsBean, BaseViewHolder> {

    Context context;

    public PageClockAdapter(int viewResourceId, List<PageClockModel.DataBean.RecordsBean> list, Context context) {
        super(viewResourceId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PageClockModel.DataBean.RecordsBean item) {
        TextView tv_2 = (TextView) helper.getView(R.id.tv_2);
        // Flag 1 and unknown flags use INVISIBLE rather than GONE, so the photo slot keeps its
        // space in the row.
        if (item.getCheckFlag() == 1){
            helper.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);//不显示
        }else if (item.getCheckFlag() == 2){
            helper.getView(R.id.iv_playpic).setVisibility(View.VISIBLE);//显示
        }else{
            helper.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);//不显示
        }
        // Types 1 and 2 get their own colours. Other types keep the colour the recycled TextView
        // already had.
        if (item.getClockType() == 1){
            tv_2.setTextColor(Color.parseColor("#009688"));
        }else if (item.getClockType() == 2){
            tv_2.setTextColor(Color.parseColor("#FC9153"));
        }
        // A type text "A" with a check text "B" displays as "A(B)".
        tv_2.setText(item.getClockTypeText() + "(" + item.getCheckFlagText() + ")");
        helper.setText(R.id.tv_3, item.getPlayTime() + "");
        if (!TextUtils.isEmpty(item.getPlayPic())){
            Glide.with(context).load(item.getPlayPic()).apply(
                    new RequestOptions().transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)})
                            .placeholder(R.drawable.ic_default_head)
            ).into((ImageView) helper.getView(R.id.iv_playpic));
        } else {
            // Clearing stops a pending load for the previous record on this recycled view before
            // the default head is set.
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_playpic));
            helper.setImageResource(R.id.iv_playpic, R.drawable.ic_default_head);
        }

        //点击查看打卡照片
        helper.getView(R.id.line_rootview).setOnClickListener(v -> {
            // The listener is reset on every bind, so it always refers to the record the row
            // currently shows.
            openFaceView(item,v);
        });
    }

    private void openFaceView(PageClockModel.DataBean.RecordsBean item, View v) {
        // A tap does nothing unless the flag is 2 and a photo URL exists. When both hold, the URL
        // is passed under the "playpic" extra.
        if (item.getCheckFlag() != 2 ){
            return;
        }
        if (!TextUtils.isEmpty(item.getPlayPic())){
            Intent intent = new Intent(context, FaceViewActivity.class);
            intent.putExtra("playpic",item.getPlayPic());
            context.startActivity(intent);
        }

    }
}
