/*
 * The view shows sign details, sign results and dialogs, while its presenter, typed on it through
 * ValueCallback2, declares startSign and submitSign beside callbacks for a PersoinSigerModel, a
 * saved BaseModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PersoinSigerModel;

public interface SignContract {
    public interface SignView extends BaseMarker {
        void showSignDetail(String signName, String startTime, String endTime, String status);
        void showSignResult(String date, String address, String userInfo, String hint);
        void showDialog(String title, String message);
    }

    public interface SignPresenter extends ValueCallback2<SignView> {
        void showLoading();
        void startSign();
        /**
         * Latitude and longitude arrive as strings, not numbers, next to the address text.
         */
        void submitSign(String latitude, String longitude, String address);
        void hideLoading();

        void onSignerLoaded(PersoinSigerModel response, String id, String name, String status);
        void onError(String message);
        void onSignSaved(BaseModel response, String message);

    }
}
