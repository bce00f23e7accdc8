/*
 * The presenter submits six Strings followed by a List<File>. The view receives a BaseModel
 * result, an error string and loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

import java.io.File;
import java.util.List;

public interface FileSubmit {
    interface FileSubmitView extends ValueCallback2<FileSubmitPresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface FileSubmitPresenter extends BaseMarker{
        /**
         * The six Strings come first in a fixed order; swapping any two still compiles.
         */
        void submitWithFiles(String name,String address,String phone,String remark,String idcard,String note,List<File> files);
    }
}
