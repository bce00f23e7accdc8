/*
 * A view uploads a single File with a token and a flag, and its presenter, typed on it through
 * ValueCallback2, receives a BaseModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

import java.io.File;

public interface FileSubmitContract {


    public interface FileSubmitView extends BaseMarker {
        void uploadFile(File file, String token, String flag);
    }

    public interface FileSubmitPresenter extends ValueCallback2<FileSubmitView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onBaseLoaded(BaseModel response);
    }
}
