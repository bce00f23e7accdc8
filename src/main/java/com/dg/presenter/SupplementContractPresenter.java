/*
 * Creates or edits a supplementary contract. The text fields always go to addSupplementContract:
 * as a plain authorized form when no files are attached, and as a multipart upload under the
 * "files" field otherwise. Both branches show loading once up front and hide it in either
 * callback. They hand the view the BaseModel the callback already parsed.
 */
package com.dg.presenter;

import android.text.TextUtils;

import com.dg.base.ModelCallback;
import com.dg.contract.FileUpload;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplementContractPresenter implements FileUpload.FileUploadPresenter {
    private FileUpload.FileUploadView view;

    public SupplementContractPresenter(FileUpload.FileUploadView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void uploadFiles(String teamId, String keyword, String number, String url, List<File> files,String supplementId) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("contractId", teamId);
        params.put("version", keyword);
        // titleName and content are optional and are left out when empty or null.
        if(!TextUtils.isEmpty(number)){
            params.put("titleName", number);
        }
        if(!TextUtils.isEmpty(url)){
            params.put("content", url);
        }
        //增补协议型
        if(!TextUtils.isEmpty(supplementId)){
            params.put("id", supplementId);
        }
        // An empty list takes the plain form path, so no multipart body is built; size() is never
        // negative, so this test equals isEmpty().
        if (files.size() <= 0) {
            HttpUtils.postFormAuthorized("api/supplementContract/addSupplementContract/v1", params, new ModelCallback() {
                @Override
                public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                    view.hideLoading();
                    // The baseModel passed to the callback is shown directly; object is not parsed
                    // again.
                    view.showResult(baseModel);
                }

                @Override
                public void handleFailure(String message) {
                    view.hideLoading();
                    view.showError(message);
                }


            });
        } else {
            // Files are keyed by name; a repeated name gets the list index as a prefix, so for
            // example a/x.pdf and b/x.pdf upload as x.pdf and 1_x.pdf.
            Map<String, File> mMap = new HashMap<>();
            for (int i = 0; i < files.size(); i++) {
                String key = mMap.containsKey(files.get(i).getName()) ? i + "_" + files.get(i).getName() : files.get(i).getName();
                mMap.put(key, files.get(i));
            }
            HttpUtils.postFileList("api/supplementContract/addSupplementContract/v1", "files", mMap, params, new ModelCallback() {
                @Override
                public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                    view.hideLoading();
                    view.showResult(baseModel);
                }

                @Override
                public void handleFailure(String message) {
                    view.hideLoading();
                    view.showError(message);
                }


            });
        }

    }
}
