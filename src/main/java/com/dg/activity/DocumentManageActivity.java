/*
 * Runs a document screen with two ViewPager pages, a search box and two tab headers. Typing in the
 * search box asks the presenter for documents filtered by the stored team id. onDocumentLoaded
 * splits the result into the two page fragments and writes both counts into the tab titles. Tab
 * clicks, page swipes and data-driven page jumps all go through selectTab, which keeps the
 * selected tab, the underline and the shown page in step. The presenter reaches the activity only
 * through onResult, and each search call uses that stored reference.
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
import com.dg.base.BasePageListener;
import com.dg.base.BaseActivity;
import com.dg.base.BaseTextWatcher;
import com.dg.contract.DocumentContract;
import com.dg.entiy.DocumentModel;
import com.dg.fragment.DocumentManageOkFragment;
import com.dg.fragment.DocumetManageNoFragment;
import com.dg.presenter.PaperManagePresenter;
import com.dg.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class DocumentManageActivity extends BaseActivity implements DocumentContract.DocumentPresenter {
    @BindView(R.id.et_input)
    ClearEditText et_input;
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
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Page order matters: index 0 is the "no" list and index 1 the "ok" list, and both selectTab
     * and onDocumentLoaded use these same indices.
     */
    private ArrayList<Fragment> fragments;
    DocumetManageNoFragment noPaperFragment;
    DocumentManageOkFragment okPaperFragment;
    /**
     * Stays null until onResult runs, so the text watcher's first call depends on onResult having
     * come first.
     */
    DocumentContract.DocumentView presenter;

    /**
     * Read from shared preferences in initListeners and then used by every search request.
     */
    private String teamId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_persoinexit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(et_input != null){
            et_input.setText("");
        }

    }

    @Override
    public void initView() {
        // The presenter object is not kept here; the activity gets its reference back only through
        // onResult.
        new PaperManagePresenter(this);
        et_input.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextValueChanged(String s) {
                // A null or empty query is sent as "", so showDocument always receives a non-null
                // string and an empty box asks for the unfiltered list.
                if(s == null || TextUtils.isEmpty(s)){
                    s = "";
        }


                // The team id is read at each keystroke, so the value current at that moment is
                // used.
                presenter.showDocument(teamId,s,false);
            }
        });
        setupFragments();
        bindTabListeners();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.documentmanage));
        // SPUtils.getString with no default gives "" when the key is absent, so teamId is never
        // null once this has run.
        teamId = SPUtils.getInstance().getString("teamId");
    }

    private void setupFragments() {
        // Marks tab 1 as active before any page event, so the headers match page 0 as soon as the
        // screen opens.
        tab_1.setSelected(true);
        tv_line_1.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();
        noPaperFragment = DocumetManageNoFragment.newInstance();
        okPaperFragment = DocumentManageOkFragment.newInstance();
        fragments.add(noPaperFragment);
        fragments.add(okPaperFragment);
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
    }

    private void bindTabListeners() {
        tab_1_layout.setOnClickListener(this::onTab1Clicked);
        tab_2_layout.setOnClickListener(this::onTab2Clicked);
        // Swipes route through selectTab just as clicks do, so the headers follow the page
        // whichever way it was changed.
        viewPager.addOnPageChangeListener(new BasePageListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }
    private void onTab1Clicked(View v) {
        selectTab(0);
    }
    private void onTab2Clicked(View v) {
        selectTab(1);
    }



    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back_icon:
                finish();
                break;
        }
    }


    @Override
    public void onError(String s) {
        ToastUtils.showShort(s);
    }
    /**
     * Values 0 and 1 update the headers, and any other value leaves them as they are;
     * setCurrentItem still runs for any value.
     */
    public void selectTab(int pos){
        if(pos == 0){
            tab_1.setSelected(true);
            tab_2.setSelected(false);
            tv_line_1.setVisibility(View.VISIBLE);
            tv_line_2.setVisibility(View.INVISIBLE);
        }
        if(pos == 1){
            tab_1.setSelected(false);
            tab_2.setSelected(true);
            tv_line_1.setVisibility(View.INVISIBLE);
            tv_line_2.setVisibility(View.VISIBLE);
        }
        viewPager.setCurrentItem(pos);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onDocumentLoaded(DocumentModel model) {
        // Each fragment receives only its own list and is skipped while its reference is null.
        List<DocumentModel.DataBean.NoPaperListBean> noPaperList = model.getData().getNoPaperList();
        List<DocumentModel.DataBean.OkPaperListBean> okPaperList = model.getData().getOkPaperList();
      if(noPaperFragment != null){
          noPaperFragment.setData(noPaperList);
      }
        if(okPaperFragment != null){
            okPaperFragment.setData(okPaperList);
        }
        // The formatted strings take the counts from the model, not the list sizes, so a title can
        // differ from the number of rows shown.
        tab_1.setText(String.format(getResources().getString(R.string.onduty_nuber1), model.getData().getNoNumber()));
        tab_2.setText(String.format(getResources().getString(R.string.turnover_number1), model.getData().getOkNumber()));
        // Opens whichever list has rows: 0 "no" and 3 "ok" rows jumps to page 1, 2 and 0 jumps to
        // page 0, and both empty or both filled leaves the current page as it is.
        if(noPaperList.size() <= 0 && okPaperList.size() > 0){
            viewPager.setCurrentItem(1);
        }
        if(noPaperList.size() > 0 && okPaperList.size() <= 0){
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onResult(DocumentContract.DocumentView presenter) {
    // This is the only place the presenter field is set.
    this.presenter = presenter;
    }
}
