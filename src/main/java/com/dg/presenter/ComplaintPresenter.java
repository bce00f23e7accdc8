/*
 * Loads one page of a team's complaints through an authorized GET, filtered by a keyword, and
 * passes either the parsed MyComplaintModel or the error text to the bound view. The constructor
 * gives this presenter to the view through onResult before any request is made.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.ComplaintContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.MyComplaintModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ComplaintPresenter implements ComplaintContract.ComplaintView {
    private ComplaintContract.ComplaintPresenter view;

    public ComplaintPresenter(ComplaintContract.ComplaintPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void showComplaint(String teamId, String size, String current, String content, boolean isKeyWord) {
        // The loading indicator is shown only when isKeyWord is true, but both callbacks call
        // hideLoading whatever the flag was.
        if (isKeyWord){

            view.showLoading();
        }

        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",teamId);
        parms.put("size",size);
        parms.put("current",current);
        // The content argument is sent under the key keyWord, next to the size and current paging
        // values, which are passed through as strings.
        parms.put("keyWord",content);
        HttpUtils.getAuthorized("api/teamComplain/pageTeamComplain/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                MyComplaintModel myselfWorkModel = gson.fromJson(object.toString(),MyComplaintModel.class);
                view.onComplaintLoaded(myselfWorkModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }
}
