/*
 * Lists clock-in summaries for non-workers, one row per person with name, clock count and avatar.
 * Tapping a row opens DakaDetailActivity for that person. The hosting DaKaHisActivity sets the
 * query dates through setQueryDate and setQueryDate1. openDetail reads them only at tap time, so a
 * tap passes the last values set, or null extras if none were set.
 */
package com.dg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.activity.DaKaHisActivity;
import com.dg.activity.DakaDetailActivity;
import com.dg.entiy.PlayClockListModel2;

import java.util.List;

public class NotWorkerClockAdapter extends BaseQuickAdapter<PlayClockListModel2.DataBean.NotWorkerListBean, BaseViewHolder> {

    String queryDate;
    String queryDate1;
    Context context;

    public NotWorkerClockAdapter(int viewResourceId, List<PlayClockListModel2.DataBean.NotWorkerListBean> list, DaKaHisActivity daKaHisActivity) {
        super(viewResourceId, list);
        this.context = daKaHisActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayClockListModel2.DataBean.NotWorkerListBean item) {
        helper.setText(R.id.tv_1, item.getUserName() + "");
        // A clock count of 2 displays as "2 次打卡记录".
        helper.setText(R.id.tv_2, item.getClockNum()+" 次打卡记录");

        // CenterCrop runs first, so the 8-pixel corner radius of RoundedCorners is applied to the
        // bitmap already cropped to the view.
        Glide.with(context).load(item.getUserPic()).apply(
                new RequestOptions().transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)})
                        .placeholder(R.drawable.ic_default_head)
        ).into((ImageView) helper.getView(R.id.iv_head));;
        //点击查看打卡详情
        helper.getView(R.id.line_rootview).setOnClickListener(v -> {
            // The listener is replaced on every bind, so a recycled row always opens the person it
            // currently shows.
            openDetail(item,v);
        });
    }

    private void openDetail(PlayClockListModel2.DataBean.NotWorkerListBean item, View v) {
        // The team id and user id of the tapped person go into the intent together with both query
        // dates.
        Intent intent = new Intent(context, DakaDetailActivity.class);
        intent.putExtra("teamId",item.getTeamId());
        intent.putExtra("userId",item.getUserId());
        intent.putExtra("queryDate",queryDate);
        intent.putExtra("queryDate1",queryDate1);
        context.startActivity(intent);
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public void setQueryDate1(String queryDate1) {
        this.queryDate1 = queryDate1;
    }

}
