package com.dg.activity;

/**
 * Create-team screen opened from the home tabs (CategoryFragment, ServiceFragment) when the user
 * has no team yet. It is the home flow's team creation, which MyAddTeamActivity already is
 * (name the team, then HomeTeamAddSuccActivity), so it joins that screen as it stands.
 */
public class HomeAddTeamActivity extends MyAddTeamActivity {
}
