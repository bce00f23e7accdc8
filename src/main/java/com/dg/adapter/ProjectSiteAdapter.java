/*
 * Lists teams from TeamModel with the team name and its site. A tap on the tv_3 view is reported
 * to an optional OnSiteClickListener together with that row's item.
 */
package com.dg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dg.R;
import com.dg.entiy.TeamModel;

import java.util.List;

public class ProjectSiteAdapter extends BaseQuickAdapter<TeamModel.DataBean, BaseViewHolder> {

    private OnSiteClickListener listener = null;

    public ProjectSiteAdapter(int layoutResId, @Nullable List<TeamModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamModel.DataBean item) {

        TextView wtv = helper.getView(R.id.tv_3);

        // Without a site name, the row shows the fixed not-linked text in tv_2 and reveals tv_3.
        // With a site name, tv_3 is hidden.
        String wshez = "暂未关联项目";
        if (!TextUtils.isEmpty(item.getSiteName())) {
            wshez = item.getSiteName();
            wtv.setVisibility(View.GONE);
        } else {
            wtv.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_1, item.getBzName() + "");
        helper.setText(R.id.tv_2, wshez);

        // The handler is rebound on every bind, so a recycled row reports its current item. If no
        // listener is set, taps do nothing.
        wtv.setOnClickListener(view -> onItemClick(item, view));
    }

    private void onItemClick(TeamModel.DataBean item, View v) {
        if (listener != null) {
            listener.onSiteClick(item);
        }
    }

    public void setListener(OnSiteClickListener listener) {
        this.listener = listener;
    }

    public interface OnSiteClickListener {
        void onSiteClick(TeamModel.DataBean item);
    }
}
