/*
 * A view uploads a list of Files under a type, an id and a token, and its presenter, typed on that
 * view through ValueCallback2, receives a BaseModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

import java.io.File;
import java.util.List;

public interface FileUploadContract {


    public interface FileUploadView extends BaseMarker {
        void uploadFiles(String type, String id, String token, List<File> files);
    }

    public interface FileUploadPresenter extends ValueCallback2<FileUploadView> {
        void showLoading();
        void hideLoading();
        void onBaseLoaded(BaseModel response);
        void onError(String msg);
    }
}
