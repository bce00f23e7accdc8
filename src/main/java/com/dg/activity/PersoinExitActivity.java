/*
 * Shows a team's workers on two ViewPager pages, on duty and departed, with a search box that
 * filters both. A WorkerExitPresenter is created in initView and reaches the presenter field
 * through onResult. After that, initListeners, onResume and each text change ask it for the exit
 * status of the team id stored in SPUtils, and onExitLoaded fills both fragments and the tab
 * counts. Tab clicks and page changes keep the selected tab's text and underline in step with the
 * pager, and item picks in either fragment go to the presenter.
 */
package com.dg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.FragmentListAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.PersonExitContract;
import com.dg.dialog.config.DialogConfig;
import com.dg.entiy.BaseModel;
import com.dg.entiy.FaceRefreshModel;
import com.dg.entiy.PersionExitModel;
import com.dg.fragment.PersoinExitFragment;
import com.dg.fragment.PersoinNoExitFragment;
import com.dg.presenter.WorkerExitPresenter;
import com.dg.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PersoinExitActivity extends BaseActivity implements PersonExitContract.PersonExitPresenter, PersoinExitFragment.OnExitSelectListener, PersoinNoExitFragment.OnNoExitItemSelectedListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.line_ishow)
    LinearLayout line_ishow;

    @BindView(R.id.et_input)
    ClearEditText et_input;

    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Page 0 gets the in-work list and reports picks through onItemSelected; page 1 gets the
     * out-work list and reports picks through onExitSelected.
     */
    PersoinNoExitFragment inWorkFragment;
    PersoinExitFragment outWorkFragment;

    String teamId;

    String keyword = "";

    /**
     * Updated only by tab clicks; page changes from swipes or setCurrentItem do not change it.
     */
    int selectedTab = 0;

    PersonExitContract.PersonExitView presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_persoinexit;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check skips the reload when no presenter has been delivered through onResult
        // yet.
        if (presenter != null) {
            presenter.showExitStatus(teamId, "", true);
        }

    }

    @Override
    public void initView() {

        // The constructed object is not stored here; the presenter field is set only through
        // onResult or in onBaseSaved.
        new WorkerExitPresenter(this);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // This local hides the keyword field, which stays empty. Each keystroke sends the
                // current text (an empty string once cleared) with the refresh flag false.
                String keyword = "";

                if (charSequence != null && !TextUtils.isEmpty(charSequence)) {
                    keyword = charSequence.toString();
                }

                presenter.showExitStatus(teamId, keyword, false);


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // initTabsAndPager must run first, because bindTabListeners loops over the tabLayouts list
        // it fills.
        initTabsAndPager();

        bindTabListeners();

    }

    @OnClick(R.id.back_icon)
    public void onViewClicked(View v) {

        if (v.getId() == R.id.back_icon) {
            finish();
        }

    }

    @Override
    protected void initListeners() {
        super.initListeners();

        title.setText("工人退场");

        teamId = SPUtils.getInstance().getString("teamId");

        // Relies on the presenter already having been set through onResult by the time this runs.
        presenter.showExitStatus(teamId, "", true);
    }

    private ArrayList<Fragment> fragments;

    @SuppressLint("WrongViewCast")
    private void initTabsAndPager() {

        // DialogConfig.width is static, so this value remains in effect for any later reader, not
        // just this screen.
        DialogConfig.width = 2;

        // Index i in tabLayouts, tabTexts and tabLines refers to the same tab, so the three lists
        // must be filled in the same order.
        tabLayouts.add((RelativeLayout) findViewById(R.id.tab_1_layout));
        tabLayouts.add((RelativeLayout) findViewById(R.id.tab_2_layout));

        tabTexts.add((TextView) findViewById(R.id.tab_1));
        tabTexts.add((TextView) findViewById(R.id.tab_2));

        tabLines.add((TextView) findViewById(R.id.tv_line_1));
        tabLines.add((TextView) findViewById(R.id.tv_line_2));

        // Tab 0 starts highlighted to match setCurrentItem(0) below.
        tabTexts.get(0).setSelected(true);
        tabLines.get(0).setVisibility(View.VISIBLE);


        fragments = new ArrayList<>();

        inWorkFragment = PersoinNoExitFragment.newInstance();
        inWorkFragment.setListener(this);
        outWorkFragment = PersoinExitFragment.newInstance();
        outWorkFragment.setExitListener(this);

        fragments.add(inWorkFragment);
        fragments.add(outWorkFragment);

        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));

        viewPager.setCurrentItem(0);

    }

    private ArrayList<RelativeLayout> tabLayouts = new ArrayList<>();
    private ArrayList<TextView> tabLines = new ArrayList<>();
    private ArrayList<TextView> tabTexts = new ArrayList<>();

    private void bindTabListeners() {

        for (int i = 0; i < tabLayouts.size(); i++) {
            // Each layout click goes through onTabClicked, which finds the tab's index by
            // comparing the clicked view against tabLayouts.
            tabLayouts.get(i).setOnClickListener(v -> onTabClicked(v));
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only positions 0 and 1 are styled, one for each fragment in the adapter.
                if (position == 0) {
                    tabTexts.get(0).setSelected(true);
                    tabLines.get(0).setVisibility(View.VISIBLE);
                    tabTexts.get(1).setSelected(false);
                    tabLines.get(1).setVisibility(View.INVISIBLE);
                }

                if (position == 1) {

                    tabTexts.get(0).setSelected(false);
                    tabLines.get(0).setVisibility(View.INVISIBLE);
                    tabTexts.get(1).setSelected(true);
                    tabLines.get(1).setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }

    private void onTabClicked(View v) {

        // getTabIndex also clears every tab's highlight, so only the clicked tab is re-highlighted
        // next.
        int clicked = getTabIndex(v);
        selectedTab = clicked;

        tabTexts.get(clicked).setSelected(true);
        tabLines.get(clicked).setVisibility(View.VISIBLE);

        // If the page actually changes, ViewPager also calls onPageSelected, which applies the
        // same styling.
        viewPager.setCurrentItem(clicked);

    }

    /**
     * Returns 0 when v is null or matches no layout. For example, a click on tab_2_layout returns
     * 1, after both highlights have been cleared in the loop.
     */
    private int getTabIndex(View v) {

        int clicked = 0;

        for (int i = 0; i < tabTexts.size(); i++) {

            tabTexts.get(i).setSelected(false);
            tabLines.get(i).setVisibility(View.INVISIBLE);

            if (v != null) {
                if (tabLayouts.get(i).equals(v)) {
                    clicked = i;
                }
            }
        }

        return clicked;
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onExitLoaded(PersionExitModel model) {

        // Assumes getData and both lists are non-null; the list sizes only decide the automatic
        // page switch below.
        PersionExitModel.DataBean data = model.getData();

        List<PersionExitModel.DataBean.InWorkListBean> inWorks = data.getInWorkList();
        List<PersionExitModel.DataBean.OutWorkListBean> outWorks = data.getOutWorkList();

        if (inWorkFragment != null) {
            inWorkFragment.setData(inWorks);
        }

        if (outWorkFragment != null) {
            outWorkFragment.setData(outWorks);
        }

        tabTexts.get(0).setText("在岗人数(" + data.getInWorkNum() + "人)");
        tabTexts.get(1).setText("离职人数(" + data.getOutWorkNum() + "人)");


        // Jumps to the only page that has entries. For example, 0 on duty and 3 departed selects
        // page 1. When both lists or neither list has entries, the current page is kept.
        if (inWorks.size() <= 0 && outWorks.size() > 0) {
            viewPager.setCurrentItem(1);
        }

        if (inWorks.size() > 0 && outWorks.size() <= 0) {
            viewPager.setCurrentItem(0);
        }


    }

    @Override
    public void onBaseSubmitted(BaseModel model, String userId, String teamId, String userPic, String userName) {

        // Posted before navigating so FaceRefreshModel subscribers can refresh.
        EventBus.getDefault().post(new FaceRefreshModel());


        // Passes the worker's id, team, name and picture on to ExitFinshActivity.
        Intent intent = new Intent(this, ExitFinshActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("userName", userName);
        intent.putExtra("userPic", userPic);

        startActivity(intent);

    }

    @Override
    public void onBaseSaved(BaseModel model, String userId, String teamId, String userPic, String userName) {

        EventBus.getDefault().post(new FaceRefreshModel());

        // Creates a presenter if none has been delivered yet, then reloads the lists with the
        // refresh flag true.
        if (presenter == null) {
            presenter = new WorkerExitPresenter(this);
        }

        presenter.showExitStatus(teamId, "", true);

    }

    @Override
    public void onBaseLoaded(BaseModel model) {
        finish();
    }

    @Override
    public void onResult(PersonExitContract.PersonExitView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelected(PersionExitModel.DataBean.InWorkListBean bean) {

        // Records that the latest pick came from the on-duty list before the presenter handles it.
        isInWorkTab = true;

        presenter.showInWorkItem(bean);

    }

    boolean isInWorkTab;

    @Override
    public void onExitSelected(PersionExitModel.DataBean.OutWorkListBean bean) {
        // Records that the latest pick came from the departed list.
        isInWorkTab = false;

        presenter.showOutWorkItem(bean);

    }
}
