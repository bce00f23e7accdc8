/*
 * Shows the contract image from the "proofPic" extra in a WebView and offers a button that either
 * lists the existing supplementary agreements or opens the screen to upload one. initView
 * registers the activity and creates SupplementContractPresenter2, and the presenter field is
 * filled only when onResult hands a presenter back. initListeners then reads the extras, asks that
 * presenter to load agreements for the contract and sets up the WebView. showAgree records whether
 * any agreement exists, and that flag picks the screen the button opens.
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

public class ContractConfirmActivity extends BaseActivity implements Agree.AgreeView {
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
     * Stays false until showAgree reports at least one entry, so a tap before the load answers
     * opens the upload screen.
     */
    boolean hasSupplement = false;
    /**
     * Static handle to the live screen: set in initView and cleared in onDestroy only if it still
     * points to this object, so an older instance being destroyed does not erase a newer one.
     */
    public static ContractConfirmActivity instance;
    AugreeModel agreeModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contractconfirm;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        ActivityRegistry.add(this);
        // The constructed presenter is not kept here; the presenter field is set only through
        // onResult, which must happen before initListeners uses it.
        new SupplementContractPresenter2(this);
    }

    @OnClick({R.id.tv_xy, R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xy:
                // With agreements, the list screen gets both the contract id and the loaded model
                // as "item"; without any, the upload screen needs only the contract id.
                if (hasSupplement) {
                    Intent intent = new Intent(this, SupAgreListActivity.class);
                    intent.putExtra("contractId", contractId);
                    intent.putExtra("item", agreeModel);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SupAgreementEleActivity.class);
                    intent.putExtra("contractId", contractId);
                    startActivity(intent);
                }
                break;
            case R.id.back_icon:
                // Closes the screen through ActivityRegistry, which also tracks this activity from
                // initView until onDestroy.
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
        // Dereferences presenter, so onResult must have supplied one by now; a null contractId
        // extra is passed through as is.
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
        // Turned off here and turned on again after the chrome client is set, so the zoom controls
        // end up enabled.
        webSettings.setBuiltInZoomControls(false);
        // LOAD_NO_CACHE makes the WebView load from the network instead of its cache, so a
        // replaced contract image is not shown stale.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new ProgressChromeClient());
        webSettings.setBuiltInZoomControls(true);

    }

    /**
     * Drives the progress bar from the page load: at 100 it hides the bar, and below that it shows
     * the bar if hidden and sets the value, e.g. 40 shows it at 40.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The binding's unbind sets progressBar to null, and a progress callback can still
            // arrive after that.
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
        // Counts as having agreements only for a non-null model whose data list is non-null and
        // non-empty; a model with an empty list, or a null model, falls to the upload branch.
        if (agreeModel != null && agreeModel.getData() != null && agreeModel.getData().size() > 0) {
            hasSupplement = true;
            tv_xy.setText("查看补充协议");
        } else {
            tv_xy.setText("上传补充协议");
            hasSupplement = false;
        }
        // Kept even when null, since the list screen receives it as the "item" extra.
        this.agreeModel = agreeModel;
    }

    @Override
    public void onResult(Agree.AgreePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Errors are ignored, so hasSupplement keeps its earlier value and a tap opens the upload
     * screen unless an earlier load found agreements.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in initView so the registry does not keep a destroyed activity.
        ActivityRegistry.remove(this);
        if (instance == this) {
            instance = null;
        }
    }
}
