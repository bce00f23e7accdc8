/*
 * Shows one image per row, loaded with Glide into a holder-cached image view, from items that are
 * image address strings.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dg.R;

public class TrainDetailAdapter extends BaseListAdapter {

    private Context context;


    public TrainDetailAdapter(Context context) {

        this.context = context;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items must be strings; any other type set through BaseListAdapter fails this cast.
        String noRecordItem = (String) getItem(position);
        TrainDetailHolder trainDetailHolder = null;
        // A row is inflated once, when new; a reused row takes its holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_traindetail, null);
            trainDetailHolder = new TrainDetailHolder();
            trainDetailHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(trainDetailHolder);
        } else {
            trainDetailHolder = (TrainDetailHolder) convertView.getTag();
        }



        // The default image shows while the image loads and also if the load fails.
        Glide.with(context)
                .load(noRecordItem)
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.ic_defult).placeholder(R.drawable.ic_defult))
                .into(trainDetailHolder.avatarView);

        return convertView;
    }

    class TrainDetailHolder {
        ImageView avatarView;
    }
}
