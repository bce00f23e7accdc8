/*
 * Card screen where the row opens the phone dialer with a fixed number and the back icon closes
 * the screen; the title is set in initListeners.
 */
package com.dg.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class FindWorkCardActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @OnClick({R.id.back_icon, R.id.line_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                dialPhone("13000000000");
                break;
        }
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("找活名片");
    }

    public void dialPhone(String phoneNumber) {
        // ACTION_DIAL only fills in the dialer with the tel: URI and the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findwork_card;
    }
}
