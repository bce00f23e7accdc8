/*
 * A view taking a path, a token and an isHeader flag is paired with a presenter, typed on it
 * through ValueCallback2, that has refresh, loadMore and HomePersoinTwoModel and error callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.HomePersoinTwoModel;

public interface HomePersonContract {

    public interface HomePersonView extends BaseMarker {
        void showPerson(String path, String token, boolean isHeader);
    }

    public interface HomePersonPresenter extends ValueCallback2<HomePersonView> {
        void loadMore();
        void refresh();
        void onError(String message);
        void onPersonLoaded(HomePersoinTwoModel response);
    }
}
