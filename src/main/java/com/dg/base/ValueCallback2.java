/*
 * Generic one-method callback through which a single value of type T is delivered.
 */
package com.dg.base;

/**
 * @describe: Value传值监听
 */

public interface ValueCallback2<T>{

    void onResult(T value);

}
