/*
 * Displays one proof image in a zoomable PhotoView, loaded by Glide from the "proofPic" Intent
 * extra in initView. The title is set to "凭证", and the back icon finishes the activity.
 */
package com.dg.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.luck.picture.lib.photoview.PhotoView;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    PhotoView photo_view;

    @BindView(R.id.title)
    TextView title;

    String proofPic;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("凭证");

    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The extra goes straight to Glide, so it can be any string source Glide loads, such as a
        // URL or file path.
        proofPic = getIntent().getStringExtra("proofPic");
        // A missing or empty extra leaves the view blank, and Glide is never called.
        if (!TextUtils.isEmpty(proofPic)) {
            Glide.with(this).load(proofPic).into(photo_view);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photoview;
    }
}
