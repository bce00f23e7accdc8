/*
 * Shows one worker's clock record: a header with photo, contact details, work type and totals, and
 * below it a paged list of records filtered by a day and by an entry option. initData reads the
 * team, the user and two dates from the intent, then asks the presenter for the header and for
 * page 1. The presenter answers through onDakaDetailLoaded and onPageClockLoaded. The date picker,
 * the option picker and load-more all query again through the same showClockDetail call, sharing
 * selectedDate, cardId, page and isLoadingMore.
 */
package com.dg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.adapter.PageClockAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.ClockDetailContract;
import com.dg.entiy.CardBean;
import com.dg.entiy.DakaDetailModel;
import com.dg.entiy.PageClockModel;
import com.dg.presenter.ClockRecordPresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DakaDetailActivity extends BaseActivity implements ClockDetailContract.ClockDetailPresenter {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    /**
     * Held from onResult and used for every data request, so it must be non-null before initData,
     * a picker confirm or a load-more runs.
     */
    ClockDetailContract.ClockDetailView presenter;
    PageClockAdapter recordAdapter;
    /**
     * Chooses between appending and replacing in onPageClockLoaded; onLoadMore sets it true, and
     * only a date or option selection sets it back to false.
     */
    boolean isLoadingMore = false;


    private TimePickerView timePicker;
    private OptionsPickerView optionsPicker;
    /**
     * Entry filter sent with each list request; it stays null until an option is picked, so a
     * load-more or date change before that sends null, while initData sends an empty string.
     */
    private  String cardId;

    /**
     * Day filter, first taken from the queryDate1 extra and later rewritten by updateDate as
     * year-month-day with zero-padded month and day.
     */
    private String selectedDate;
    private String teamId;
    private String userId;
    /**
     * Sent only to showClock for the header; the list uses selectedDate instead.
     */
    private  String queryDate;

    /**
     * Last page number reported by the server through getCurrent; load-more asks for page + 1.
     */
    private int  page=1;
    private ArrayList<CardBean> cards=new ArrayList<>();
    /**
     * The back icon closes the screen, and the time and select icons or labels each open their
     * picker, which initView must already have built.
     */
    @OnClick({R.id.back_icon, R.id.iv_time,R.id.tv_time,R.id.iv_select,R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:

                finish();
                break;

            case R.id.iv_select:
            case R.id.tv_select:

                optionsPicker.show();
                break;

            case R.id.iv_time:
            case R.id.tv_time:
                timePicker.show();

                break;
        }
    }

    @Override
    protected void initData() {
        title.setText("打卡详情");

        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
      queryDate = getIntent().getStringExtra("queryDate");
        selectedDate= getIntent().getStringExtra("queryDate1");

        // Two separate requests: header data for queryDate, and the first page of records for
        // selectedDate with page size 10 and an empty entry filter.
        presenter.showClock(teamId,userId,queryDate);
        presenter.showClockDetail(teamId,userId,selectedDate,"10",page+"","");
        tv_time.setText(selectedDate);
    }

    @Override
    protected void initView() {

        // The presenter is built with this activity as its callback target; no reference is kept
        // here, and the field is filled through onResult.
        new ClockRecordPresenter(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with no data; onPageClockLoaded fills it with setList or addData.
        recordAdapter =new PageClockAdapter(R.layout.item_dakahis4,null,this);
        mRecyclerView.setAdapter(recordAdapter);

        initTimePicker();
        initOptionsPicker();
        initCards();
        // Pull-to-refresh is off, so the layout serves only for load-more at the bottom.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onError(String message) {
        // Ends any running load-more so the footer does not keep spinning after a failed request.
        smartRefreshLayout.finishLoadMore(true);
        ToastUtils.showShort(message);
    }

    @Override
    public void onDakaDetailLoaded(DakaDetailModel dakaDetailModel) {

        DakaDetailModel.DataBean data = dakaDetailModel.getData();
        // The avatar is cropped to a circle, and the default head drawable shows while it loads.
        Glide.with(this)
                .load(data.getUserPic())
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head)).into(iv_head);
        tv_1.setText(String.format("%s",data.getUserName()));
        tv_2.setText(String.format("%s",data.getUserPhone()));
        tv_3.setText(String.format("%s",data.getWorkTypeName()));
        tv_4.setText(String.format("累计到岗 %s",data.getWorkerNum()));
        tv_5.setText(String.format("累计工日 %s",data.getWorkerDays()));
    }

    @Override
    public void onPageClockLoaded(PageClockModel model) {
        smartRefreshLayout.finishLoadMore(true);
        // Follows the server's current page rather than a local count, so a filter query for page
        // 1 resets it. Example: pages 3 and current 2 leave load-more on; the next load-more asks
        // for 3, current becomes 3 and load-more is switched off.
        page = model.getData().getCurrent();
        // Only exact equality of current and pages turns this off. Both pickers call setEnableLoadMore(true) again
        // when a new filter restarts from page 1.
        if ( page==model.getData().getPages()) {
            smartRefreshLayout.setEnableLoadMore(false);//是否开启加载功能
        }
        // Load-more pages are appended, while a filter change replaces the whole list.
        if (isLoadingMore) {
            recordAdapter.addData(model.getData().getRecords());
        } else {
            recordAdapter.setList(model.getData().getRecords());
        }
    }

    @Override
    protected void initListeners() {
        // Each pull past the bottom asks for the next page with the current date and entry
        // filters.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);

        });
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Set before the request so that the reply is appended instead of replacing the list.
        isLoadingMore = true;
        presenter.showClockDetail(teamId,userId,selectedDate,"10",(page+1)+"",cardId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daka_detail;
    }

    @Override
    public void onResult(ClockDetailContract.ClockDetailView presenter) {
        this.presenter = presenter;
    }


    //打卡选择期間
    private void  initTimePicker(){
        // This local Calendar hides the selectedDate field and only sets the picker's first wheel
        // position to today.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();


        // Only the year, month and day wheels are shown, as the boolean mask sets, and the range
        // ends now, so no future day can be picked. The chosen Date goes to onTimeSelected, and
        // the custom layout's buttons are wired in bindTimePickerView.
        timePicker = new TimePickerBuilder(this, (date, view) ->
                onTimeSelected(date, view))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, view -> bindTimePickerView(view))
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3388F6)
                .build();

    }

    private void onTimeSelected(Date date, View view) {
        // A new date restarts paging: the list is replaced and load-more is turned back on in case
        // the last result had reached its final page.
        isLoadingMore = false;
        smartRefreshLayout.setEnableLoadMore(true);

        updateDate(date);

    }



    private void bindTimePickerView(View view) {
        TextView finishTextView = (TextView) view.findViewById(R.id.tv_finish);
        TextView cancelTextView = (TextView) view.findViewById(R.id.iv_cancel);
        finishTextView.setOnClickListener(view1 -> onTimeConfirm(view1));
        cancelTextView.setOnClickListener(view12 -> onTimeCancel(view12));
    }

    private void onTimeConfirm(View view) {
        // returnData passes the wheels' current date to the builder's listener, onTimeSelected;
        // cancel only dismisses and leaves the filters unchanged.
        timePicker.returnData();
        timePicker.dismiss();
    }

    private void onTimeCancel(View view) {
        timePicker.dismiss();
    }



    private void updateDate(Date date) {

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        String year = cal1.get(Calendar.YEAR) + "";

        // Calendar.MONTH is zero-based, hence the + 1, and values below 10 get a leading zero.
        // Example: MONTH 2 and day 7 give "03" and "07".
        int month_pre = cal1.get(Calendar.MONTH) + 1;
        String month;
        if (month_pre < 10)
            month = "0" + month_pre;
        else
            month = month_pre + "";

        int day_pre = cal1.get(Calendar.DAY_OF_MONTH);
        String day;
        if (day_pre < 10)
            day = "0" + day_pre;
        else
            day = day_pre + "";
        // Stored before the request so later load-more calls use the same day.
        selectedDate = year+"-"+month+"-"+day;
        // Page 1 is requested directly; the page field is updated from the reply.
        presenter.showClockDetail(teamId,userId,selectedDate,"10","1",cardId);
        tv_time.setText(String.format("%s-%s-%s",year,month,day));

    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).a(R.color.colorPrimary1).init();
    }

    private void initOptionsPicker(){
        optionsPicker = new OptionsPickerBuilder(this, (options1, option2, options3, view) -> {
            // 返回的分别是三个级别的选中位置
            isLoadingMore = false;
            smartRefreshLayout.setEnableLoadMore(true);
             // options1 is an index into cards, so the list must hold that entry when a selection
             // is confirmed.
             CardBean cardBean = cards.get(options1);
            tv_select.setText(cardBean.getCardNo()+"");
            // Kept for later load-more and date requests, which reuse this filter.
            cardId = cardBean.getId();
            presenter.showClockDetail(teamId,userId,selectedDate,"10","1",cardId);

        }).setLayoutRes(R.layout.pickerview_custom_options, view -> {
            TextView finishTextView = (TextView) view.findViewById(R.id.tv_finish);
            TextView cancelTextView = (TextView) view.findViewById(R.id.iv_cancel);
            finishTextView.setOnClickListener(view1 -> onOptionConfirm(view1));
            cancelTextView.setOnClickListener(view12 -> onOptionCancel(view12));
        }).isDialog(false).build();
        // The picker is given the cards list, which initCards fills only after this call in
        // initView.
        optionsPicker.setPicker(cards);
    }

    private void onOptionConfirm(View view) {
        optionsPicker.returnData();
        optionsPicker.dismiss();
    }

    private void onOptionCancel(View view) {
        optionsPicker.dismiss();
    }
    /**
     * Three fixed entries; the third has an empty id, which becomes cardId when it is chosen.
     */
    private void initCards(){
        cards.add(new CardBean("2","只看出场"));
        cards.add(new CardBean("1","只看进场"));
        cards.add(new CardBean("","全部"));
    }
}
