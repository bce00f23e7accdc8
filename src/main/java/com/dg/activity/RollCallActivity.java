/*
 * Shows a roll call for one team: two pages of people in a pager with a tab header above, one page
 * per clock type. The team id and coordinates come from the launching intent, and the presenter
 * loads the list. showRollCallList then hands each half to its fragment and updates the tab counts
 * and the summary line. Picking a person in either fragment submits a record with type "1" or "2".
 * After a submit result, the handler waits one second and reloads the same list. The presenter
 * field is set only in onResult, so it must be set before initListeners issues the first load.
 */
package com.dg.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.FragmentListAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.RollCall;
import com.dg.entiy.BaseModel;
import com.dg.entiy.RollCallModel;
import com.dg.fragment.DaShangBanKaFragment;
import com.dg.fragment.DaXiaBanKaFragment;
import com.dg.presenter.RollCallPresenter;
import com.dg.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class RollCallActivity extends BaseActivity implements RollCall.RollCallView, DaShangBanKaFragment.DaShangBanKaItemListener, DaXiaBanKaFragment.DaXiaBanKaItemListener {

    //标题
    @BindView(R.id.title)
    TextView title;
    //viewpage
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Assigned only in onResult and null until then; every load and submit goes through it.
     */
    RollCall.RollCallPresenter presenter;
    DaShangBanKaFragment onDutyFragment;
    DaXiaBanKaFragment offDutyFragment;
    /**
     * Read from the intent extra "teamId" and sent with every load and submit; null if the extra
     * is absent.
     */
    String teamId;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Pager order: index 0 is the on-duty fragment, index 1 the off-duty fragment, matching the
     * tab indices.
     */
    private ArrayList<Fragment> fragments;

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("\u70b9\u540d\u6253\u5361");
        teamId = getIntent().getStringExtra("teamId");
        // The first load runs before latitude and longitude are read, which is enough because only
        // the submit calls use them.
        presenter.markRollCall(teamId, "", true);
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
    }

    /**
     * initTabs fills these three lists in parallel, so position i in each is the same tab;
     * bindListeners, findTabIndex and the page listener all rely on that pairing.
     */
    private ArrayList<RelativeLayout> tabLayouts = new ArrayList<>();
    private ArrayList<TextView> tabLines = new ArrayList<>();
    private ArrayList<TextView> tabViews = new ArrayList<>();

    @SuppressLint("WrongViewCast")
    private void initTabs() {
        tabLayouts.add((RelativeLayout)findViewById(R.id.tab_1_layout));
        tabLayouts.add((RelativeLayout)findViewById(R.id.tab_2_layout));
        tabViews.add((TextView)findViewById(R.id.tab_1));
        tabViews.add((TextView)findViewById(R.id.tab_2));
        tabLines.add((TextView)findViewById(R.id.tv_line_1));
        tabLines.add((TextView)findViewById(R.id.tv_line_2));

        // The first tab is marked before any data arrives, matching the pager's starting page 0.
        tabViews.get(0).setSelected(true);
        tabLines.get(0).setVisibility(View.VISIBLE);


        fragments = new ArrayList<>();
        onDutyFragment = DaShangBanKaFragment.newInstance();
        onDutyFragment.setOnItemClickListener(this);
        offDutyFragment = DaXiaBanKaFragment.newInstance();
        offDutyFragment.setOnItemClickListener(this);

        fragments.add(onDutyFragment);
        fragments.add(offDutyFragment);
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
    }


    String pendingTeamId = "";
    int selectedTab = 0;
    String latitude = "";
    String longitude = "";

    /**
     * The only message code the handler acts on; any other what value is ignored.
     */
    public static final int MSG_REFRESH = 1;

    @Override
    public void initView() {
        // The instance is not kept here; the presenter field is filled only when onResult is
        // called.
        new RollCallPresenter(this);
        viewPager.setNoScroll(true);
        // initTabs must run before bindListeners, which loops over tabLayouts and indexes
        // tabViews.
        initTabs();
        bindListeners();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH) {
                presenter.markRollCall(teamId, "", true);
            }
        }
    };
    /**
     * Keeps the tab highlight and underline in step with the page; positions other than 0 and 1
     * change nothing.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                tabViews.get(0).setSelected(true);
                tabLines.get(0).setVisibility(View.VISIBLE);
                tabViews.get(1).setSelected(false);
                tabLines.get(1).setVisibility(View.INVISIBLE);
            }
            if (position == 1) {
                tabViews.get(0).setSelected(false);
                tabLines.get(0).setVisibility(View.INVISIBLE);
                tabViews.get(1).setSelected(true);
                tabLines.get(1).setVisibility(View.VISIBLE);
            }

        }
    };

    private void bindListeners() {
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(view -> onTabClicked(view));
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        // A limit of 2 keeps both pages from being torn down when off screen.
        viewPager.setOffscreenPageLimit(2);
        // Called by hand because adding the listener does not report the current page; this sets
        // the first highlight.
        pageChangeListener.onPageSelected(0);
    }

    /**
     * Order matters: findTabIndex first clears every highlight, then the clicked tab is marked and
     * the pager scrolls, which also fires pageChangeListener.
     */
    private void onTabClicked(View view) {
        int index = findTabIndex(view);
        selectedTab = index;
        tabViews.get(index).setSelected(true);
        tabLines.get(index).setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(index, true);
    }

    /**
     * Returns the index of the tab layout equal to view, or 0 when none matches or view is null.
     * As a side effect it unselects every tab and hides every underline.
     */
    private int findTabIndex(View view) {
        int index = 0;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(false);
            tabLines.get(i).setVisibility(View.INVISIBLE);
            if (view != null && tabLayouts.get(i).equals(view)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showRollCallList(RollCallModel model) {
        // No null checks here: the data, both lists and the time card must all be present.
        RollCallModel.DataBean data = model.getData();
        List<RollCallModel.DataBean.PlayInClockListBean> playInClockList = data.getPlayInClockList();
        List<RollCallModel.DataBean.PlayOutClockListBean> playOutClockList = data.getPlayOutClockList();
        RollCallModel.DataBean.TimeCardBean timeCard = data.getTimeCard();
        // The summary line formats the time card's date-time and its on-site count.
        tv_desc.setText(String.format("%s, \u5728\u573a\u4eba\u6570%s\u4eba", timeCard.getDateTime(), timeCard.getOnLineNum()));
        if (onDutyFragment != null) {
            onDutyFragment.setData(playInClockList);
        }
        if (offDutyFragment != null) {
            offDutyFragment.setData(playOutClockList);
        }

        // Tab captions use the counts reported in the model, not the list sizes.
        tabViews.get(0).setText(String.format("\u6253\u4e0a\u73ed\u5361(%s\u4eba)", data.getPlayInClockNum()));
        tabViews.get(1).setText(String.format("\u6253\u4e0b\u73ed\u5361(%s\u4eba)", data.getPlayOutClockNum()));


        // The page switches only when exactly one list is empty. For example, 0 on-duty and 3
        // off-duty shows page 1, and 2 and 0 shows page 0; both empty or both non-empty leaves the
        // page as it is.
        if (playInClockList.size() <= 0 && playOutClockList.size() > 0) {
            viewPager.setCurrentItem(1);
        }
        if (playInClockList.size() > 0 && playOutClockList.size() <= 0) {
            viewPager.setCurrentItem(0);
        }

    }

    @Override
    public void showResult(BaseModel model) {
        // The model is not inspected; any result shows loading and schedules a reload 1000 ms
        // later.
        showLoading();
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResult(RollCall.RollCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelected(RollCallModel.DataBean.PlayInClockListBean playInClockListBean) {
        presenter.submitRollCall(teamId, playInClockListBean.getUserId(), "1", latitude, longitude);
    }

    @Override
    public void onItemSelected(RollCallModel.DataBean.PlayOutClockListBean playInClockListBean) {
        presenter.submitRollCall(teamId, playInClockListBean.getUserId(), "2", latitude, longitude);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rollcall;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending MSG_REFRESH so that no reload runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
