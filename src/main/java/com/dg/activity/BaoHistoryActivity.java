/*
 * Shows one bag project's work history as a month calendar with a list below it, and lets the user
 * enter a day's completed amount on a shuffled number keyboard. initView creates the adapter, the
 * header and the presenter. initData then reads the intent extras and asks the presenter for the
 * current month's marks and today's list. Results come back through showHistory,
 * showPlayClockList, showResult and showError. Selecting a day records its date and the ids stored
 * in its mark, and saving sends those with the typed amount; a successful save broadcasts a
 * refresh action and reloads the same month.
 */
package com.dg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.PlayClockAdapter2;
import com.dg.base.BaseActivity;
import com.dg.contract.BaoHistory.BaoHistoryPresenter;
import com.dg.contract.BaoHistory.BaoHistoryView;
import com.dg.entiy.BaoHistoryModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PlayClockListModel;
import com.dg.entiy.TeamPersoInfoModel;
import com.dg.presenter.BagHistoryPresenter;
import com.dg.utils.ShuffleNumberKeyboard4;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.Calendar.Scheme;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包工历史列表
 */
public class BaoHistoryActivity extends BaseActivity implements BaoHistoryView, CalendarView.OnCalendarSelectListener {
    BaoHistoryPresenter presenter;
    PlayClockAdapter2 adapter;
    View headerView;
    TextView tvChange;
    /**
     * Year and month of the calendar page, last set by initData or onCalendarSelect; showHistory
     * places every mark in this year and month. day holds today's day from initData and is only
     * compared in the first-load prefill.
     */
    int year, month, day;
    String userId;
    /**
     * bagProId starts from the intent and is replaced by the id stored in a selected day's mark.
     * selectedDate is the last selected day as yyyy-MM-dd, and a save sends it when the day has no
     * record id yet.
     */
    String teamId, bagProId, selectedDate;
    TextView tvData;
    /**
     * Month text in the 年/月 form, with the month padded (month 3 is written 03 before 月);
     * showResult reloads this month after a save.
     */
    String yearMonth;
    /**
     * Lets buildScheme prefill the amount box at most once in the activity's life.
     */
    boolean firstLoad = true;

    TeamPersoInfoModel.DataBean teamInfo;

