/*
 * Shows a team's faces on two pager pages, unsynced and synced, each held by its own fragment.
 * Tapping a tab's layout switches pages, while tv_tab_1 and tv_tab_2 request the team's people.
 * The tv_tab_2 request passes the stored "lastUpdateTime" that FaceClockSetActivity also writes.
 * Replies reach onTimePersonLoaded, which hands each record to FaceServer with both fragments, and
 * the fragments report counts back through onCountChanged to retitle the tabs. initView fills the
 * three tab lists in the same order, and every index lookup relies on that.
 */
package com.dg.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.FragmentListAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.FenceListContract;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.TimePersionModel;
import com.dg.fragment.FaceManagerNoFragment;
import com.dg.fragment.FaceManagerokFragment;
import com.dg.greenbean.FaceRegisterInfo;
import com.dg.face.FaceServer;
import com.dg.presenter.GeofenceUserPresenter;
import com.dg.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FaceLocalActivity extends BaseActivity implements FenceListContract.FenceListPresenter, FaceManagerNoFragment.FaceNoCountListener,
        FaceManagerokFragment.FaceOkCountListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    /**
     * Set only in selectTab; onPageSelected leaves it unchanged.
     */
    int currentTab = 0;
    String teamId;
    private String pendingUpdateTime;
    /**
     * Parallel to tabLines and tabTitles: index 0 is the unsynced tab and index 1 the synced tab.
     */
    private ArrayList<RelativeLayout> tabLayouts = new ArrayList<>();
    private ArrayList<TextView> tabLines = new ArrayList<>();
    private ArrayList<TextView> tabTitles = new ArrayList<>();
    /**
     * Repaints the tab header for the page now shown; only positions 0 and 1 are handled, matching
     * the two fragments.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                tabTitles.get(0).setSelected(true);
                tabLines.get(0).setVisibility(View.VISIBLE);
                tabTitles.get(1).setSelected(false);
                tabLines.get(1).setVisibility(View.INVISIBLE);
            }
            if (position == 1) {
                tabTitles.get(0).setSelected(false);
                tabLines.get(0).setVisibility(View.INVISIBLE);
                tabTitles.get(1).setSelected(true);
                tabLines.get(1).setVisibility(View.VISIBLE);
            }
        }
    };
    FaceManagerNoFragment noSyncFragment;
    FaceManagerokFragment syncedFragment;
    FenceListContract.FenceListView presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_local;
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("人脸设置");
        // The presenter is not kept here; presenter is filled only when onResult is called with
        // it.
        new GeofenceUserPresenter(this);
        teamId = getIntent().getStringExtra("teamId");
        tabLayouts.add((RelativeLayout) findViewById(R.id.tab_1_layout));
        tabLayouts.add((RelativeLayout) findViewById(R.id.tab_2_layout));

        tabTitles.add((TextView) findViewById(R.id.tab_1));
        tabTitles.add((TextView) findViewById(R.id.tab_2));

        tabLines.add((TextView) findViewById(R.id.tv_line_1));
        tabLines.add((TextView) findViewById(R.id.tv_line_2));

        tabTitles.get(0).setSelected(true);
        tabLines.get(0).setVisibility(View.VISIBLE);

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        // Both fragments get teamId and report their counts back to this activity.
        noSyncFragment = FaceManagerNoFragment.newInstance(teamId);
        noSyncFragment.setOnCountListener(this);
        syncedFragment = FaceManagerokFragment.newInstance(teamId);
        syncedFragment.setOnCountListener(this);

        fragments.add(noSyncFragment);
        fragments.add(syncedFragment);

        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        setupPager();
    }

    @OnClick({R.id.back_icon, R.id.tv_tab_1, R.id.tv_tab_2})
    @SuppressLint("MissingPermission")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_tab_1:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("无网络");
                    return;
                }
                // Tab 1 sends empty strings for both time arguments, unlike tab 2.
                pendingUpdateTime = TimeUtils.getNowString();
                presenter.showFenceStatus(teamId, "", "", true);
                break;
            case R.id.tv_tab_2:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("无网络");
                    return;
                }
                // The request carries the last sync time. The new time is taken here and stored
                // only when the reply arrives.
                String lastUpdateTime = SPUtils.getInstance().getString("lastUpdateTime");
                pendingUpdateTime = TimeUtils.getNowString();
                presenter.showFenceStatus(teamId, lastUpdateTime, "", true);
                break;
        }
    }

    private void setupPager() {
        for (int i = 0; i < tabLayouts.size(); i++) {
            // A tap anywhere on the whole tab layout, not just its text, switches pages.
            tabLayouts.get(i).setOnClickListener(view -> selectTab(view));
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        // With only two pages, a limit of 2 keeps both pages created whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
        // Adding a listener does not fire it for the current page, so page 0 is painted by calling
        // the listener directly.
        pageChangeListener.onPageSelected(0);
    }

    private void selectTab(View view) {
        // getTabIndex has already cleared every tab, so only the target is highlighted here; when
        // the page actually changes, onPageSelected repaints the same state.
        int targetTab = getTabIndex(view);
        currentTab = targetTab;
        tabTitles.get(targetTab).setSelected(true);
        tabLines.get(targetTab).setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(targetTab, true);
    }

    // Clears the selection of every tab and returns the index of the clicked tab layout
    private int getTabIndex(View view) {
        // A view that matches no layout yields 0. For example, tapping tab_2_layout clears both
        // tabs and returns 1.
        int target = 0;
        for (int k = 0; k < tabTitles.size(); k++) {
            tabTitles.get(k).setSelected(false);
            tabLines.get(k).setVisibility(View.INVISIBLE);
            if (tabLayouts.get(k).equals(view)) {
                target = k;
            }
        }
        return target;
    }

    @Override
    public void onFenceLoaded(GenFenceModel model) {

    }

    @Override
    public void onCountChanged(int syncedCount) {
        // The closing bracket travels in the argument, so 5 gives "已同步(5)". This one-argument form
        // updates only the synced title.
        tabTitles.get(1).setText(String.format("已同步(%s", syncedCount + ")"));
    }

    @Override
    public void onCountChanged(int noSyncCount, int syncedCount) {
        // Same formatting for both titles: counts 3 and 5 give "未同步(3)" and "已同步(5)".
        tabTitles.get(0).setText(String.format("未同步(%s", noSyncCount + ")"));
        tabTitles.get(1).setText(String.format("已同步(%s", syncedCount + ")"));
    }

    @Override
    public void onTimePersonLoaded(TimePersionModel model) {
        List<FaceRegisterInfo> list = model.getData();
        if (list != null && list.size() > 0) {
            showLoading();
            // The "numSucess" and "numError" counters are reset before any record is synced, so
            // each batch counts from zero.
            SPUtils.getInstance().put("numSucess", 0);
            SPUtils.getInstance().put("numError", 0);
            for (int i = 0; i < list.size(); i++) {
                // Each record goes out with the list size, loadingDialog and both fragments.
                FaceServer.getInstance().syncWithDialog(this, list.get(i), list.size(), loadingDialog, noSyncFragment, syncedFragment);
            }

        }
        // Written even for an empty or null list, so the next tab-2 request asks from this time.
        SPUtils.getInstance().put("lastUpdateTime", pendingUpdateTime);
    }

    @Override
    public void onTimePersonSaved(TimePersionModel model) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onResult(FenceListContract.FenceListView presenter) {
        // The only assignment of presenter, which both tab requests use.
        this.presenter = presenter;
    }
}
