/*
 * Lets a ComPlainView fetch the list of complaint reasons and file a complaint with optional
 * pictures. The reasons come from an authorized GET with no query values and are parsed as a JSON
 * array of ComPlainModel items. Filing builds a form of user, reason, team and an optional remark.
 * That form is posted as a multi-file upload when files holds at least one entry, and as a plain
 * form otherwise. Either way, the view gets the baseModel handed to the callback.
 */
package com.dg.presenter;

import android.text.TextUtils;

import com.dg.base.BaseJsonCallback;
import com.dg.base.ModelCallback;
import com.dg.contract.ComPlain.ComPlainPresenter;
import com.dg.contract.ComPlain.ComPlainView;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ComPlainModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplainPresenter implements ComPlainPresenter {

    private ComPlainView view;

    public ComplainPresenter(ComPlainView view) {
        this.view = view;

        view.onResult(this);
    }

    @Override
    public void loadComPlainForm() {
        view.showLoading();

        // This request uses BaseJsonCallback rather than ModelCallback and passes null for the
        // query map, since the reason list takes no parameters.
        HttpUtils.getAuthorized("api/teamComplain/open/getTeamComplainReason/v1", null, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object o, Gson gson) {
                view.hideLoading();

                // A TypeToken is needed because a generic List type cannot be passed to gson as a
                // plain class.
                List<ComPlainModel> comPlains = gson.fromJson(o.toString(), new TypeToken<List<ComPlainModel>>() {
                }.getType());
                view.showComPlainList(comPlains);
            }

            @Override
            public void FailResponse(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    @Override
    public void submitComPlain(String complainUserId, String complainReason, String teamId, List<File> files, String complainRemark) {
        view.showLoading();
        
        Map<String, String> map = new HashMap<>();
        map.put("complainUserId", complainUserId);
        map.put("complainReason", complainReason);
        map.put("teamId", teamId);

        // A null or empty remark is left out of the form.
        if (!TextUtils.isEmpty(complainRemark)) {
            map.put("complainRemark", complainRemark);
        }

        // Pictures are keyed by file name. A file whose name is already taken, e.g. a second
        // "a.jpg" from another folder, gets its list index as a prefix so both are kept.
        Map<String, File> pictures = new HashMap<>();
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                String key = files.get(i).getName();
                // The loop repeats until the key is free: if "1_a.jpg" is also taken, the next
                // pass gives "1_1_a.jpg".
                while (pictures.containsKey(key)) {
                    key = i + "_" + key;
                }
                pictures.put(key, files.get(i));
            }
        }

        // An empty but non-null list leaves pictures empty and takes the plain form branch, as a
        // null list does.
        if (files != null && files.size() > 0) {
            HttpUtils.postFileList("api/teamComplain/addTeamComplain/v1", "files", pictures, map, new ModelCallback() {
                @Override
                public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                    view.hideLoading();

                    view.showResult(baseModel);
                }

                @Override
                public void handleFailure(String message) {
                    view.hideLoading();

                    view.showError(message);
                }
            });
        } else {
            HttpUtils.postFormAuthorized("api/teamComplain/addTeamComplain/v1", map, new ModelCallback() {
                @Override
                public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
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
