/*
 * Downloads a contract PDF and shows it in a PDFView. The file's address comes from the "proofPic"
 * Intent extra. A loading indicator is shown before the download starts and hidden in both the
 * success and the failure callbacks. On success the downloaded File goes to showPdf, which opens
 * it at the first page with swipe and double tap enabled.
 */
package com.dg.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.utils.HttpUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class ContractpdfLookActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    String pdfPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdfview;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("合同");
        pdfPath = getIntent().getStringExtra("proofPic");
        // With no address nothing is downloaded and no loading indicator appears, leaving the
        // title and an empty viewer.
        if (TextUtils.isEmpty(pdfPath)) {
            return;
        }
        showLoading();
        // The name and folder are fixed, so each download is saved under external storage as
        // temp/qcl.pdf, replacing the previous file.
        String cacheDir = "qcl.pdf";
        String targetFileStr = Environment.getExternalStorageDirectory() + "/temp";

        // FileCallBack takes the target folder first and then the file name, and delivers the
        // saved File to onResponse.
        HttpUtils.download(pdfPath, new FileCallBack(targetFileStr, cacheDir) {

            @Override
            public void onResponse(Object response, int id) {
                showPdf((File) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure the loading indicator is hidden, a message is shown and the PDF view
                // stays empty.
                hideLoading();
                Log.e("e", "contract download failed", e);
                Toast.makeText(ContractpdfLookActivity.this, "合同加载失败", Toast.LENGTH_SHORT).show();
            }

            // Hides the loading indicator before loading, then renders from page 0 with two units
            // of spacing between pages.
            public void showPdf(File response, int id) {
                hideLoading();
                Log.e("success", response.toString());
                pdfView.fromFile(response).defaultPage(0).enableAnnotationRendering(true).spacing(2).enableSwipe(true).enableDoubletap(true).load();
            }

        });

    }

    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }
}
