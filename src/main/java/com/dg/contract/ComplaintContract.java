/*
 * A view method taking a path, token, status, creation time and a click flag is paired with a
 * presenter interface, typed on that view through ValueCallback2, that receives a MyComplaintModel
 * or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.MyComplaintModel;

public interface ComplaintContract {

    public interface ComplaintView extends BaseMarker {
        void showComplaint(String path, String token, String status, String createTime, boolean isClick);
    }

    public interface ComplaintPresenter extends ValueCallback2<ComplaintView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onComplaintLoaded(MyComplaintModel response);
    }
}
