/*
 * Binds clock-in entries to rows through BaseQuickAdapter. Each row shows the name, a status line
 * colored by clock type, the time and a rounded avatar. An icon is shown only for check flag 2.
 * Tapping the row opens FaceViewActivity with the entry's picture address, but only when one
 * exists.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.activity.FaceViewActivity;
import com.dg.entiy.PlayClockListModel;

import java.util.List;

public class PlayClockAdapter2 extends BaseQuickAdapter<PlayClockListModel.DataBean.ListBean,BaseViewHolder> {
    Context context;

    public PlayClockAdapter2(int layoutResId, @androidx.annotation.Nullable List<PlayClockListModel.DataBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PlayClockListModel.DataBean.ListBean model) {
        TextView tv_2 = viewHolder.getView(R.id.tv_2);
        viewHolder.setText(R.id.tv_1,""+model.getUserName());
        // Flag 1, and any value other than 2, leaves the icon INVISIBLE, so it still keeps its
        // space in the layout.
        if(model.getCheckFlag() == 1){
            viewHolder.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);
        }else if(model.getCheckFlag() == 2){
            viewHolder.getView(R.id.iv_playpic).setVisibility(View.VISIBLE);
        }else{
            viewHolder.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);
        }
        // Type 1 gets a green tone and type 2 an orange one. Any other type leaves the text color
        // unchanged.
        if(model.getClockType() == 1){
            tv_2.setTextColor(Color.parseColor("#009688"));
        }else if(model.getClockType() == 2){
            tv_2.setTextColor(Color.parseColor("#FC9153"));
        }
        // With type text "A" and flag text "B", the line reads "A(B)".
        tv_2.setText(""+model.getClockTypeText()+"("+model.getCheckFlagText()+")");
        viewHolder.setText(R.id.tv_3,""+model.getPlayTime());
        Glide.with(context)
                .load(model.getUserPic())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)})
                        .placeholder(R.drawable.ic_default_head))
                .into(((ImageView)viewHolder.getView(R.id.iv_head)));

        // The listener is set again on each bind, so a recycled row opens the picture of the entry
        // it shows now.
        viewHolder.getView(R.id.line_rootview).setOnClickListener(v -> openFaceView(model,v));
    }


    private void openFaceView(PlayClockListModel.DataBean.ListBean model,View view){
        // Without a picture address, the tap does nothing.
        if(!TextUtils.isEmpty(model.getPlayPic())){
            Intent intent = new Intent(context, FaceViewActivity.class);
            intent.putExtra("playpic",model.getPlayPic());
            context.startActivity(intent);
        }
    }

}
