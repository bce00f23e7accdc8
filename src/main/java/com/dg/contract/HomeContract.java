/*
 * Covers home status, errors and messages on the view, while the presenter, typed on it through
 * ValueCallback2, takes a HomeModel plus the same attend, point and person models that the three
 * HomeXxx contracts use.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.HomeAttendTwoModel;
import com.dg.entiy.HomeModel;
import com.dg.entiy.HomePersoinTwoModel;
import com.dg.entiy.HomePointTwoModel;

public interface HomeContract {


    public interface HomeView extends BaseMarker {
        void showHomeError(String msg);
        /**
         * Has the same parameter list as showHomeStatus, so only the method chosen separates a
         * detail request from a plain one.
         */
        void showHomeStatusDetail(String path, String token, boolean isHeader);
        void showHomeStatus(String path, String token, boolean isHeader);
        void showMessage(String message);
    }

    public interface HomePresenter extends ValueCallback2<HomeView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onHomeLoaded(HomeModel response);
        void onAttendLoaded(HomeAttendTwoModel response);
        void onPointLoaded(HomePointTwoModel response);
        void onPersonLoaded(HomePersoinTwoModel response);
    }
}
