/*
 * Sends an ID card photo for text recognition and routes the parsed result to the view according
 * to the card side. showIdCard form-posts the side and the encoded image to an external endpoint.
 * It authenticates with a token read from SPUtils under the key facetoken. The JSON reply is then
 * parsed into SfzModel for the front or IdbackModel for the back.
 */
package com.dg.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.dg.base.BaseJsonCallback;
import com.dg.contract.IdCardContract;
import com.dg.entiy.IdbackModel;
import com.dg.entiy.SfzModel;
import com.dg.utils.HttpUtils;
import com.dg.utils.ImageUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class IdCardOcrPresenter implements IdCardContract.IdCardView {
    private IdCardContract.IdCardPresenter view;

    public IdCardOcrPresenter(IdCardContract.IdCardPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void showIdCard(String side, String base64) {
        view.showLoading();

        Map<String, String> map = new HashMap<String, String>();

        map.put("id_card_side",side);
        map.put("image", ImageUtils.imageToBase64(base64));


        HttpUtils.postFormUrlEncoded("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard"+"?access_token="+SPUtils.getInstance().getString("facetoken"), map, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object object, Gson gson) {
                view.hideLoading();

                // Only the exact strings front and back lead to a model callback; with any other
                // side value the indicator is hidden and nothing else reaches the view.
                if (side.equals("front")){
                    SfzModel sfzModel = gson.fromJson(object.toString(),SfzModel.class);
                    view.onSfzLoaded(sfzModel);
                }else if(side.equals("back")){
                    IdbackModel idbackModel = gson.fromJson(object.toString(),IdbackModel.class);
                    view.onIdbackLoaded(idbackModel);
                }


            }

            @Override
            public void FailResponse(String Error) {
                view.hideLoading();
                // On failure the view receives the side string, not the error message.
                view.onError(side);
            }
        });
    }
}
