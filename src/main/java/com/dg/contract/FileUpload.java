/*
 * The presenter uploads a List<File> together with contract and contact Strings. The view receives
 * a BaseModel result, an error string and loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

import java.io.File;
import java.util.List;

public interface FileUpload {
    interface FileUploadView extends ValueCallback2<FileUploadPresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface FileUploadPresenter extends BaseMarker{
        /**
         * files is the fifth parameter and phone comes after it, so phone is not grouped with the
         * other Strings.
         */
        void uploadFiles(String contractId,String name,String code,String email,List<File> files,String phone);
    }
}
