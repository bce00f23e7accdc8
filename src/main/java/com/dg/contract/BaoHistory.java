/*
 * The presenter has four calls that share tree_id and projectId as their leading parameters. They
 * cover a single date, a start/end range, a detail query that adds status and phone, and an
 * export. The view has separate callbacks for BaoHistoryModel, PlayClockListModel and BaseModel.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaoHistoryModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PlayClockListModel;

public interface BaoHistory {
    interface BaoHistoryView extends ValueCallback2<BaoHistoryPresenter>{
        void showHistory(BaoHistoryModel pi);
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();

        void showPlayClockList(PlayClockListModel pi);
    }

    interface BaoHistoryPresenter extends BaseMarker{
        void loadHistoryByPeriod(String tree_id,String projectId,String date);
        /**
         * Unlike loadHistoryByPeriod, this takes two date Strings; since all parameters are
         * Strings, swapping start and end compiles silently.
         */
        void loadHistoryByRange(String tree_id,String projectId,String start,String end);
        void loadHistoryDetail(String tree_id,String projectId,String date,String status,String phone);
        void exportHistory(String tree_id,String projectId,String date);
    }
}
