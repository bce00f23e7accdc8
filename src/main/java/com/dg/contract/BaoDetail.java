/*
 * The presenter takes a single id String. The view, typed to its presenter through ValueCallback2,
 * receives a BaoDetailModel, an error string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaoDetailModel;

public interface BaoDetail {
    interface BaoDetailView extends ValueCallback2<BaoDetailPresenter>{
        void showBaoDetail(BaoDetailModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface BaoDetailPresenter extends BaseMarker{
        void loadBaoDetail(String id);
    }
}
