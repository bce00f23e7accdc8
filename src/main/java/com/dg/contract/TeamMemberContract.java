/*
 * The view has loadMembers, and its presenter, typed on it through ValueCallback2, has loadMore,
 * refresh and TeamModel and error callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.TeamModel;

public interface TeamMemberContract {

    public interface TeamMemberView extends BaseMarker {
        void loadMembers();
    }

    public interface TeamMemberPresenter extends ValueCallback2<TeamMemberView> {
        void loadMore();
        void refresh();
        void onError(String message);
        void onTeamLoaded(TeamModel response);
    }
}
