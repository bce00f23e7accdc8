/*
 * Lists clock-in records: each row shows the user name, a clock type and check result line, the
 * punch time and a rounded avatar, and tapping the row opens FaceViewActivity with the punch
 * photo. The LookAttendActivity passed in is kept as the context used both for Glide and for
 * starting that activity.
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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.activity.FaceViewActivity;
import com.dg.activity.LookAttendActivity;
import com.dg.entiy.PlayClockListModel;

import java.util.List;

public class PlayClockAdapter extends BaseQuickAdapter<PlayClockListModel.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public PlayClockAdapter(int layoutResId, @androidx.annotation.Nullable List<PlayClockListModel.DataBean.ListBean> data, LookAttendActivity context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlayClockListModel.DataBean.ListBean item) {

        TextView tv_2 = helper.getView(R.id.tv_2);
        helper.setText(R.id.tv_1, "" + item.getUserName());
        // Only check flag 2 shows the punch photo icon; flag 1 and every other value hide it while
        // keeping its space.
        if (item.getCheckFlag() == 1) {
            helper.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);
        } else if (item.getCheckFlag() == 2) {
            helper.getView(R.id.iv_playpic).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);
        }

        // Clock types 1 and 2 each set their own text color.
        if (item.getClockType() == 1) {
            tv_2.setTextColor(Color.parseColor("#009688"));
        } else if (item.getClockType() == 2) {
            tv_2.setTextColor(Color.parseColor("#FC9153"));
        }


        // The line is the clock type text with the check flag text in brackets; type text X and
        // flag text Y give "X(Y)".
        tv_2.setText(item.getClockTypeText() + "(" + item.getCheckFlagText() + ")");


        helper.setText(R.id.tv_3, "" + item.getPlayTime());

        // CenterCrop runs before RoundedCorners with radius 8 pixels, and the default head shows
        // while the image loads.
        Glide.with(context).load(item.getUserPic()).apply(new RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)}).placeholder(R.drawable.ic_default_head)).into((ImageView) helper.getView(R.id.iv_head));

        helper.getView(R.id.line_rootview).setOnClickListener(v -> {
            openFace(item, v);

        });
    }

    private void openFace(PlayClockListModel.DataBean.ListBean item, View v) {

        // The photo screen opens only when the record has a punch picture, which travels under the
        // extra key playpic.
        if (!TextUtils.isEmpty(item.getPlayPic())) {
            Intent intent = new Intent(context, FaceViewActivity.class);
            intent.putExtra("playpic", item.getPlayPic());
            context.startActivity(intent);

        }
    }
}
