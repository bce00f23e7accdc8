/*
 * Couples a view interface of two argument-less actions, downloadVersion and checkVersion, with a
 * presenter interface typed on that view through ValueCallback2, whose callbacks take an
 * AppVersionModel, a TeamModel or an error string.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.AppVersionModel;
import com.dg.entiy.TeamModel;

public interface AppVersionContract {

    public interface AppVersionView extends BaseMarker {
        void downloadVersion();
        void checkVersion();
    }

    public interface AppVersionPresenter extends ValueCallback2<AppVersionView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onVersionLoaded(AppVersionModel response);
        void onTeamLoaded(TeamModel response);
    }
}
