/*
 * Fetches the user info through an authorized GET with no parameters, and passes the parsed
 * PersionModel or the error text to the view.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.PersonContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PersionModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.Map;

public class PersonInfoPresenter implements PersonContract.PersonView {
    private PersonContract.PersonPresenter view;

    public PersonInfoPresenter(PersonContract.PersonPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void showPersonStatus(boolean isLoading) {
        // isLoading controls only whether the indicator is shown; hideLoading runs in both
        // callbacks either way.
        if (isLoading){
            view.showLoading();
        }
        HttpUtils.getAuthorized("api/appUser/getUserInfo/v1", (Map<String,String>)null,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                PersionModel baseModel = gson.fromJson(object.toString(),PersionModel.class);
                view.onPersionLoaded(baseModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }
}
