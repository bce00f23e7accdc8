/*
 * Lists the members of the team whose id is kept in shared preferences under "teamId", with a
 * search box, a footer count and entry points to add members or open recent contacts. The list and
 * count come from filterTimePersion through showCategory, and typing refilters with the current
 * text. A broadcast action "android.com.CategoryFragment.fresh" reloads the list and, when a
 * previous sync time is stored, asks loadTimePersion for members changed since then;
 * showTimePersion registers their faces and stores the new sync time. The broadcast receiver and
 * the face engine live from onCreate/initView until onDestroy.
 */
package com.dg.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.activity.MyAddTeamActivity;
import com.dg.activity.PersonInfoActivity;
import com.dg.activity.RecentContactActivity;
import com.dg.activity.SiteUserAddActivity;
import com.dg.adapter.CategoryAdapter;
import com.dg.base.BaseFragment;
import com.dg.contract.TimePersion;
import com.dg.dialog.config.ConfirmDialog;
import com.dg.dialog.config.DialogConfig;
import com.dg.entiy.CategoryModel;
import com.dg.entiy.TimePersionModel;
import com.dg.face.FaceServer;
import com.dg.greenbean.FaceRegisterInfo;
import com.dg.presenter.TeamUserPresenter;
import com.dg.view.ClearEditText;

import java.util.List;

