// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), written for this project: only the members
// the app calls.
package com.zhy.http.okhttp.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/** Logs each request (method, URL, headers, text body) and the response status with android.util.Log. */
public class LoggerInterceptor implements Interceptor {

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = TextUtils.isEmpty(tag) ? "OkHttpUtils" : tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.e(tag, "========request'log=======");
        Log.e(tag, "method : " + request.method() + ", url : " + request.url());
        if (request.headers().size() > 0) {
            Log.e(tag, "headers : " + request.headers());
        }
        RequestBody body = request.body();
        if (body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            // An IOException from writing the body into the buffer fails the whole call in this
            // stub, while the library catches errors in its request logging and only prints them.
            body.writeTo(buffer);
            Log.e(tag, "requestBody's content : " + buffer.readUtf8());
        } else if (body != null) {
            Log.e(tag, "requestBody's content : maybe [file part] , too large too print , ignored!");
        }
        Response response = chain.proceed(request);
        Log.e(tag, "========response'log=======");
        Log.e(tag, "url : " + response.request().url() + ", code : " + response.code()
                + ", protocol : " + response.protocol() + ", message : " + response.message());
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        if ("text".equals(type.type())) {
            return true;
        }
        String sub = type.subtype();
        return sub.equals("json") || sub.equals("xml") || sub.equals("html")
                || sub.equals("x-www-form-urlencoded") || sub.endsWith("+json");
    }
}
