/*
 * The view has an argument-less loadTeam, and its presenter, typed on it through ValueCallback2,
 * receives a TeamModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.TeamModel;

public interface TeamContract {

    public interface TeamView extends BaseMarker {
        void loadTeam();
    }

    public interface TeamPresenter extends ValueCallback2<TeamView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onTeamLoaded(TeamModel response);
    }
}
