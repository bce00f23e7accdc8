/*
 * Renders contact rows from a list of user entries, and a tap on a row's call area opens the phone
 * dialer. getView reuses a holder cached in each recycled view and loads a round avatar with
 * Glide. It also builds a work-type line that includes the name of every pay way. Before dialing,
 * dial posts a form request with the row's team and user ids, and the request's outcome is
 * ignored. Rows whose index letter is "#" hide their divider and call icon.
 */
package com.dg.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.ModelCallback;
import com.dg.entiy.BaseModel;
import com.dg.entiy.CategoryModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ContactAdapter extends BaseListAdapter {

    private Context context;

    public ContactAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items must be this entry type; any other type set through BaseListAdapter fails this
        // cast.
        CategoryModel.DataBean.UserListBean.ListBean recordItem = (CategoryModel.DataBean.UserListBean.ListBean) getItem(position);
        ContactHolder holder = null;
        // A new row is inflated only when no recycled view is offered, and the holder stored in
        // its tag saves repeated findViewById lookups on reuse.
        if (convertView == null) {
            holder = new ContactHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_tongxun, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.descView = (TextView) convertView
                    .findViewById(R.id.tv_desc);
            holder.dividerView = convertView.findViewById(
                    R.id.tv_line);
            holder.callLine = convertView.findViewById(R.id.line_call);
            holder.workTypeView = convertView.findViewById(R.id.tv_worktype);
            holder.callIcon = convertView.findViewById(R.id.iv_call);
            convertView.setTag(holder);
        } else {
            holder = (ContactHolder) convertView.getTag();
        }

        // The loaded avatar is cropped to a circle. The default head shows while the image loads
        // and also if the load fails.
        Glide.with(context)
                .load(recordItem.getUserPic())
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        .placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head))
                .into((holder.avatarView));

        holder.descView.setText(String.format("%s", recordItem.getUserName()));

        String payways = "";

        if(recordItem.getPayWays()!=null) {
            for (int i = 0; i < recordItem.getPayWays().size(); i++) {
                CategoryModel.DataBean.UserListBean.ListBean.PayWaysBean payWaysBean = recordItem.getPayWays().get(i);
                // Each name is placed in front of the text so far, so pay ways A then B give "B  A
                // ": reverse order, with a trailing double space.
                payways = payWaysBean.getPayWayName() + "  " + payways;
            }
        }

        holder.workTypeView.setText(recordItem.getWorkTypeName()+" "+payways);


        // The listener is set on every bind, so a recycled row dials the entry it shows now, not
        // the one it was created for.
        holder.callLine.setOnClickListener(v -> {
            dial(recordItem,v);
        });

        if("#".equals(recordItem.getPy())){
            holder.dividerView.setVisibility(View.GONE);
            holder.callIcon.setVisibility(View.GONE);
        }else {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.callIcon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    private void dial(CategoryModel.DataBean.UserListBean.ListBean recordItem,View v){
        // For a null or empty phone number no request is sent and no dialer opens; a short toast
        // is shown instead.
        if(!TextUtils.isEmpty(recordItem.getUserPhone())) {
            callUp(recordItem.getTeamId(),recordItem.getUserId());
            // ACTION_DIAL only fills in the number in the dialer, and the user still has to place
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" +recordItem.getUserPhone());
            intent.setData(data);
            context.startActivity(intent);
        }else{
            com.blankj.utilcode.util.ToastUtils.showShort("手机号不存在!");
        }
    }

    //api/teamUser/callUp/v1
    public void callUp(String teamUserId,String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamUserId);//班组id
        params.put("userId", userId);//用户id
        HttpUtils.postFormAuthorized("api/teamUser/callUp/v1", params, new ModelCallback() {
            @Override
            public void handleSuccess(Object next, Gson gson, BaseModel baseModel) {

            }

            @Override
            public void handleFailure(String error) {

            }
        });
    }



    public class  ContactHolder{
        private ImageView avatarView;
        private TextView descView;
        private View dividerView;
        private TextView workTypeView;
        private LinearLayout callLine;
        private ImageView callIcon;
    }

}
