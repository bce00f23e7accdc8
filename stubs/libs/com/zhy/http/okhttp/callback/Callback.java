// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), written for this project: only the members
// the app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result handler of a request. parseNetworkResponse runs on the background thread for a 2xx
 * response; onResponse and onError run on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
