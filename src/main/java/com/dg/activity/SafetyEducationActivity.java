/*
 * Lists a team's workers split into not-signed and signed, on two tabs over a swipeable pager,
 * with a search box. The team id comes from the saved "teamId" preference. Each text change in the
 * box asks the presenter for the list filtered by that text, with type "2". showContractUsers
 * gives each list to its fragment and updates the tab counts. Tab clicks and page swipes both go
 * through switchTab, which keeps the highlight, the underline and the page in step.
 */
package com.dg.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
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
import com.dg.contract.ContractUserList;
import com.dg.entiy.ContractUserListV2Model;
import com.dg.fragment.SafeEducaOkFragment;
import com.dg.fragment.SafetyEducationNoFragment;
import com.dg.presenter.ContractUserListPresenter2;
import com.dg.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SafetyEducationActivity extends BaseActivity implements ContractUserList.ContractUserListView {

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
    @BindView(R.id.et_input)
    ClearEditText et_input;
    //标题
    @BindView(R.id.title)
    TextView title;
    @Override
    protected void onResume() {
        super.onResume();
        // Clears any filter left in the search box each time the screen resumes.
        et_input.setText("");
    }
    //viewpage
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    ContractUserList.ContractUserListPresenter presenter;
    SafetyEducationNoFragment notSignFragment;
    SafeEducaOkFragment signedFragment;
    /**
     * Passed to the not-signed fragment in initTabs and sent with every load. initTabs captures
     * whatever value it holds at that moment, so initListeners must already have set it for the
     * fragment to get a real id.
     */
    String teamId;
    String keyword = "";

    private ArrayList<Fragment> fragments;

    @Override
    public void initView() {
        // The instance is not kept here; presenter is set only in onResult, and the text watcher
        // uses it.
        new ContractUserListPresenter2(this);
        et_input.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextValueChanged(String text) {
                String k = "";
                // Null and empty text both become "", so clearing the box requests the unfiltered
                // list.
                if (text == null || TextUtils.isEmpty(text)) {
                    k = "";
                } else {
                    k = text;
                }
                presenter.loadContractUsers(teamId, k, "2", false);
            }
        });
        initTabs();
        bindListeners();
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
        title.setText(getResources().getString(R.string.safetyeducation));
        teamId = SPUtils.getInstance().getString("teamId");
    }

    @SuppressLint("WrongViewCast")
    private void initTabs() {
        tab_1.setSelected(true);
        tv_line_1.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();
        notSignFragment = SafetyEducationNoFragment.newInstance(teamId);
        signedFragment = SafeEducaOkFragment.newInstance();
        fragments.add(notSignFragment);
        fragments.add(signedFragment);
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // Starts on the not-signed page, matching the tab marked just above.
        viewPager.setCurrentItem(0);
    }


    private void bindListeners() {
        tab_1_layout.setOnClickListener(view -> onTab1Clicked(view));
        tab_2_layout.setOnClickListener(view -> onTab2Clicked(view));
        // A swipe also goes through switchTab, which sets the tabs and then sets the same page
        // again.
        viewPager.addOnPageChangeListener(new BasePageListener() {
            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }
        });
    }

    private void onTab1Clicked(View view) {
        switchTab(0);
    }

    private void onTab2Clicked(View view) {
        switchTab(1);
    }

    /**
     * Indices other than 0 and 1 leave the tabs unchanged but are still passed to setCurrentItem.
     */
    public void switchTab(int index) {
        if (index == 0) {
            tab_1.setSelected(true);
            tab_2.setSelected(false);
            tv_line_1.setVisibility(View.VISIBLE);
            tv_line_2.setVisibility(View.INVISIBLE);

        }
        if (index == 1) {
            tab_1.setSelected(false);
            tab_2.setSelected(true);
            tv_line_1.setVisibility(View.INVISIBLE);
            tv_line_2.setVisibility(View.VISIBLE);
        }
        viewPager.setCurrentItem(index);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }



    @Override
    public void showContractUsers(ContractUserListV2Model data) {

        // No null checks: the data and both lists must be present.
        ContractUserListV2Model.DataBean data1 = data.getData();
        List<ContractUserListV2Model.DataBean.NotSignListBean> notSignList = data1.getNotSignList();
        List<ContractUserListV2Model.DataBean.OkSignListBean> okSignList = data1.getOkSignList();
        if (notSignFragment != null) {
            notSignFragment.setData(notSignList);
        }
        if (signedFragment != null) {
            signedFragment.setData(okSignList);
        }
        // Tab captions use the counts from the model, not the list sizes.
        tab_1.setText(String.format("\u672a\u7b7e(%s\u4eba)", data1.getNotSignNum()));
        tab_2.setText(String.format("\u5df2\u7b7e(%s\u4eba)", data1.getOkSignNum()));


        // The page switches only when exactly one list is empty. For example, 0 not-signed and 5
        // signed shows page 1; both empty or both filled keeps the current page.
        if (notSignList.size() <= 0 && okSignList.size() > 0) {
            viewPager.setCurrentItem(1);
        }
        if (notSignList.size() > 0 && okSignList.size() <= 0) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onResult(ContractUserList.ContractUserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sitesign;
    }

}
