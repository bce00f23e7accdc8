/*
 * Registers itself through onResult with the team-person-info object given to the constructor. Its
 * loadTeamInfo makes no request and changes nothing.
 */
package com.dg.presenter;

import com.dg.contract.TeamPersonInfoContract;

public class StubPresenter implements TeamPersonInfoContract.TeamPersonInfoView {

    private TeamPersonInfoContract.TeamPersonInfoPresenter view;

    public StubPresenter(TeamPersonInfoContract.TeamPersonInfoPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadTeamInfo() {

    }
}
