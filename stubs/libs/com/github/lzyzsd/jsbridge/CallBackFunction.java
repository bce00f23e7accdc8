/*
 * Stand-in for JsBridge 1.0.4 (com.github.lzyzsd.jsbridge), written for this project.
 */
package com.github.lzyzsd.jsbridge;

/** Receives the response data of a handler call. */
public interface CallBackFunction {
    void onCallBack(String data);
}
