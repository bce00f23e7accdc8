/*
 * Callback base for HTTP requests that returns the response body as a String and hands it, with a
 * Gson taken once from GsonUtils, to SuccessResponse. Any request error becomes FailResponse with
 * one fixed message; the exception itself is not passed on.
 */
package com.dg.base;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseJsonCallback<T> extends Callback {

    Gson mgson = GsonUtils.getGson();

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        FailResponse("请求异常,请稍后在试!");
    }

    @Override
    public void onResponse(Object response, int id) {
        SuccessResponse(response, mgson);
    }

    public abstract void FailResponse(String exception);

    public abstract void SuccessResponse(Object response, Gson gson);

}
