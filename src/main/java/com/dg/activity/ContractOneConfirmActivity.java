/*
 * Does the same job as the other confirm screen for the layout activity_contractoneconfirm. It
 * shows the contract image from the "proofPic" extra in a WebView, and its button lists existing
 * supplementary agreements or opens the upload screen. The presenter field is filled only through
 * onResult, after initView creates SupplementContractPresenter2. initListeners reads the extras,
 * asks that presenter to load agreements and configures the WebView, and showAgree then sets the
 * flag that picks where a tap goes.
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
import com.dg.contract.Agree;
import com.dg.presenter.SupplementContractPresenter2;
import com.dg.entiy.AugreeModel;

public class ContractOneConfirmActivity extends BaseActivity implements Agree.AgreeView {
    @BindView(R.id.wb_view)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    private String proofPic;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    String contractId;
    Agree.AgreePresenter presenter;
    /**
     * False until showAgree sees at least one entry, so early taps open the upload screen.
     */
    boolean hasSupplement = false;
    AugreeModel agreeModel;
    /**
     * Set in initView and cleared in onDestroy only while it still refers to this object, so a
     * newer screen's reference survives an older one's teardown.
     */
    public static ContractOneConfirmActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contractoneconfirm;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        ActivityRegistry.add(this);
        // The new presenter is not stored here; onResult must supply it before initListeners calls
        // loadAgree.
        new SupplementContractPresenter2(this);
    }

    @OnClick({R.id.tv_xy, R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xy:
                if (hasSupplement) {
                    // The loaded model goes as "item", with the contract for adding more.
                    Intent intent = new Intent(this, SupAgreListActivity.class);
                    intent.putExtra("item", agreeModel);
                    intent.putExtra("contractId", contractId);
                    startActivity(intent);
                } else {
                    // Without agreements, only the contract id is needed to start an upload.
                    Intent intent = new Intent(this, SupAgreementEleActivity.class);
                    intent.putExtra("contractId", contractId);
                    startActivity(intent);
                }
                break;
            case R.id.back_icon:
                // Closes through ActivityRegistry, which holds this activity from initView until
                // onDestroy.
                ActivityRegistry.finishCurrent();
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        proofPic = getIntent().getStringExtra("proofPic");
        title.setText(getResources().getString(R.string.contract));
        contractId = getIntent().getStringExtra("contractId");
        // Dereferences presenter, so onResult has to have run by this point.
        presenter.loadAgree(contractId);

        webView.loadUrl(proofPic);//加载图片
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);//设置可以支持缩放
        // Turned on again at the end, so zoom controls end up enabled.
        webSettings.setBuiltInZoomControls(false);
        // Skips the WebView cache, so each load fetches the image fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new ProgressChromeClient());
        webSettings.setBuiltInZoomControls(true);

    }

    /**
     * Hides the bar at progress 100; for any lower value, e.g. 65, it shows the bar if it was gone
     * and sets it to 65.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // unbind nulls progressBar, and a callback can still come after that.
            if (progressBar != null) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        }
    }


    @Override
    public void showAgree(AugreeModel agreeModel) {
        // A null model, null data or an empty list all fall to the upload text; only a list with
        // one or more entries counts.
        if (agreeModel != null && agreeModel.getData() != null && agreeModel.getData().size() > 0) {
            hasSupplement = true;
            tv_xy.setText("查看补充协议");
        } else {
            tv_xy.setText("上传补充协议");
            hasSupplement = false;
        }
        // Stored even when null, because the list screen takes it as "item".
        this.agreeModel = agreeModel;
    }

    @Override
    public void onResult(Agree.AgreePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Errors are ignored; hasSupplement keeps whatever value it had before.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registry add done in initView.
        ActivityRegistry.remove(this);
        if (instance == this) {
            instance = null;
        }
    }
}
