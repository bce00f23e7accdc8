/*
 * Shows a team's labour contract signing state on two pages, not signed and signed, with a search
 * box above them. Each text change in the box asks the presenter for the user list, filtered by
 * the typed text and the stored teamId. onUserListLoaded hands the two lists to their fragments,
 * writes the counts into the tab titles, and may switch pages. Tab clicks and page swipes both go
 * through selectTab, which keeps the tab highlight, the underline and the ViewPager in step.
 */
package com.dg.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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
import com.dg.base.BasePageListener;
import com.dg.base.BaseTextWatcher;
import com.dg.contract.ContractUserListContract;
import com.dg.entiy.ContractUserListV2Model;
import com.dg.fragment.ContractNoFragment;
import com.dg.fragment.ContractOkFragment;
import com.dg.presenter.ContractUserListPresenter;
import com.dg.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 签订合同:班组签约
 */

public class ContractSiteListSignActivity extends BaseActivity implements ContractUserListContract.ContractUserListPresenter{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_input)
    ClearEditText et_input;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_1_layout)
    RelativeLayout tab_1_layout;
    @BindView(R.id.tab_2_layout)
    RelativeLayout tab_2_layout;
    @BindView(R.id.tab_1)
    TextView tab_1;
    @BindView(R.id.tab_2)
    TextView tab_2;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    @BindView(R.id.line_ishow)
    LinearLayout line_ishow;

    /**
     * Loaded from SPUtils in initListeners; given to the not-signed fragment and sent with every
     * list request.
     */
    String teamId;

    ContractNoFragment noSignFragment;
    ContractOkFragment okSignFragment;
    ContractUserListContract.ContractUserListView presenter;
    private ArrayList<Fragment> fragments;

    /**
     * Passed with each list request and cleared by the first onUserListLoaded, so only requests
     * made before any list has arrived carry true.
     */
    boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sitesign;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the text goes through the watcher added in initView, which is where the list
        // request is issued.
        et_input.setText("");
        //发请求获取人员名单
    }

    @Override
    public void initView() {
        new ContractUserListPresenter(this);
        et_input.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextValueChanged(String value) {
                String inputText = "";
                // TextUtils.isEmpty already treats null as empty, so a null or "" value becomes ""
                // and anything else is sent as typed, e.g. "li" stays "li".
                if (value == null || TextUtils.isEmpty(value)) {
                    inputText = "";
                } else {
                    inputText = value;
                }
                //获取人员列表
                presenter.showUserList(teamId,"1",inputText,firstLoad);
            }
        });
        // The pager and its adapter must exist before bindTabListeners attaches the page listener
        // to them.
        setupViewPager();
        bindTabListeners();
    }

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
        title.setText(getResources().getString(R.string.labor_contract));

        teamId = SPUtils.getInstance().getString("teamId");
    }

    @SuppressLint("WrongViewCast")
    private void setupViewPager() {
        // 初始化未签和已签页面
        tab_1.setSelected(true);
        tv_line_1.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();
        // The add order fixes the pages: index 0 is not signed and index 1 is signed, matching
        // tab_1 and tab_2 and the positions selectTab handles.
        noSignFragment = ContractNoFragment.newInstance(teamId);
        okSignFragment = ContractOkFragment.newInstance();
        fragments.add(noSignFragment);
        fragments.add(okSignFragment);
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
    }

    private void onTab1Clicked(View view) {
        selectTab(0);
    }

    private void bindTabListeners() {
        tab_1_layout.setOnClickListener(this::onTab1Clicked);
        tab_2_layout.setOnClickListener(this::onTab2Clicked);
        // A swipe calls selectTab, which sets the same page again; ViewPager returns early for the
        // page it already shows, so this does not loop.
        viewPager.addOnPageChangeListener(new BasePageListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    private void onTab2Clicked(View view) {
        selectTab(1);
    }

    /**
     * Positions 0 and 1 select one tab label and show its underline while hiding the other's; any
     * other position only moves the pager.
     */
    public void selectTab(int position) {
        if (position == 0) {
            tab_1.setSelected(true);
            tab_2.setSelected(false);
            tv_line_1.setVisibility(View.VISIBLE);
            tv_line_2.setVisibility(View.INVISIBLE);
        }
        if (position == 1) {
            tab_1.setSelected(false);
            tab_2.setSelected(true);
            tv_line_1.setVisibility(View.INVISIBLE);
            tv_line_2.setVisibility(View.VISIBLE);
        }
        viewPager.setCurrentItem(position);
    }

    //错误回调
    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    //人员列表回调
    @Override
    public void onUserListLoaded(ContractUserListV2Model model) {
        firstLoad = false;
        ContractUserListV2Model.DataBean dataBean = model.getData();
        List<ContractUserListV2Model.DataBean.NotSignListBean> notSignListBeans = dataBean.getNotSignList();
        List<ContractUserListV2Model.DataBean.OkSignListBean> okSignListBeans = dataBean.getOkSignList();

        // The null checks cover a callback that arrives before setupViewPager has created the
        // fragments.
        if (noSignFragment != null) {
            noSignFragment.showNotSignList(notSignListBeans);
        }
        if (okSignFragment != null) {
            okSignFragment.showOkSignList(okSignListBeans);
        }
        //同时更改分页标题
        tab_1.setText(String.format("未签(%s人)", dataBean.getNotSignNum()));
        // The counts come from the server fields, not from the list sizes; NotSignNum 3 gives
        // 未签(3人).
        tab_2.setText(String.format("已签(%s人)", dataBean.getOkSignNum()));

        // The page moves only when exactly one list has entries: 3 unsigned and 0 signed shows
        // page 0, and 0 unsigned and 2 signed shows page 1. When both lists are empty or both have
        // entries, the current page stays.
        if (notSignListBeans.size() > 0 && okSignListBeans.size() <= 0) {
            viewPager.setCurrentItem(0);
        }
        if (notSignListBeans.size() <= 0 && okSignListBeans.size() > 0) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onResult(ContractUserListContract.ContractUserListView presenter) {
        this.presenter = presenter;
    }
}
