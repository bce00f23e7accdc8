/*
 * The presenter takes a tree_id and a date as Strings. The view receives a SalaryBorrowModel, an
 * error string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.SalaryBorrowModel;

public interface SalaryBorrow {
    interface SalaryBorrowView extends ValueCallback2<SalaryBorrowPresenter>{
        void showSalaryBorrow(SalaryBorrowModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface SalaryBorrowPresenter extends BaseMarker{
        void loadSalaryBorrow(String tree_id,String date);
    }
}
