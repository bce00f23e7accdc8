/*
 * Lists a team's workers on two non-swipeable pages, face not yet uploaded and uploaded, with a
 * search box that filters both. Picking a worker opens RegisterArcFaceActivity. A
 * FaceEntryPresenter delivers itself through onResult, and onResume, text changes and onBaseLoaded
 * ask it for the team's status. onManagerLoaded then fills the fragments and tab counts. While the
 * SPUtils flag isActiveEngine is false, the FaceEngine is activated online on an io thread and the
 * result code sets that flag on the main thread.
 */
package com.dg.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.adapter.FragmentListAdapter;
import com.dg.base.BaseActivity;
import com.dg.base.BaseTextWatcher;
import com.dg.contract.FanceManagerContract;
import com.dg.dialog.config.ConfirmDialogHelper;
import com.dg.dialog.config.DialogConfig;
import com.dg.entiy.BaseModel;
import com.dg.entiy.FanceManagerModel;
import com.dg.fragment.PersoinManagerNoFragment;
import com.dg.fragment.PersoinManagerokFragment;
import com.dg.presenter.FaceEntryPresenter;
import com.dg.view.ClearEditText;
import com.dg.view.NoScrollViewPager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersoinFaceMannagerActivity extends BaseActivity implements FanceManagerContract.FanceManagerPresenter, PersoinManagerNoFragment.OnNoUploadSelectListener, PersoinManagerokFragment.OnItemSelectedListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.line_ishow)
    LinearLayout line_ishow;

    @BindView(R.id.et_input)
    ClearEditText et_input;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    PersoinManagerNoFragment noUploadFragment;
    PersoinManagerokFragment uploadedFragment;

    String teamId;

    int selectedTab = 0;

    String idCard;

    FanceManagerContract.FanceManagerView presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_persoinfacemanaer;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The team id is read here, so presenter calls made earlier would send a null team id.
        title.setText(getResources().getString(R.string.face_manager));

        teamId = SPUtils.getInstance().getString("teamId");
    }

    @Override
    public void initView() {
        // Not stored here; the presenter field is set only through onResult, and the text watcher
        // and onResume use it without a null check.
        new FaceEntryPresenter(this);

        et_input.addTextChangedListener(new BaseTextWatcher() {

            @Override
            public void onTextValueChanged(String text) {

                String keyword = "";

                if (text != null && !TextUtils.isEmpty(text)) {
                    keyword = text;
                }

                // Each change sends the current text, or an empty string once cleared, with the
                // refresh flag false.
                presenter.showManagerStatus(teamId, keyword, false);

            }

        });

        // With swiping off, pages change only through tab clicks or the setCurrentItem calls in
        // onManagerLoaded.
        viewPager.setNoScroll(true);

        // setupFragments fills the tab lists that initPager loops over, so it must run first.
        setupFragments();

        initPager();

        // Activation is attempted only while the stored flag is false; a success code stores true,
        // so later screens skip it.
        if (!SPUtils.getInstance().getBoolean("isActiveEngine")) {
            activateEngine();
        }

    }

    @OnClick(R.id.back_icon)
    public void onViewClicked(View v) {

        if (v.getId() == R.id.back_icon) {
            finish();
        }

    }

    private ArrayList<Fragment> fragments;

    @SuppressLint("WrongViewCast")
    private void setupFragments() {

        // Index i in tabLayouts, tabTexts and tabLines refers to the same tab, so the three lists
        // must be filled in the same order.
        tabLayouts.add((RelativeLayout) findViewById(R.id.tab_1_layout));
        tabLayouts.add((RelativeLayout) findViewById(R.id.tab_2_layout));

        tabTexts.add((TextView) findViewById(R.id.tab_1));
        tabTexts.add((TextView) findViewById(R.id.tab_2));

        tabLines.add((TextView) findViewById(R.id.tv_line_1));
        tabLines.add((TextView) findViewById(R.id.tv_line_2));

        tabTexts.get(0).setSelected(true);
        tabLines.get(0).setVisibility(View.VISIBLE);


        fragments = new ArrayList<>();
        noUploadFragment = PersoinManagerNoFragment.newInstance();
        noUploadFragment.setListener(this);
        uploadedFragment = PersoinManagerokFragment.newInstance();
        uploadedFragment.setListener(this);
        fragments.add(noUploadFragment);
        fragments.add(uploadedFragment);

        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // DialogConfig.width is a static field, so this value stays set for later readers on other
        // screens.
        DialogConfig.width = 2;
    }

    private ArrayList<RelativeLayout> tabLayouts = new ArrayList<>();
    private ArrayList<TextView> tabLines = new ArrayList<>();
    private ArrayList<TextView> tabTexts = new ArrayList<>();

    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private boolean isFirstLoad = true;

    private void initPager() {

        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(view -> onTabClicked(view));
        }


        viewPager.addOnPageChangeListener(pageChangeListener);
        // With only two pages, a limit of 2 keeps both fragments attached while switching between
        // them.
        viewPager.setOffscreenPageLimit(2);

        // Called by hand because adding a listener does not report the current page; this styles
        // tab 0 as selected at start.
        pageChangeListener.onPageSelected(0);

    }

    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int i) {

            if (i == 0) {
                tabTexts.get(0).setSelected(true);
                tabLines.get(0).setVisibility(View.VISIBLE);
                tabTexts.get(1).setSelected(false);
                tabLines.get(1).setVisibility(View.INVISIBLE);
            }

            if (i == 1) {

                tabTexts.get(0).setSelected(false);
                tabLines.get(0).setVisibility(View.INVISIBLE);
                tabTexts.get(1).setSelected(true);
                tabLines.get(1).setVisibility(View.VISIBLE);

            }

        }
    };

    private void onTabClicked(View v) {

        int clicked = getTabIndex(v);
        selectedTab = clicked;

        tabTexts.get(clicked).setSelected(true);
        tabLines.get(clicked).setVisibility(View.VISIBLE);

        // Smooth-scrolls to the page; if the page changes, onPageSelected restyles the tabs again.
        viewPager.setCurrentItem(clicked, true);

    }

    /**
     * Clears every tab's highlight and returns the matching index, or 0 when v is null or matches
     * no layout.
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
        if (!TextUtils.isEmpty(msg)) {
            // Empty messages are ignored. Others show a cancelable dialog whose confirm handler,
            // onDialogConfirm, has an empty body.
            ConfirmDialogHelper.show(this, "提示", msg, "知道了", (dialog, which) -> onDialogConfirm(dialog, which)).setCancelable(true);
        }
    }

    private static void onDialogConfirm(DialogInterface dialog, int witch) {

    }

    @Override
    public void onManagerLoaded(FanceManagerModel model) {

        FanceManagerModel.DataBean data = model.getData();


        List<FanceManagerModel.DataBean.NoUploadNumerListBean> noUploadNumerList = data.getNoUploadNumerList();

        List<FanceManagerModel.DataBean.UploadNumerListBean> uploadNumerList = data.getUploadNumerList();

        if (noUploadFragment != null) {
            noUploadFragment.setData(noUploadNumerList);
        }

        if (uploadedFragment != null) {
            uploadedFragment.setData(uploadNumerList);
        }

        tabTexts.get(0).setText("未录入(" + data.getNoUploadNumer() + "人)");
        tabTexts.get(1).setText("已录入(" + data.getUploadNumer() + "人)");


        // Switches to the only page with entries. For example, 0 not uploaded and 5 uploaded
        // selects page 1. When both lists or neither list has entries, the page is left as is.
        if (noUploadNumerList.size() <= 0 && uploadNumerList.size() > 0) {
            viewPager.setCurrentItem(1);
        }

        if (noUploadNumerList.size() > 0 && uploadNumerList.size() <= 0) {
            viewPager.setCurrentItem(0);
        }

    }

    @Override
    public void onBaseLoaded(BaseModel model) {
        // After a successful base call, both lists are reloaded with the refresh flag true.
        presenter.showManagerStatus(teamId, "", true);
    }

    @Override
    public void onResult(FanceManagerContract.FanceManagerView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so returning from RegisterArcFaceActivity shows the updated
        // lists and counts.
        presenter.showManagerStatus(teamId, "", true);
    }

    @Override
    public void onNoUploadSelected(FanceManagerModel.DataBean.NoUploadNumerListBean bean) {


        // Activation here runs in the background, so the registration screen can open before the
        // flag is updated.
        if (!SPUtils.getInstance().getBoolean("isActiveEngine")) {
            activateEngine();
        }

        // Appending an empty string turns the id card into a String; a null value becomes "null".
        // The value is kept in idCard for a later upload.
        idCard = bean.getIdCard() + "";

        Intent intent = new Intent(this, RegisterArcFaceActivity.class);
        intent.putExtra("idCard", idCard);
        intent.putExtra("teamId", teamId);
        intent.putExtra("userName", bean.getUserName());
        startActivity(intent);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful result with request code 188. The first picked item's
        // compressed path is uploaded with the idCard saved by the most recent item pick.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            picturePath = selectedMedia.get(0).getCompressPath();

            Log.e("paht", picturePath);

            presenter.uploadFile(new File(picturePath), idCard, teamId);
        }

    }

    String picturePath = "";

    @Override
    public void onItemSelected(FanceManagerModel.DataBean.UploadNumerListBean bean) {

        if (!SPUtils.getInstance().getBoolean("isActiveEngine")) {
            activateEngine();
        }

        // Same flow as onNoUploadSelected, for a worker whose face was already uploaded.
        idCard = bean.getIdCard() + "";

        Intent intent = new Intent(this, RegisterArcFaceActivity.class);
        intent.putExtra("idCard", idCard);
        intent.putExtra("teamId", teamId);
        intent.putExtra("userName", bean.getUserName());
        startActivity(intent);

    }

    /**
     * Runs activateFaceEngine on an io thread and handles its code on the main thread. An
     * exception stores false for the flag, and the subscription's Disposable is not kept.
     */
    public void activateEngine() {

        Observable
                .create((ObservableOnSubscribe<Object>) emitter -> {
                    activateFaceEngine(emitter);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {

                        handleActiveResult((Integer) object);

                    }

                    @Override
                    public void onError(Throwable e) {

                        SPUtils.getInstance().put("isActiveEngine", false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    // Result code 90114 counts as an active engine as well
    private void handleActiveResult(Integer o) {

        // Any code other than 0 or 90114 stores false, so activation is attempted again on the
        // next screen load or pick.
        if (o == 0 || o == 90114) {
            SPUtils.getInstance().put("isActiveEngine", true);
        } else {
            SPUtils.getInstance().put("isActiveEngine", false);
        }

    }

    private void activateFaceEngine(ObservableEmitter emitter) {

        // Runs on the io scheduler chosen in activateEngine. Exactly one code is emitted and the
        // stream is never completed.
        int activeCode = FaceEngine.activeOnline(this, "YOUR_APP_ID",
                "YOUR_SDK_KEY");

        emitter.onNext(activeCode);

    }


}
