/*
 * Luban compression listener base where onStart and onError do nothing, so subclasses supply only
 * onSuccess.
 */
package com.dg.base;

import java.io.File;

public abstract class BaseCompressListener implements top.zibin.luban.OnCompressListener {

    @Override
    public void onStart() {

    }

    @Override
    public abstract void onSuccess(File file);

    @Override
    public void onError(Throwable e) {

    }

}
