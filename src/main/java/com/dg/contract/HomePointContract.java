/*
 * The view takes a path and a token, and its presenter, typed on it through ValueCallback2, has
 * refresh, loadMore and HomePointTwoModel and error callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.HomePointTwoModel;

public interface HomePointContract {

    public interface HomePointView extends BaseMarker {
        void showPoint(String path, String token);
    }

    public interface HomePointPresenter extends ValueCallback2<HomePointView> {
        void loadMore();
        void refresh();
        void onError(String message);
        void onPointLoaded(HomePointTwoModel response);
    }
}
