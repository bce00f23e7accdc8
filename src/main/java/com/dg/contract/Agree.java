/*
 * Pairs a view, typed to its presenter through ValueCallback2, with a presenter whose one call
 * takes a project id. The view receives an AugreeModel, an error string, or show/hide loading
 * calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.AugreeModel;

public interface Agree {
    interface AgreeView extends ValueCallback2<AgreePresenter>{
        void showAgree(AugreeModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface AgreePresenter extends BaseMarker{
        void loadAgree(String projectId);
    }
}
