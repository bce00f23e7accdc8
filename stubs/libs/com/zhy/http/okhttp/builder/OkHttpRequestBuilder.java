// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), written for this project: only the members
// the app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Common part of the request builders: the URL and the headers. */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();

    /** Builds the OkHttp request for the given URL and body (null body means GET). */
    protected Request newRequest(String requestUrl, RequestBody body) {
        if (requestUrl == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            headerBuilder.add(e.getKey(), e.getValue());
        }
        Request.Builder builder = new Request.Builder().url(requestUrl).headers(headerBuilder.build());
        if (body == null) {
            builder.get();
        } else {
            builder.post(body);
        }
        return builder.build();
    }
}
