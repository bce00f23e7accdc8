/*
 * Binds clock-in records for the history screen. Each row shows the user's name, the clock type
 * with check status, the play time and the user's avatar. The check flag controls whether the
 * photo view is visible and whether a tap opens FaceViewActivity with the record's photo URL. Only
 * the photo view's visibility is set here, not its image.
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
import com.dg.activity.DaKaHisActivity;
import com.dg.activity.FaceViewActivity;
import com.dg.entiy.PlayClockListModel;

import java.util.List;

/**
 * 打卡记录adapter
 */
public class PlayClockAdapter3 extends BaseQuickAdapter<PlayClockListModel.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public PlayClockAdapter3(int viewResourceId, List<PlayClockListModel.DataBean.ListBean> list, DaKaHisActivity daKaHisActivity) {
        super(viewResourceId, list);
        this.context = daKaHisActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayClockListModel.DataBean.ListBean item) {
        TextView tv_2 = (TextView) helper.getView(R.id.tv_2);
        helper.setText(R.id.tv_1, item.getUserName() + "");
        // Only flag 2 makes the photo view visible. Other flags use INVISIBLE, so the view keeps
        // its layout space.
        if (item.getCheckFlag() == 1){
            helper.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);//不显示
        }else if (item.getCheckFlag() == 2){
            helper.getView(R.id.iv_playpic).setVisibility(View.VISIBLE);//显示
        }else{
            helper.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);//不显示
        }
        // Clock types 1 and 2 have their own colours. Any other type keeps the colour left on the
        // recycled TextView.
        if (item.getClockType() == 1){
            tv_2.setTextColor(Color.parseColor("#009688"));
        }else if (item.getClockType() == 2){
            tv_2.setTextColor(Color.parseColor("#FC9153"));
        }
        tv_2.setText(item.getClockTypeText() + "(" + item.getCheckFlagText() + ")");
        helper.setText(R.id.tv_3, item.getPlayTime() + "");
        // The avatar comes from getUserPic, not the clock photo. It is loaded with no emptiness
        // check and is center-cropped before the 8-pixel corner rounding is applied.
        Glide.with(context).load(item.getUserPic()).apply(
                new RequestOptions().transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)})
                        .placeholder(R.drawable.ic_default_head)
        ).into((ImageView) helper.getView(R.id.iv_head));;
        //点击查看打卡照片
        helper.getView(R.id.line_rootview).setOnClickListener(v -> {
            // The click listener is set again on each bind, so a recycled row opens its current
            // record.
            openFaceView(item,v);
        });
    }

    private void openFaceView(PlayClockListModel.DataBean.ListBean item, View v) {
        // Taps do nothing unless the flag is 2 and getPlayPic is non-empty.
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