public class CategoryFragment extends BaseFragment implements
                                                        CategoryAdapter.OnItemSelectListener,
                                                        TimePersion.TimePersionView
{

    @BindView(R.id.listView)
    ListView mRecyclerView;
    @BindView(R.id.et_input)
    ClearEditText clearEditText;
    @BindView(R.id.line_add)
    LinearLayout line_add;
    @BindView(R.id.line_add_bz)
    LinearLayout line_add_bz;

    /**
     * Footer text inflated in initView, updated with the total member count.
     */
    TextView countText;

    CategoryAdapter adapter;
    /**
     * Assigned only in onResult; callers check it for null where the call can come before that.
     */
    TimePersion.TimePersionPresenter presenter;

    String teamId;
    /**
     * Sync time taken just before loadTimePersion and saved by showTimePersion once the changed
     * members arrive.
     */
    private String pendingUpdateTime;

    CategoryModel categoryModel;
    /**
     * Search text that found no members, passed to the add screen; it is reset to "" whenever the
     * list has members or the search is empty.
     */
    String keyWord = "";

    public static CategoryFragment newInstance() {

        Bundle args = new Bundle();

        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        teamId = SPUtils.getInstance().getString("teamId");
        // No team id means no team yet, so nothing is requested; the add buttons then offer to
        // create one.
        if (!TextUtils.isEmpty(teamId)) {
            presenter.filterTimePersion(teamId,"",true);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        DialogConfig.width = 2;
        new TeamUserPresenter(this);

        adapter = new CategoryAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);

        // Header and footer live inside the ListView, so they scroll with the members; the header
        // holds the recent-contacts entry.
        View headview = getLayoutInflater().inflate(R.layout.layout_category_head, null);
        View footview = getLayoutInflater().inflate(R.layout.layout_footview, null);
        countText = footview.findViewById(R.id.tv_1);
        LinearLayout line = headview.findViewById(R.id.line_recentcontact);

        line_add.setOnClickListener(this::onAddClicked);
        line_add_bz.setOnClickListener(this::onAddWithKeyWordClicked);
        line.setOnClickListener(this::onRecentContactClicked);

        mRecyclerView.addHeaderView(headview);
        mRecyclerView.addFooterView(footview);

        // The engine is released in onDestroy, matching this call.
        FaceServer.getInstance().initEngine(getActivity());
    }
    /**
     * Without a team, shows a dialog offering the team-creation screen and returns; otherwise
     * opens the add screen and clears the search, which refilters with an empty key.
     */
    private void onAddClicked(View v) {
        if (TextUtils.isEmpty(teamId)) {
            // 提示不存在
            ConfirmDialog.show(getActivity(),
                    getResources().getString(R.string.tips),
                    getResources().getString(R.string.home_nocreateteam_no),
                    getResources().getString(R.string.go_create_team), this::onGoCreateTeam).setCancelable(true);
            return;
        }
        Intent intent = new Intent(getActivity(), SiteUserAddActivity.class);
        intent.putExtra("teamId",teamId);
        startActivity(intent);
        clearEditText.setText("");
    }
    private void onGoCreateTeam(DialogInterface d, int w) {
        openActivity(MyAddTeamActivity.class);
    }

    /**
     * Same checks as onAddClicked, but also passes the search text that returned no members.
     */
    private void onAddWithKeyWordClicked(View v) {
        if (TextUtils.isEmpty(teamId)) {
            // 提示不存在
            ConfirmDialog.show(getActivity(),
                    getResources().getString(R.string.tips),
                    getResources().getString(R.string.home_nocreateteam_no),
                    getResources().getString(R.string.go_create_team), this::onGoCreateTeamWithKeyWord).setCancelable(true);
            return;
        }
        Intent intent = new Intent(getActivity(), SiteUserAddActivity.class);
        intent.putExtra("teamId",teamId);
        // keyWord is non-empty only after a search found nobody, because showCategory resets it in
        // every other case.
        intent.putExtra("keyWord",keyWord);
        startActivity(intent);
        clearEditText.setText("");
    }
    private void onGoCreateTeamWithKeyWord(DialogInterface d, int w) {
        openActivity(MyAddTeamActivity.class);
    }

    /**
     * Same team check; opens recent contacts for this team and leaves the search text as it is.
     */
    private void onRecentContactClicked(View v) {
        if (TextUtils.isEmpty(teamId)) {
            // 提示不存在
            ConfirmDialog.show(getActivity(),
                            getResources().getString(R.string.tips),
                            getResources().getString(R.string.home_nocreateteam_no),
                            getResources().getString(R.string.go_create_team), this::onGoCreateTeamForRecent).setCancelable(true);
            return;
        }
        Intent intent = new Intent(getActivity(),RecentContactActivity.class);
        intent.putExtra("teamId",teamId);
        startActivity(intent);
    }
    private void onGoCreateTeamForRecent(DialogInterface d, int w) {
        openActivity(MyAddTeamActivity.class);
    }
    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemSelectListener(this);
        // Every edit refilters with false as the last argument; null or empty text becomes "",
        // otherwise the full text is sent.
        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    presenter.filterTimePersion(teamId,"",false);
                }else {
                    presenter.filterTimePersion(teamId,s.toString(),false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Applies one search result: empty data is ignored, otherwise the list, footer count and
     * add-with-keyword panel are updated.
     */
    @Override
    public void showCategory(CategoryModel model, String keyWord) {
        // 设置成员列表
        CategoryModel.DataBean data = model.getData();
        if (data == null) {
            return;
        }
        // With a non-empty search and zero members, the list is hidden and the add-with-keyword
        // panel shown, e.g. a search for "li" with no match keeps "li" for the add screen.
        if (!TextUtils.isEmpty(keyWord)) {
            if (data.getUserList().size() <= 0) {
                line_add_bz.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                this.keyWord = keyWord;
            }else {
                line_add_bz.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                this.keyWord = "";
            }
        }else {
            this.keyWord = "";
            line_add_bz.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Uses the total count from the response, which may differ from the number of rows the
        // adapter shows.
        countText.setText(String.format("%s位成员",model.getData().getTotalNum()));
        categoryModel = model;
        adapter.setItems(model.getData().getUserList());
    }

    /**
     * Registers faces only for a non-empty list, but stores pendingUpdateTime either way, so the
     * next sync starts from the time taken before this request.
     */
    @Override
    public void showTimePersion(TimePersionModel model) {
        List<FaceRegisterInfo> list = model.getData();
        if (list.size() > 0) {
            FaceServer.getInstance().registerAll(getActivity(),list);
        }
        SPUtils.getInstance().put("lastUpdateTime",pendingUpdateTime);
    }

    @Override
    public void onResult(TimePersion.TimePersionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Ignored when the presenter is not set yet or the id is empty, so an empty id never replaces
     * a valid one.
     */
    public void setTeamId(String tid) {
        if (presenter == null || (TextUtils.isEmpty(tid))) {
            return;
        }
        teamId = tid;
        presenter.filterTimePersion(teamId,"",false);
    }

    ///////////////////////////////////////委托方法///////////////////////////////////////////////
    @Override
    public void onItemSelected(CategoryModel.DataBean.UserListBean.ListBean item) {
        // Uses the selected item's own team id rather than this fragment's teamId.
        Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
        intent.putExtra("teamId",item.getTeamId());
        intent.putExtra("userId",item.getUserId());
        intent.putExtra("py",item.getPy());
        startActivity(intent);
    }

    /**
     * Handles only the refresh action; any other action is ignored.
     */
    private BroadcastReceiver freshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.com.CategoryFragment.fresh")) {
                // Falls back to the stored id when none is held yet, e.g. after a team was created
                // elsewhere.
                if (TextUtils.isEmpty(teamId)) {
                    teamId = SPUtils.getInstance().getString("teamId");
                }
                if (presenter != null) {
                    presenter.filterTimePersion(teamId,"",false);
                }
                String time = SPUtils.getInstance().getString("lastUpdateTime");
                // Runs only when an earlier time exists. Members changed since the old time are
                // loaded; the new time is stored once the changed members arrive.
                if (presenter != null && !TextUtils.isEmpty(time)) {
                    pendingUpdateTime = TimeUtils.getNowString();
                    presenter.loadTimePersion(teamId,time,"",false);
                }
            }
        }
    };
    /**
     * Registered here and unregistered in onDestroy, so refresh broadcasts reach the fragment over
     * its whole life, even while its view is gone.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.com.CategoryFragment.fresh");
        // Highest priority, so among ordered broadcast receivers this one is asked first.
        filter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(freshReceiver,filter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(freshReceiver);

        // Ends the face engine started in initView.
        FaceServer.getInstance().release();
    }

    /**
     * Repeats the default list load with an empty key; does nothing before the presenter or a team
     * id is set.
     */
    public void reloadData() {
        if (presenter == null || (TextUtils.isEmpty(teamId))) {
            return;
        }
        presenter.filterTimePersion(teamId,"",false);
    }
}
