/*
 * The presenter either loads a form with no arguments or submits one from Strings plus a
 * List<File> of pictures. The view receives a List<ComPlainModel>, a BaseModel result, errors and
 * loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ComPlainModel;

import java.io.File;
import java.util.List;

public interface ComPlain {
    interface ComPlainView extends ValueCallback2<ComPlainPresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();

        void showComPlainList(List<ComPlainModel> pi);
    }

    interface ComPlainPresenter extends BaseMarker{
        /**
         * pic sits between siteId and remark and is the only non-String parameter.
         */
        void submitComPlain(String phone,String name,String siteId,List<File> pic,String remark);
        void loadComPlainForm();
    }
}
