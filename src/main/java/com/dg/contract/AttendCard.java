/*
 * Pairs a view, typed to its presenter through ValueCallback2, with a presenter offering two
 * independent requests. One request is keyed by tree_id and the other by phone, and each has its
 * own view callback.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.AttendCardModel;
import com.dg.entiy.IsKaitongWeiModel;

public interface AttendCard {
    interface AttendCardView extends ValueCallback2<AttendCardPresenter>{
        void showAttendCard(AttendCardModel pi);

        void showKaitongWei(IsKaitongWeiModel pi);

        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface AttendCardPresenter extends BaseMarker{
        void loadAttendCard(String tree_id);

        /**
         * The view has a separate callback for this request, showKaitongWei, which takes an
         * IsKaitongWeiModel rather than the AttendCardModel of showAttendCard.
         */
        void checkKaitongWei(String phone);
    }
}
