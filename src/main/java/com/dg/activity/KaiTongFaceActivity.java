package com.dg.activity;

import com.dg.R;
import com.dg.base.BaseActivity;

/**
 * "Enable face attendance" page, opened from AttendanceCardActivity when the site's geofence
 * attendance is not enabled or outside its validity window: it tells the leader to have it
 * enabled; both buttons go back.
 */
public class KaiTongFaceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaitongface;
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        findViewById(R.id.tv_know).setOnClickListener(v -> finish());
    }
}
