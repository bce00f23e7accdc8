/*
 * Combines a view that shows a manager status from a token, a status and an isManager flag, and
 * uploads one File with two strings, with a presenter typed on it through ValueCallback2 receiving
 * FanceManagerModel, BaseModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.FanceManagerModel;

import java.io.File;

public interface FanceManagerContract {

    public interface FanceManagerView extends BaseMarker {
        void showManagerStatus(String token, String status, boolean isManager);
        void uploadFile(File file, String id, String inside);
    }

    public interface  FanceManagerPresenter extends ValueCallback2<FanceManagerView> {
        void showLoading();
        void hideLoading();
        void onManagerLoaded(FanceManagerModel response);
        void onError(String message);
        void onBaseLoaded(BaseModel response);
    }
}
