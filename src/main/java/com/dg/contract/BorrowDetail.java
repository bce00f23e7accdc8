/*
 * The presenter takes one tree_id String. The view, typed to its presenter through ValueCallback2,
 * receives a BorrowDetailModel, an error string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BorrowDetailModel;

public interface BorrowDetail {
    interface BorrowDetailView extends ValueCallback2<BorrowDetailPresenter>{
        void showBorrowDetail(BorrowDetailModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface BorrowDetailPresenter extends BaseMarker{
        void loadBorrowDetail(String tree_id);
    }
}
