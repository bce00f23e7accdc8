package com.dg;

import android.app.Application;

import com.dg.utils.HttpUtils;

/**
 * The application: sets up the shared HTTP client (cookies, timeouts) before any screen sends a
 * request.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HttpUtils.initHttpClient(this);
    }
}
