/*
 * Hosts the four tabs and the team drawer. Tabs are created once in initView and switched by
 * hiding and showing, so each keeps its state. chooseTeam pushes the picked team into the home and
 * team tabs and stores it for other screens, such as FaceArcActivity, that read "teamId". The team
 * list arrives in onTeamLoaded, which keeps the stored team while it is still listed and otherwise
 * falls back to the first. An "android.com.addteam" broadcast asks the presenter again.
 */
package com.dg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.utils.ReceiverUtils;
import com.dg.R;
import com.dg.adapter.TeamAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.AppVersionContract;
import com.dg.entiy.AppVersionModel;
import com.dg.entiy.TeamModel;
import com.dg.fragment.CategoryFragment;
import com.dg.fragment.HomeFragment;
import com.dg.fragment.MineFragment;
import com.dg.fragment.ServiceFragment;
import com.dg.presenter.MainPresenter;

import java.util.List;

/**
 * 主页: four tabs (home, team, service, mine) in `content`; the drawer lists the user's teams, and
 * picking one makes it the current team ("teamId", its site in "siteId").
 */
public class MainActivity extends BaseActivity implements AppVersionContract.AppVersionPresenter,
        HomeFragment.ToolbarClickListener {

    DrawerLayout drawer;
    FrameLayout content;
    LinearLayout llHome;
    LinearLayout llCategory;
    LinearLayout llService;
    LinearLayout llMine;
    ListView lv_list;
    LinearLayout tv_creat_team;

    private AppVersionContract.AppVersionView presenter;
    private TeamAdapter teamAdapter;
    private Fragment[] tabs;
    private Fragment current;

    /** Teams created or renamed elsewhere reload the drawer. */
    private final BroadcastReceiver teamReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.checkVersion();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        // Tabs restored with the screen are dropped, so only the new ones below are shown.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            restored.remove(fragment);
        }
        restored.commitNow();
        // The home tab's toolbar opens the drawer through onToolbarClick.
        HomeFragment home = HomeFragment.newInstance();
        home.setToolbarClickListener(this);
        // This order fixes the tab indexes used by the bottom bar and by the casts in chooseTeam
        // and onTeamLoaded: 0 home, 1 team, 2 service, 3 mine.
        tabs = new Fragment[]{home, new CategoryFragment(), new ServiceFragment(), new MineFragment()};
        showTab(0);
        teamAdapter = new TeamAdapter(this);
        lv_list.setAdapter(teamAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        llHome.setOnClickListener(v -> showTab(0));
        llCategory.setOnClickListener(v -> showTab(1));
        llService.setOnClickListener(v -> showTab(2));
        llMine.setOnClickListener(v -> showTab(3));
        lv_list.setOnItemClickListener((parent, view, position, id) -> {
            // The row is checked before the team is applied, and the drawer closes after that.
            teamAdapter.selectItem(position);
            chooseTeam((TeamModel.DataBean) teamAdapter.getItem(position));
            drawer.closeDrawer(GravityCompat.START);
        });
        tv_creat_team.setOnClickListener(v -> openActivity(MyAddTeamActivity.class));
        IntentFilter filter = new IntentFilter("android.com.addteam");
        // Paired with unregisterReceiver in onDestroy.
        ReceiverUtils.registerNotExported(this, teamReceiver, filter);
    }

    @Override
    protected void initData() {
        super.initData();
        new MainPresenter(this);
        presenter.downloadVersion();
        presenter.checkVersion();
    }

    private void showTab(int index) {
        Fragment next = tabs[index];
        // Tapping the tab already shown does nothing.
        if (next == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A tab is added on its first visit and only shown afterwards, so its views and loaded
        // data survive switching.
        if (next.isAdded()) {
            transaction.show(next);
        } else {
            transaction.add(R.id.content, next);
        }
        transaction.commit();
        current = next;
    }

    /** Makes the team current and lets the tabs reload. */
    private void chooseTeam(TeamModel.DataBean team) {
        // Stored so that onTeamLoaded on a later launch, and screens such as FaceArcActivity, find
        // this team.
        SPUtils.getInstance().put("teamId", team.getTeamId());
        SPUtils.getInstance().put("siteId", team.getSiteId());
        ((HomeFragment) tabs[0]).updateSiteName(team.getSiteName(), team.getBzName(), team.getTeamId());
        ((CategoryFragment) tabs[1]).setTeamId(team.getTeamId());
        // Sent after the tabs are updated, so any receiver that reloads on it sees the new team.
        sendBroadcast(new Intent("android.com.CategoryFragment.fresh"));
    }

    @Override
    public void onToolbarClick() {
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void onResult(AppVersionContract.AppVersionView value) {
        presenter = value;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
    }

    /** The reply carries no version fields the app reads: nothing to offer. */
    @Override
    public void onVersionLoaded(AppVersionModel response) {
    }

    /** Lists the teams and keeps the current one checked; the first team is current by default. */
    @Override
    public void onTeamLoaded(TeamModel response) {
        List<TeamModel.DataBean> teams = response.getData();
        teamAdapter.setItems(teams);
        // Example: stored "B" with teams A and B checks row 1 and keeps B. Stored "C", no longer
        // listed, or nothing stored, makes A current through chooseTeam.
        String teamId = SPUtils.getInstance().getString("teamId");
        for (int i = 0; i < teams.size(); i++) {
            if (teams.get(i).getTeamId().equals(teamId)) {
                teamAdapter.selectItem(i);
                // The site is stored again because a team's site can change, as when
                // AboutSiteActivity binds one. Returning here skips the fallback below.
                SPUtils.getInstance().put("siteId", teams.get(i).getSiteId());
                ((HomeFragment) tabs[0]).updateSiteName(teams.get(i).getSiteName(), teams.get(i).getBzName(), teamId);
                return;
            }
        }
        // An empty list changes no selection and leaves the stored team as it was.
        if (!teams.isEmpty()) {
            teamAdapter.selectItem(0);
            chooseTeam(teams.get(0));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(teamReceiver);
        super.onDestroy();
    }
}
