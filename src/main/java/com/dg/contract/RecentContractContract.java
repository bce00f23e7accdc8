/*
 * A single-message view is paired with a presenter, typed on it through ValueCallback2, that has
 * loading toggles and RecentContractModel and error callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.RecentContractModel;

public interface RecentContractContract {

    public interface RecentContractView  extends BaseMarker {
        void showMessage(String message);
    }

    public interface RecentContractPresenter extends ValueCallback2<RecentContractView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onRecentLoaded(RecentContractModel response);
    }
}
