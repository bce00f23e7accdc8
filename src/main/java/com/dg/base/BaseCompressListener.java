package com.dg.base;

import java.io.File;

/**
 * Only the File callback must be implemented; the other two default to empty.
 */
public abstract class BaseCompressListener implements top.zibin.luban.g {

    @Override
    public void a() {

    }

    @Override
    public abstract void a(File file);

    @Override
    public void a(Throwable e) {

    }

}
