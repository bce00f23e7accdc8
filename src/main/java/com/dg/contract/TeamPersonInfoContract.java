/*
 * The view has loadTeamInfo, and its presenter, typed on it through ValueCallback2, has refresh,
 * loadMore and TeamPersoInfoModel and error callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.TeamPersoInfoModel;

public interface TeamPersonInfoContract {

    public interface TeamPersonInfoView extends BaseMarker {
        void loadTeamInfo();

    }

    public interface TeamPersonInfoPresenter extends ValueCallback2<TeamPersonInfoView> {
        void refresh();
        void loadMore();
        void onTeamInfoLoaded(TeamPersoInfoModel response);
        void onError(String message);
    }

}
