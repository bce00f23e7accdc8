// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), written for this project: only the members
// the app calls. The real work is done by OkHttp 3.12.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request, run either synchronously or through OkHttp's enqueue. With a callback, the body
 * is parsed on OkHttp's background thread and onResponse/onError are delivered on the main thread;
 * a non-2xx status is reported as an error.
 */
public class RequestCall {

    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** Blocking call; the caller owns (and must close) the response. */
    public Response execute() throws IOException {
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
    }

    /** Asynchronous call; results reach {@code callback} on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        final Executor delivery = OkHttpUtils.getInstance().getDelivery();
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(delivery, callback, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(delivery, callback, call,
                                new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, ID);
                    delivery.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, ID);
                        }
                    });
                } catch (Exception e) {
                    deliverError(delivery, callback, call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void deliverError(Executor delivery, final Callback<?> callback, final Call call,
                                     final Exception e) {
        if (callback == null) {
            return;
        }
        delivery.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
            }
        });
    }
}
