/*
 * The presenter has a title-only request and a variant that adds a remark. The view has two
 * BaseModel callbacks, showResult and showCompleteResult.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

public interface Complete {
    interface CompleteView extends ValueCallback2<CompletePresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();

        /**
         * Same payload type as showResult; only the method called tells the two outcomes apart.
         */
        void showCompleteResult(BaseModel pi);
    }

    interface CompletePresenter extends BaseMarker{
        void requestComplete(String title);
        void completeWithRemark(String title,String remark);
    }
}
