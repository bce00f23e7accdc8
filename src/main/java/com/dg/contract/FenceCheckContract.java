/*
 * A view showing a user's fence status and messages is paired with a presenter interface, typed on
 * it through ValueCallback2, whose callbacks take a GenFenceModel, a TimePersionModel or an error
 * string.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.TimePersionModel;

public interface FenceCheckContract {
    public interface FenceCheckView extends BaseMarker {
        void showFenceStatus(String userId, String userName, String token, boolean isChecked);
        void showMessage(String message);
    }

    public interface FenceCheckPresenter extends ValueCallback2<FenceCheckView> {
        void showLoading();
        void hideLoading();
        void onFenceLoaded(GenFenceModel response);
        void onError(String message);
        void onTimePersonLoaded(TimePersionModel response);

    }
}
