/*
 * Shows a team's salary payment records for one month. initView builds the list, with a header row
 * that holds the running total, and creates the presenter. initListeners reads the team id from
 * SPUtils and requests the current month, and the year/month picker requests again whenever a
 * month is confirmed. Results come back through showSalaryPay, which fills the header total and
 * the rows, or through showError, which swaps in an error layout. Tapping a row opens
 * LookDetailMonthActivity with that row's item.
 */
package com.dg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.adapter.SalaryPayAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.SalaryPay;
import com.dg.presenter.WageGrantPresenter;
import com.dg.entiy.SalaryPayModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 工资发放记录页面
 */
public class SalaryPayActivity extends BaseActivity implements SalaryPay.SalaryPayView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;

    SalaryPayAdapter adapter;
    /**
     * Assigned only in onResult. The requestSalaryPay calls use it without a null check, so
     * onResult must have run before initListeners.
     */
    SalaryPay.SalaryPayPresenter presenter;

    /**
     * The text view inside the list header, found in initView. showSalaryPay writes the total into
     * it.
     */
    TextView totalView;
    /**
     * selectedMonth holds the year, a dash and a two-digit month, and it is the query key sent to
     * the presenter.
     */
    String teamId, selectedMonth;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    private TimePickerView timePicker;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("工资发放记录");
        teamId = SPUtils.getInstance().getString("teamId");
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the calendar month. For example, MONTH 2
        // becomes 3, which is padded below to "03".
        int month = calendar.get(Calendar.MONTH) + 1;
        String monthStr = month < 10 ? "0" + month : month + "";
        selectedMonth = year + "-" + monthStr;
        tv_select_time.setText(selectedMonth);
        presenter.requestSalaryPay(teamId, selectedMonth, true);

    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 列表带有头部视图，位置需减一
                SalaryPayModel.DataBean.ListBean item = (SalaryPayModel.DataBean.ListBean) SalaryPayActivity.this.adapter.getItem(position - 1);
                Intent intent = new Intent(SalaryPayActivity.this, LookDetailMonthActivity.class);
                // The row bean travels as an intent extra, so its type must be one that putExtra
                // accepts (Serializable or Parcelable).
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back_icon, R.id.line_select_time, R.id.tv_select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;

            case R.id.tv_select_time:
            case R.id.line_select_time:
                // Both the label and its row open the same picker. The chosen month comes back
                // through onTimeSelected.
                timePicker.show();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The picker is built first because timePicker stays null until then, and a click on
        // either date view would dereference it.
        initTimePicker();
        adapter = new SalaryPayAdapter(R.layout.item_salarypayover, null, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Inflated against the recycler view without attaching, so its layout attributes resolve.
        // addHeaderView then places it above the rows, which shifts item positions by one.
        View view = LayoutInflater.from(this).inflate(
                R.layout.layout_salaryover, recyclerView, false);
        totalView = view.findViewById(R.id.tv_total);
        recyclerView.addHeaderView(view);
        // The instance is not stored here. The presenter reaches this activity only through the
        // onResult callback.
        new WageGrantPresenter(this);
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 here is the second month. The range ends ten years
        // from today.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);

        // Only the year and month wheels are shown, set by the first two flags. The six labels and
        // X offsets line up with the six possible columns. The custom layout's buttons are wired
        // in bindPickerButtons.
        timePicker = new TimePickerBuilder(this, this::onTimeSelected).setDate(selectedDate)
                .setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_time, this::bindPickerButtons).setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).setDividerColor(Color.parseColor("#3388F6")).build();

    }

    private void onTimeSelected(Date date, View v) {
        setSelectedDate(date);
    }

    private void bindPickerButtons(View v) {
        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
        TextView cancel = (TextView) v.findViewById(R.id.iv_cancel);
        finish.setOnClickListener(this::onConfirmClicked);
        cancel.setOnClickListener(this::onCancelClicked);
    }

    private void onConfirmClicked(View v) {
        // returnData reports the wheels' current date to onTimeSelected before the picker closes.
        // Cancel skips this, so the shown month stays unchanged.
        timePicker.returnData();
        timePicker.dismiss();
    }

    private void onCancelClicked(View v) {
        timePicker.dismiss();
    }

    /**
     * Uses the same formatting as initListeners so the label and the query keep the
     * year-dash-two-digit-month form, then reloads that month.
     */
    private void setSelectedDate(Date date) {
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(date);
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH) + 1;
        String monthStr = month < 10 ? "0" + month : month + "";
        selectedMonth = year + "-" + monthStr;
        tv_select_time.setText(selectedMonth);
        presenter.requestSalaryPay(teamId, selectedMonth, true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salarypay;
    }

    @Override
    public void showError(String error) {
        // The error text itself is not displayed. Only the adapter's empty view changes to the
        // error layout.
        adapter.setEmptyView(R.layout.error_view);
    }

    @Override
    public void showSalaryPay(SalaryPayModel data) {
        SalaryPayModel.DataBean data1 = data.getData();
        // The total is written before the rows, so the header updates even when the month has no
        // records.
        totalView.setText(String.format("累计工资发放: %s", data1.getTotalSalary()));
        adapter.setList(data1.getList());
        // setList replaces all rows. When the list is empty, the empty layout is shown instead.
        if (data1.getList().size() <= 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }

    }

    @Override
    public void onResult(SalaryPay.SalaryPayPresenter presenter) {
        this.presenter = presenter;
    }
}
