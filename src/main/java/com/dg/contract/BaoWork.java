/*
 * The presenter takes date first and team_id second, unlike the tree_id-first order of the other
 * contracts here. The view receives a BaoWorkModel, errors and loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaoWorkModel;

public interface BaoWork {
    interface BaoWorkView extends ValueCallback2<BaoWorkPresenter>{
        void showBaoWork(BaoWorkModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface BaoWorkPresenter extends BaseMarker{
        void loadBaoWork(String date, String team_id);
    }
}
