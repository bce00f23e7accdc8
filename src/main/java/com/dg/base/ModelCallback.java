/*
 * Base OkHttp callback that reads each response body as a string, parses it with Gson into
 * BaseModel to check its code, and routes it to handleSuccess or handleFailure.
 */
package com.dg.base;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.dg.entiy.BaseModel;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ModelCallback<T> extends Callback {

    Gson gson;

    public ModelCallback(){
        gson = GsonUtils.getGson();
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body into one string; onResponse receives this raw text.
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Every request error is reported through handleFailure with the same fixed message.
        handleFailure("请求超时,请稍后重试!");
    }

    @Override
    public void onResponse(Object response, int id) {
        Log.e("response",response.toString());
        // Example: code "200" calls handleSuccess with the raw string, so a subclass can parse its
        // own type with the same gson; any other code passes userMsg to handleFailure; an empty
        // body parses to null and leads to handleFailure(null).
        BaseModel baseModel = gson.fromJson(response.toString(), BaseModel.class);
        // 有可能会返回空值
        if(baseModel != null && baseModel.getCode() != null) {
            if (baseModel.getCode().equals("200")) {
                handleSuccess(response,gson,baseModel);
            } else {
                handleFailure(baseModel.getUserMsg());
            }
        }else{
            handleFailure(baseModel != null ? baseModel.getUserMsg() : null);
        }
    }

    /**
     * 处理成功的回调
     * @param response
     */
    public abstract void handleSuccess(Object response, Gson gson,BaseModel baseModel);

    /**
     * 处理失败的回调
     * @param msg
     */
    public abstract void handleFailure(String msg);

}
