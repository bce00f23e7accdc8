/*
 * Requests an access token with the OAuth 2.0 client-credentials grant through a form post, then
 * gives the parsed FaceTokernModel to the FaceToken view. It uses BaseJsonCallback and shows no
 * loading state.
 */
package com.dg.presenter;

import com.dg.base.BaseJsonCallback;
import com.dg.contract.FaceToken;
import com.dg.entiy.FaceTokernModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FaceTokenPresenter implements FaceToken.FaceTokenPresenter {

    private FaceToken.FaceTokenView view ;

    public FaceTokenPresenter(FaceToken.FaceTokenView view){
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void requestFaceToken() {
        Map<String,String> map = new HashMap<>();
        map.put("grant_type","client_credentials");
        map.put("client_id","YOUR_CLIENT_ID");
        map.put("client_secret","YOUR_CLIENT_SECRET");
        // The full external token URL goes through postForm, not the authorized variant used for
        // the app's own api/ paths.
        HttpUtils.postForm("https://aip.baidubce.com/oauth/2.0/token", map, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object object, Gson gson) {
                FaceTokernModel faceTokenModel = gson.fromJson(object.toString(), FaceTokernModel.class);
                view.showFaceToken(faceTokenModel);
            }

            @Override
            public void FailResponse(String oid) {

            }
        });

    }
}
