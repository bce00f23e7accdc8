/*
 * The presenter loads by tree_id and year, or filters by tree_id, date, title and a load flag. The
 * view has two callbacks, showWageStatistics and showWageDetail, both taking a
 * WageStatisticsModel.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.WageStatisticsModel;

public interface WageStatistics {
    interface WageStatisticsView extends ValueCallback2<WageStatisticsPresenter>{
        void showWageStatistics(WageStatisticsModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
        /**
         * Same payload type as showWageStatistics; the method called, not the type, tells them
         * apart.
         */
        void showWageDetail(WageStatisticsModel pi);
    }

    interface WageStatisticsPresenter extends BaseMarker{
        void loadWageStatistics(String tree_id,String year);
        void filterWageStatistics(String tree_id,String date,String title,boolean load);
    }
}