    /**
     * Unit text from the last non-empty history response, stored as the third scheme of each mark;
     * it stays empty until showHistory sets it.
     */
    String splitUnit = "";

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_bbb)
    TextView tv_bbb;
    @BindView(R.id.tv_year_moth)
    TextView tv_year_moth;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.ll_price_select)
    LinearLayout ll_price_select;
    /**
     * Holds the intent value until a marked day is selected, then that mark's record id. An empty
     * value or "0" sends a save through loadHistoryDetail instead of exportHistory.
     */
    String bagRecordId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_baohistory;
    }

    @Override
    protected void initData() {
        // Depends on initView having already set presenter and tvData. Month and day are padded to
        // two digits (month 3 and day 7 give 03 and 07). Two requests then go out: the month's
        // marks by yearMonth, and today's list by its full 年月日 text.
        super.initData();
        String bagName = getIntent().getStringExtra("bagName");
        title.setText(""+bagName);
        userId = getIntent().getStringExtra("userId");
        bagProId = getIntent().getStringExtra("bagProId");
        teamId = getIntent().getStringExtra("teamId");
        bagRecordId = getIntent().getStringExtra("bagRecordId");

        tv_1.setText(String.format("%s",bagName));
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();
        String m;
        String d;
        if(month<10){
            m = "0"+month;
        }else{
            m = month+"";
        }
        if(day<10){
            d = "0"+day;
        }else{
            d = day+"";
        }
        tv_year_moth.setText(String.format("%s年%s月", mCalendarView.getCurYear(),m));
        tvData.setText(String.format("%s年%s月%s日", mCalendarView.getCurYear(),m,d));
        yearMonth = year+"年"+m+"月";
        presenter.loadHistoryByRange(userId,bagProId,teamId,yearMonth);

      // Today is the save date until the user selects another day.
      selectedDate = year+"-"+m+"-"+d;
      presenter.loadHistoryByPeriod(teamId,userId,year+"年"+m+"月"+d+"日");
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The new object is not kept here; the presenter field is filled through onResult.
        new BagHistoryPresenter(this);
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutManager);
        // Starts with no items; showPlayClockList supplies them later.
        adapter = new PlayClockAdapter2(R.layout.item_baohis, null,this);
        mRecyclerView.setAdapter(adapter);
        // Inflated against the list without attaching, then added as a header. tvChange and tvData
        // live in it, so initData and initListeners must run after this.
        headerView = LayoutInflater.from(this).inflate(R.layout.baohistory_header, mRecyclerView, false);
        tvChange = headerView.findViewById(R.id.tv_change);
        tvData = headerView.findViewById(R.id.tv_data);
        mRecyclerView.addHeaderView(headerView);

    }

    /**
     * Builds one day's mark with five schemes in a fixed order: amount, attendance text, unit,
     * bagProId and bagRecordId. onCalendarSelect reads the amount from index 0 and the ids from
     * indexes 3 and 4, so the add order below must not change.
     */
    private Calendar buildScheme(int year, int month, int day, int color, BaoHistoryModel.DataBean.ListBean i) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        List<Calendar.Scheme> schemes = new ArrayList<>();
        Scheme count = new Scheme();
        // An amount containing a comma skips parsing. Any other amount must parse as a number, or
        // parseDouble throws NumberFormatException.
        if (i.getWorkAmount().contains(",") || Double.parseDouble(i.getWorkAmount())>0) {
            count.setShcemeColor(Color.GREEN);
        } else {
            count.setShcemeColor(Color.GREEN);
        }
        count.setScheme(""+i.getWorkAmount());

        Scheme mount = new Scheme();
        if (!i.isMount()) {
            mount.setScheme("缺勤");
            mount.setShcemeColor(Color.RED);

        } else {
            mount.setScheme("到岗");
            mount.setShcemeColor(Color.GREEN);
        }

        Scheme unit = new Scheme();
        Scheme proId = new Scheme();
        Scheme recordId = new Scheme();
        proId.setScheme(i.getBagProId());
        recordId.setScheme(i.getBagRecordId());
        unit.setScheme(splitUnit);
        schemes.add(count);
        schemes.add(mount);
        schemes.add(unit);
        schemes.add(proId);
        schemes.add(recordId);
        calendar.setSchemes(schemes);

        //如果是第一次加载，则默认日期显示将务量
        if(firstLoad) {
            // Cleared on the first call whatever the day, so only the first entry ever built can
            // prefill. It does so only when that entry's day equals today's day kept in the day
            // field.
            firstLoad = false;
            if(this.day==i.getDays()){
                String lll = i.getWorkAmount()+"";
                et_price.setText(lll);
                et_price.setSelection(lll.length());
            }
        }


        return calendar;
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        mCalendarView.setOnCalendarSelectListener(this);
        ShuffleNumberKeyboard4 shuffleNumberKeyboard = new ShuffleNumberKeyboard4(this);
        // Confirm hides the panel first, so an empty amount still closes it before the toast and
        // the early return.
        shuffleNumberKeyboard.setOkListener(() -> {
            ll_price_select.setVisibility(View.GONE);
            String price = et_price.getText().toString().trim();
            if(TextUtils.isEmpty(price)){
                ToastUtils.showShort("请输入今日完成量");
                return;
            }
            // With no record id (empty or "0"), the amount goes with selectedDate through
            // loadHistoryDetail; otherwise exportHistory sends it with the record id.
            if(TextUtils.isEmpty(bagRecordId) || bagRecordId.equals("0")){
                presenter.loadHistoryDetail(userId,teamId,bagProId,price,selectedDate);
            }else{
                presenter.exportHistory(bagRecordId,bagProId,price);
            }

        });
        shuffleNumberKeyboard.setCancelListener(() -> {
            ll_price_select.setVisibility(View.GONE);
        });
        // Each tap reattaches the keyboard to et_price and makes it focusable before showing the
        // panel.
        tvChange.setOnClickListener(v -> {
            shuffleNumberKeyboard.attachEditText(et_price);
            et_price.setFocusable(true);
            et_price.setFocusableInTouchMode(true);
            et_price.requestFocus();
            ll_price_select.setVisibility(View.VISIBLE);
        });
        // Returning true consumes touches on the panel so they do not reach the views under it.
        ll_price_select.setOnTouchListener((v, event) -> true);
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        year = calendar.getYear();
        month = calendar.getMonth();
        int day = calendar.getDay();
        String m;
        String d;
        if(month<10){
            m = "0"+month;
        }else{
            m = month+"";
        }
        if(day<10){
            d = "0"+day;
        }else{
            d = day+"";
        }
        // Set before any check, so even a day without a mark becomes the date a save uses.
        selectedDate = year+"-"+m+"-"+d;
        if (isClick) {
            // Days without a mark have no schemes, so a tap on one returns here and leaves tvData,
            // the ids and the list unchanged.
            if(calendar==null || calendar.getSchemes()==null || calendar.getSchemes().get(3)==null || calendar.getSchemes().get(3).getScheme()==null){
                return;
            }
            tvData.setText(String.format("%s年%s月%s日", calendar.getYear(),m,d));
            bagProId = calendar.getSchemes().get(3).getScheme();
            bagRecordId = calendar.getSchemes().get(4).getScheme();
            presenter.loadHistoryByPeriod(teamId,userId,calendar.getYear()+"年"+m+"月"+d+"日");
        } else {
            // year and month were updated above, so the marks showHistory builds land on the newly
            // shown month.
            presenter.loadHistoryByRange(userId,bagProId,teamId,calendar.getYear()+"年"+m+"月");
            tv_year_moth.setText(String.format("%s年%s月", calendar.getYear(),m));
        }

       // Kept for showResult. A tap on an unmarked day returned earlier and does not reach this
       // line.
       yearMonth = year+"年"+m+"月";
        //选中日期已有完成量时，回填到输入框
        if(calendar==null || calendar.getSchemes()==null || calendar.getSchemes().get(0)==null || calendar.getSchemes().get(0).getScheme()==null){
            return;
        }
      // Repeats the id update for selections that are not clicks. It then prefills the box with
      // the stored amount and puts the cursor at its end.
      bagProId = calendar.getSchemes().get(3).getScheme();
        bagRecordId = calendar.getSchemes().get(4).getScheme();
      et_price.setText(String.format("%s",calendar.getSchemes().get(0).getScheme()));
      et_price.setSelection(calendar.getSchemes().get(0).getScheme().length());

    }


    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);

    }

    @Override
    public void showHistory(BaoHistoryModel baoHistoryModel) {
        BaoHistoryModel.DataBean dataBean = baoHistoryModel.getData();
        // An empty or missing list clears the previous marks and totals, then returns early.
        if(dataBean==null || dataBean.getList()==null || dataBean.getList().size()<=0){
            mCalendarView.setSchemeDate(new HashMap<>());
            tv_2.setText("");
            return;
        }
        // Set before the loop because buildScheme copies it into each mark.
        splitUnit = dataBean.getSplitUnit()+"";
        tv_2.setText(String.format("累计总价: %s元 累计完成: %s%s",dataBean.getTotalPrice(),dataBean.getTotalAmount(),dataBean.getSplitUnit()));
        Map<String, Calendar> map = new HashMap<>();
        // buildScheme runs twice per entry: one Calendar supplies the toString() key and the other
        // the value, so the first call for the first entry consumes firstLoad. Entries with the
        // same day give the same key, and the later one replaces the earlier.
        for (int i = 0; i < baoHistoryModel.getData().getList().size(); i++) {
            map.put(buildScheme(year, month, dataBean.getList().get(i).getDays(), 0xFF40DB25,dataBean.getList().get(i)).toString(),
                    buildScheme(year, month, dataBean.getList().get(i).getDays(), 0xFF40DB25,dataBean.getList().get(i)));
        }
        mCalendarView.setSchemeDate(map);
    }

    @Override
    public void showPlayClockList(PlayClockListModel playClockListModel) {

        // An empty list only installs the empty view. setList still runs, so the old items are
        // replaced by the empty list.
        if (playClockListModel.getData().getList().size() <= 0) {
            adapter.setEmptyView(R.layout.calarder_empty_view);
        }
        adapter.setList(playClockListModel.getData().getList());
    }

    @Override
    public void showResult(BaseModel model) {
        // Broadcasts the refresh action as a plain Intent with no extras, then requests the stored
        // month's marks again.
        Intent intent = new Intent();
        intent.setAction("android.com.BaoWorkFragment.refresh");
        sendBroadcast(intent);
     presenter.loadHistoryByRange(userId,bagProId,teamId,yearMonth);

    }

    @Override
    public void onResult(BaoHistoryPresenter presenter) {
        // The only place presenter is assigned. initData, the save listener and the selection
        // callback all call it, so it must arrive before them.
        this.presenter = presenter;
    }
}
