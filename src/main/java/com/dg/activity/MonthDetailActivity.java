/*
 * Edits one member's monthly salary record. On start it loads the record for the team, user and
 * month passed in the intent and fills the form, and it keeps the net total field updated as the
 * subsidy and deduction fields change. Saving sends the form fields and the loaded record id
 * through the presenter; on success it sends a refresh broadcast and closes the screen. A
 * year-and-month picker rewrites only queryDate and its label.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.MonthDetailContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.MonthDetailModel;
import com.dg.presenter.MonthRecordPresenter;

import java.util.Calendar;
import java.util.Date;

/**
 * The presenter arrives through onResult and answers loads in onMonthDetailLoaded and saves in
 * onBaseLoaded; onError shows its message as a short toast.
 */
public class MonthDetailActivity extends BaseActivity implements MonthDetailContract.MonthDetailPresenter {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    EditText tv_2;
    @BindView(R.id.tv_3)
    EditText tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    EditText tv_5;

    /**
     * salaryId is taken from the loaded record and sent back with each save, so a save made before
     * any load completes passes null.
     */
    String teamId, userId, queryDate, subsidy, deduct, remark, salaryId;
    MonthDetailContract.MonthDetailView presenter;


    /**
     * Base salary used by both text watchers; it stays 0.0 until a record loads, so edits made
     * before then compute the total from zero.
     */
    Double monthSalary = 0.0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monthdetail;
    }

    @Override
    protected void initStatusBar() {
        com.gyf.barlibrary.ImmersionBar.with(this).c().b().c(0.2f).a()
                .e(true).a(false)
                .a(R.color.colorPrimary1).init();
    }

    @Override
    protected void initView() {
        super.initView();
        new MonthRecordPresenter(this);
        initPicker();
    }

    @Override
    protected void initData() {
        super.initData();
        tv_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                // Partial input such as "-" or "." throws NumberFormatException, which is
                // swallowed, so tv_4 keeps its last value until the text parses.
                double c = 0;
                // Total = monthSalary + subsidy − deduction; with monthSalary 5000, subsidy typed
                // as "300" and deduction "200", tv_4 shows "5100.0".
                String textCharge = tv_3.getText().toString().trim();
                if (!TextUtils.isEmpty(textCharge)) {
                    c = Double.parseDouble(textCharge);
                }
                // An empty subsidy counts as 0, so clearing it leaves monthSalary minus the
                // deduction.
                if (TextUtils.isEmpty(s) || s.length() <= 0) {
                    double d = monthSalary + 0 - c;
                    tv_4.setText(String.format("%s", d));
                } else if (s.length() > 0) {

                    String textCZ = s.toString();
                    double d = monthSalary + Double.parseDouble(textCZ) - c;
                    tv_4.setText(String.format("%s", d));
                }
                } catch (NumberFormatException ignored) {
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the subsidy watcher for the deduction field: it reads the subsidy from tv_2 and
        // subtracts the new deduction, which gives the same formula from the other side.
        tv_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                double c1 = 0;
                String textCharge = tv_2.getText().toString().trim();
                if (!TextUtils.isEmpty(textCharge)) {
                    c1 = Double.parseDouble(textCharge);
                }
                // An empty deduction counts as 0, leaving monthSalary plus the subsidy.
                if (TextUtils.isEmpty(s) || s.length() <= 0) {
                    double d = monthSalary + c1;
                    tv_4.setText(String.format("%s", d));
                } else if (s.length() > 0) {

                    String textCZ = s.toString();
                    double d = monthSalary - Double.parseDouble(textCZ) + c1;
                    tv_4.setText(String.format("%s", d));
                }
                } catch (NumberFormatException ignored) {
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("记月薪");
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        queryDate = getIntent().getStringExtra("queryDate");
        // The arguments go in the order team, queryDate, user, and onResult must already have set
        // presenter.
        presenter.showMonthDetail(teamId, queryDate, userId);
    }

    @Override
    public void onError(String error) {
        com.blankj.utilcode.util.ToastUtils.showShort(error);
    }

    @Override
    public void onBaseLoaded(BaseModel info) {
        // The refresh broadcast is sent before the screen closes, so any registered receiver
        // learns of the save.
        Intent intent = new Intent();
        intent.setAction("android.com.HomePointTwoFragment.refresh");//发送你自己定义的一个广播，里面写上广播的action
        sendBroadcast(intent);
        // Both save buttons close this screen on success. Only tv_save_finsh also runs
        // ActivityRegistry.finishAll().
        if (finishAfterSave) {
            ActivityRegistry.finishAll();
        }
        // finish only asks for the screen to close, so the toast below is still shown.
        finish();
        com.blankj.utilcode.util.ToastUtils.showShort(info.getUserMsg());
    }

    @Override
    public void onMonthDetailLoaded(MonthDetailModel info) {
        MonthDetailModel.DataBean bean = info.getData();
        tv_month.setText(String.format("%s", bean.getSalaryDate()));
        // monthSalary is assigned before tv_2 and tv_3 are filled, because setting their text
        // fires the watchers, and those must use the loaded salary.
        monthSalary = bean.getMonthSalary();
        tv_1.setText(String.format("%s", bean.getMonthSalary()));

        tv_name.setText(String.format("%s", bean.getUserName()));
        tv_2.setText(String.format("%s", bean.getSubsidySalary()));
        tv_3.setText(String.format("%s", bean.getDeductSalary()));
        // tv_4 is set after the watchers have run, so the record's own total replaces the value
        // they computed.
        tv_4.setText(String.format("%s", bean.getTotalMonth()));
        tv_5.setText(String.format("%s", bean.getRemark()));
        salaryId = bean.getId();
        // Without a picture URL the image view keeps its layout default; otherwise Glide loads the
        // picture cropped to a circle.
        if (TextUtils.isEmpty(bean.getUserPic())) return;
        Glide.with(this).load(bean.getUserPic()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(imageView);
    }

    @Override
    public void onResult(MonthDetailContract.MonthDetailView presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.back_icon, 2131296646, R.id.tv_save, R.id.tv_save_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_show_time:
                pickerView.show();
                break;
            case R.id.tv_save:


                // Both save cases read the same fields and differ only in finishAfterSave, which
                // onBaseLoaded checks after a successful save.
                finishAfterSave = false;
                subsidy = tv_2.getText().toString().trim();
                deduct = tv_3.getText().toString().trim();
                // trim already yields "" for blank input, so a blank subsidy or deduction is sent
                // as an empty string.
                if (TextUtils.isEmpty(subsidy)) {
                    subsidy = "";
                }
                if (TextUtils.isEmpty(deduct)) {
                    deduct = "";
                }
                remark = tv_5.getText().toString().trim();
                presenter.showMonthDetailFull(teamId, userId, queryDate, subsidy, deduct, remark, salaryId);
                break;
            case R.id.tv_save_finsh:
                finishAfterSave = true;
                subsidy = tv_2.getText().toString().trim();
                deduct = tv_3.getText().toString().trim();
                if (TextUtils.isEmpty(subsidy)) {
                    subsidy = "";
                }
                if (TextUtils.isEmpty(deduct)) {
                    deduct = "";
                }
                remark = tv_5.getText().toString().trim();
                presenter.showMonthDetailFull(teamId, userId, queryDate, subsidy, deduct, remark, salaryId);

                break;

        }
    }

    //日历选择icker
    private com.bigkoo.pickerview.view.TimePickerView pickerView;
    /**
     * Set by whichever save button was pressed last and read in onBaseLoaded; it defaults to
     * false.
     */
    boolean finishAfterSave = false;

    /**
     * Both the year and month wheels are shown here, since queryDate needs both parts.
     */
    private void initPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);


        //时间选择器 ，自定义布局
        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, this::onTimeSelected)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, this::setupPickerLayout)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false}) //以年月日时分秒分别表示是否显示年月日时分秒，true代表是，false代表否
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3388F6).build();

    }

    private void onTimeSelected(Date date, View v) {
        updateDate(date);
    }

    private void setupPickerLayout(View view) {
        TextView tv_finish = (TextView) view.findViewById(R.id.tv_finish);
        TextView iv_cance = (TextView) view.findViewById(R.id.iv_cancel);
        tv_finish.setOnClickListener(this::onConfirmClick);
        iv_cance.setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(View v) {
        // returnData passes the picked value to onTimeSelected; cancelling dismisses without
        // changing queryDate.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onCancelClick(View v) {
        pickerView.dismiss();
    }

    private void updateDate(Date date) {

        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        int year = ca.get(Calendar.YEAR);
        // Calendar months start at 0, so adding 1 gives the usual month number.
        int m = ca.get(Calendar.MONTH) + 1;
        int d = ca.get(Calendar.DATE);
        String month;
        // Zero-padding keeps the form year-MM: month 3 becomes "03" and month 11 stays "11".
        if (m < 10) {
            month = "0" + m;
        } else {
            month = m + "";
        }

        // Only the field and the label change; the loaded form and total stay as they were, and
        // the next save sends this queryDate.
        this.queryDate = year + "-" + month;
        tv_month.setText(this.queryDate);


    }

}
