/*
 * Shows one clock-in face photo in a zoomable photo view. The image address comes from the launch
 * intent's playpic extra and is loaded by Glide, and the back icon finishes the screen.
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

public class FaceViewActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.photo_view)
    PhotoView photo_view;

    String photoUrl;
    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("打卡人脸");
    }


    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salaryover;
    }

    @Override
    protected void initView() {
        super.initView();
        photoUrl=getIntent().getStringExtra("playpic");
        // An absent or empty address leaves the photo view blank instead of starting a load.
        if (!TextUtils.isEmpty(photoUrl)){
            Glide.with(FaceViewActivity.this).load(photoUrl).into(photo_view);
        }
    }
}
