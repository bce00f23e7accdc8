/*
 * Handles certificate screens. It uploads a certificate with its fields and image files, loads a
 * type list and two dictionary lists, and fetches one existing certificate. Each method shows
 * loading, calls an authorized HttpUtils endpoint and hides loading in the callback. It then
 * either hands a Gson-parsed model to the view or passes the error text to view.showMessage.
 * ModelCallback serves the upload and the type list; BaseJsonCallback serves the dictionaries and
 * the single certificate. The constructor registers this object with the view through onResult.
 */
package com.dg.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dg.base.BaseJsonCallback;
import com.dg.base.ModelCallback;
import com.dg.contract.CertificateContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.EditCertificateModel;
import com.dg.entiy.KillModel;
import com.dg.entiy.TypeModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificatePresenter implements CertificateContract.CertificateView {

    private CertificateContract.CertificatePresenter view;

    public CertificatePresenter(CertificateContract.CertificatePresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void submitCertificate(String siteId, String code, String first, String end, String certName, String whereCity, String isDate, String number, String type, String userType, List<File> files) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        Map<String, File> filesMap = new HashMap<>();
        // Argument names and keys differ: siteId is sent as userId, code as childId, isDate as
        // paperState and type as paperLeve.
        params.put("userId", siteId);
        params.put("childId", code);
        params.put("firstDate", first);
        params.put("endDate", end);
        params.put("paperName", certName);
        params.put("licenceOrg", whereCity);
        params.put("paperState", isDate);
        params.put("paperNumber", number);
        params.put("paperLeve", type);
        // userType is sent under the key id, and only when it is non-null and non-empty; otherwise
        // the request has no id field.
        if (!TextUtils.isEmpty(userType))
            params.put("id", userType);
        // Files are keyed by file name; a repeated name gets the list index as a prefix so every
        // file is kept. A null list throws here before any request is made.
        for (int i = 0; i < files.size(); i++) {
            // Example: files named a.jpg, a.jpg and b.jpg at indexes 0, 1 and 2 give the keys
            // a.jpg, 1_a.jpg and b.jpg. Another a.jpg at index 3 would become 3_a.jpg.
            String key = filesMap.containsKey(files.get(i).getName()) ? i + "_" + files.get(i).getName() : files.get(i).getName();
            filesMap.put(key, files.get(i));
        }
        Log.e("parems", params + "");
        // The whole map is posted under the form field name files, along with the text params.
        HttpUtils.postFileList("api/userPaper/addPaper/v1", "files", filesMap, params, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                BaseModel model = gson.fromJson(result.toString(), BaseModel.class);
                view.onBaseLoaded(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showMessage(message);
            }
        });
    }

    @Override
    public void loadCertificate() {
        view.showLoading();
        // No query parameters are sent; null is passed in place of a map.
        HttpUtils.getAuthorized("api/type/open/getType/v1", null, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                TypeModel model = gson.fromJson(result.toString(), TypeModel.class);
                view.onTypeLoaded(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showMessage(message);
            }
        });

    }

    @Override
    public void reloadCertificate() {
        view.showLoading();
        HttpUtils.getAuthorized("api/dictionary/open/getPersonneKill", null, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object data, Gson gson) {
                view.hideLoading();
                // A TypeToken carries the generic List<KillModel> type to Gson, which a plain
                // class literal cannot express because of type erasure.
                List<KillModel> list = gson.fromJson(data.toString(), new TypeToken<List<KillModel>>() {
                }.getType());
                view.onKillListLoaded(list);
            }

            @Override
            public void FailResponse(String msg) {
                view.hideLoading();
                view.showMessage(msg);
            }

        });
    }

    /**
     * Despite its name, this method shows the indicator and fetches the qualification certificate
     * status dictionary. Its result reaches onKillListSaved in the same KillModel list shape that
     * reloadCertificate uses.
     */
    @Override
    public void hideLoading() {
        view.showLoading();
        HttpUtils.getAuthorized("api/dictionary/open/getQualifCertifStatus", null, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object data, Gson gson) {
                view.hideLoading();
                List<KillModel> list = gson.fromJson(data.toString(), new TypeToken<List<KillModel>>() {
                }.getType());
                view.onKillListSaved(list);
            }

            @Override
            public void FailResponse(String msg) {
                view.hideLoading();
                view.showMessage(msg);
            }

        });
    }

    /**
     * Despite its name, this method takes a paper id, fetches that one certificate and delivers it
     * to onCertificateEdited.
     */
    @Override
    public void showMessage(String paperId) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("paperId", paperId);
        HttpUtils.getAuthorized("api/userPaper/getUserPaper/v1", params, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object data, Gson gson) {
                view.hideLoading();

                // Here data is parsed as one EditCertificateModel object, not as a list.
                EditCertificateModel model = gson.fromJson(data.toString(), EditCertificateModel.class);

                view.onCertificateEdited(model);
            }

            @Override
            public void FailResponse(String msg) {
                view.hideLoading();
                view.showMessage(msg);
            }
        });
    }
}
