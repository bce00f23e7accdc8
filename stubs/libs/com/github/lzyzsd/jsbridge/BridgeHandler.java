/*
 * Stand-in for JsBridge 1.0.4 (com.github.lzyzsd.jsbridge), written for this project.
 */
package com.github.lzyzsd.jsbridge;

/** Handles a call from the page; answer through function.onCallBack. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
