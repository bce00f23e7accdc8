/*
 * The presenter takes projectId, date and a boolean refresh. The view receives a SalaryPayModel,
 * an error string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.SalaryPayModel;

public interface SalaryPay {
    interface SalaryPayView extends ValueCallback2<SalaryPayPresenter>{
        void showSalaryPay(SalaryPayModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface SalaryPayPresenter extends BaseMarker{
        void requestSalaryPay(String projectId,String date,boolean refresh);
    }
}
