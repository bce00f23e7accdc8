/*
 * A view taking a path, a token and an isLast flag is paired with a presenter, typed on it through
 * ValueCallback2, that has refresh, loadMore and HomeAttendTwoModel and error callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.HomeAttendTwoModel;

public interface HomeAttendContract {

    public interface HomeAttendView extends BaseMarker {
        void showAttend(String path, String token, boolean isLast);
    }

    public interface HomeAttendPresenter extends ValueCallback2<HomeAttendView> {
        void loadMore();
        void refresh();
        void onError(String message);
        void onAttendLoaded(HomeAttendTwoModel response);
    }
}
