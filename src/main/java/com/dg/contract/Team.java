/*
 * The presenter's one call takes no arguments. The view receives a TeamModel, an error string, and
 * empty-state toggles rather than loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.TeamModel;

public interface Team {
    interface TeamView extends ValueCallback2<TeamPresenter>{
        void showTeam(TeamModel pi);
        void showError(String pi);
        void showEmpty();
        void hideEmpty();
    }

    interface TeamPresenter extends BaseMarker{
        void loadTeam();
    }
}
