/*
 * Scans a QR code with the camera and turns its text into a launch of the site screen. initView
 * connects the scanner's callbacks to this activity and reads teamId from the launching intent.
 * The camera runs between onStart and onStop, and onDestroy releases the scanner view. On a
 * successful scan the text is parsed as JSON into a CaptureModel. If that works, AboutSiteActivity
 * opens with teamId, siteId and laborCompanyId; if not, the raw text is shown in a toast; either
 * way this screen closes.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity1;
import com.dg.entiy.CaptureModel;
import com.google.gson.JsonSyntaxException;

public class CaptureActivity extends BaseActivity1 implements QRCodeView.Delegate {
    private static final String TAG = "CaptureActivity";

    private ZXingView zxingView;

    LinearLayout backIcon;
    TextView titleView;
    String teamId;

    @Override
    protected void initView() {
        super.initView();
        zxingView = (ZXingView) findViewById(R.id.zxingview);
        backIcon = (LinearLayout) findViewById(R.id.back_icon);
        // Registering this activity as delegate is what routes decoded text to onScanQRCodeSuccess
        // and camera errors to the empty callbacks below.
        zxingView.setDelegate(this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getResources().getString(R.string.scan));
        backIcon.setOnClickListener(v -> onBackClick(v));
        // teamId is not used here, only passed on to the next screen, and is null when the caller
        // supplied no such extra.
        teamId = getIntent().getStringExtra("teamId");
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting the camera here and stopping it in onStop keeps the camera held only while the
        // screen is visible.
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The model stays null when parsing throws, so both failure cases reach the single
        // fallback branch below.
        CaptureModel captureModel = null;
        try {
            captureModel = GsonUtils.getGson().fromJson(result, CaptureModel.class);
        } catch (JsonSyntaxException e) {
            // Text that is not JSON leaves no model.
        }
        if (captureModel == null) {
            // For a scanned text such as "hello", the toast shows the scan_result string followed
            // directly by "hello".
            ToastUtils.showShort(getResources().getString(R.string.scan_result) + result);
            finish();
            return;
        }
        Intent intent = new Intent(this, AboutSiteActivity.class);
        intent.putExtra("teamId", teamId);
        // Concatenating with "" turns each id into a String extra; a null id arrives as the text
        // "null".
        intent.putExtra("siteId", "" + captureModel.getParams().getSiteId());
        intent.putExtra("laborCompanyId", "" + captureModel.getParams().getLaborCompanyId());
        startActivity(intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_captureactivity;
    }
}
