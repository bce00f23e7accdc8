/*
 * Displays a contract page in a WebView and hands the contract terms it was launched with on to
 * AutographActivity for signing. initView stores the static instance and registers with
 * ActivityRegistry. initListeners reads the terms from the intent, loads the page and configures
 * the WebView, and onDestroy undoes the registration. ProgressWebChromeClient mirrors load
 * progress in progressBar, and the tv_ok click builds the signing intent from the stored fields.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class ContractpreviewActivity extends BaseActivity {


    /**
     * Set on every initView, so it refers to the most recently created instance of this screen,
     * and cleared when that instance is destroyed.
     */
    public static ContractpreviewActivity instance;
    /**
     * Bound by ContractpreviewActivity_ViewBinding and reset to null by its unbind.
     */
    @BindView(R.id.wb_view)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.title)
    TextView title;
    /**
     * Each term is read from the launch extra with the same key; a missing extra leaves null,
     * which is forwarded as is when signing.
     */
    String contractId;
    private String teamId;
    String userId;
    private String startYear;
    private String startMonth;
    private String startDay;
    private String endYear;
    private String endMonth;
    private String endDay;
    private String payCycle;
    private String payRatio;
    private String settle;
    private String payStandard;
    private String otherWeal;
    private String safeDesc;
    private String extraInfo;
    @Override
    protected void initView() {
        super.initView();
        instance=this;

        ActivityRegistry.add(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        contractId = getIntent().getStringExtra("contractId");
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        startYear = getIntent().getStringExtra("startYear");
        startMonth = getIntent().getStringExtra("startMonth");
        startDay = getIntent().getStringExtra("startDay");
        endYear = getIntent().getStringExtra("endYear");
        endMonth = getIntent().getStringExtra("endMonth");
        endDay = getIntent().getStringExtra("endDay");
        payCycle = getIntent().getStringExtra("payCycle");
        payRatio = getIntent().getStringExtra("payRatio");
        settle = getIntent().getStringExtra("settle");
        payStandard = getIntent().getStringExtra("payStandard");
        otherWeal = getIntent().getStringExtra("otherWeal");
        safeDesc = getIntent().getStringExtra("safeDesc");

        title.setText("合同");

        // The contractId extra is passed straight to loadUrl, so the launcher must put a loadable
        // URL under that key; it is not forwarded to signing.
        webView.loadUrl(contractId);
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // 是否支持 Zoom
        settings.setSupportZoom(true);
        // 是否显示缩放按钮
        settings.setBuiltInZoomControls(false);
        // LOAD_NO_CACHE fetches the page from the network on each load instead of from a stored
        // copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // The zoom call after this one sets built-in zoom controls to true, overriding the false
        // set above, since the last call wins.
        webView.setWebChromeClient(new ProgressWebChromeClient());
        // 是否显示缩放按钮
        settings.setBuiltInZoomControls(true);

    }

    @OnClick({R.id.back_icon, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_ok:
                //签字
                Intent intent = new Intent(this, AutographActivity.class);
                // All terms except contractId go out under the same keys they arrived with; finish
                // is not called, so returning from signing shows this preview again.
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId", userId);
                intent.putExtra("startYear", startYear);
                intent.putExtra("startMonth", startMonth);
                intent.putExtra("startDay", startDay);
                intent.putExtra("endYear", endYear);
                intent.putExtra("endMonth", endMonth);
                intent.putExtra("endDay", endDay);
                intent.putExtra("payCycle", payCycle);
                intent.putExtra("payRatio", payRatio);
                intent.putExtra("settle", settle);
                intent.putExtra("payStandard", payStandard);
                intent.putExtra("otherWeal", otherWeal);
                intent.putExtra("safeDesc", safeDesc);
                startActivity(intent);

        }
    }

    /**
     * At 100 the bar is hidden; any other value shows the bar again if it was GONE and sets that
     * value, so progress 40 then 100 shows 40, then hides the bar. The null check covers calls
     * after unbind has cleared progressBar.
     */
    private class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ActivityRegistry.add in initView.
        ActivityRegistry.remove(this);
        // Clears instance only if it still refers to this screen, so when an older screen is
        // destroyed after a newer one was created, the newer reference survives.
        if (instance == this) {
            instance = null;
        }
    }
    @Override
    public int getLayoutId() {

        return R.layout.activity_contractpriview;
    }
}
