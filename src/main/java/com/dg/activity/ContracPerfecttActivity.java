/*
 * Collects the remaining terms of one worker's labour contract and packages them for the next
 * step. On startup it builds the date and option pickers, restores a saved draft from SPUtils, and
 * calls presenter.showDialog with the stored siteId and the worker id from the intent.
 * onContractLoaded then fills in the employer, the worker details and the option lists. The
 * confirm button validates the form, builds a ContractContentModel holding only the chosen
 * employer, saves the draft and passes the serialized JSON to the presenter. onBaseLoaded opens
 * WVContractActivity with the model built by the last confirm; the presenter field is set only
 * through onResult, so it must be set before initListeners or confirm run.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.ContractContentContract;
import com.dg.presenter.ContractPresenter;
import com.dg.entiy.BaseModel;
import com.dg.entiy.CardBean;
import com.dg.entiy.ContractContentModel;
import com.dg.entiy.TestModel;
import com.dg.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ContracPerfecttActivity extends BaseActivity implements ContractContentContract.ContractContentPresenter{
    @BindView(R.id.tv_contract_type)
    TextView tv_contract_type;
    @BindView(R.id.tv_salaryDay)
    TextView tv_salaryDay;
    @BindView(R.id.line_work_type)
    LinearLayout line_work_type;
    @BindView(R.id.tv_cotvntractDate)
    TextView tv_cotvntractDate;
    @BindView(R.id.line_show_time)
    LinearLayout line_show_time;
    @BindView(R.id.title)
    TextView title;
    /**
     * The employer, term type and work schedule pickers stay null until onContractLoaded builds
     * them, and the click handler checks for that. salaryDayPicker is built in initView from the
     * fixed day list.
     */
    private OptionsPickerView unitPicker, typePicker,schedulePicker,salaryDayPicker;
    /**
     * startPicker serves both the start and the end date: the TextView passed to show decides in
     * onDatePicked which field is written. contractDatePicker is shown only with
     * tv_cotvntractDate, so it fills only the signing date.
     */
    private TimePickerView startPicker,contractDatePicker;
    private String siteId;
    private String pendingUserId;
    /**
     * Position of the chosen employer in the loaded employ unit list. Submit copies exactly that
     * entry and also records the index itself through setEmployUnitType.
     */
    int selectedUnitIndex=0;
    private String companyName="";
    private String legalPersonName="";
    /**
     * Term type id as a string, "1", "2" or "3", matching the CardBean ids built in
     * onContractLoaded; "3" makes workContent mandatory on submit.
     */
    private String selectTermType;
    private String selectWorkSchedule;
    /**
     * Set only by onResult. initListeners uses it to request data and the confirm branch uses it
     * to send the JSON, so either call throws NullPointerException if onResult has not run yet.
     */
    ContractContentContract.ContractContentView presenter;
    private String jiaAddress="";
    private String userNameInfo="";
    private String sex="";
    private String birth="";
    private String idCard="";
    private String address="";
    private String signerUserId="";
    /**
     * Both are yyyy-MM-dd strings written by onDatePicked or restored from SPUtils. contractEnd is
     * cleared to an empty string when a picked end date fails the DateUtils check.
     */
    private String contractStart;
    private String contractEnd;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_unit)
     TextView tv_unit;
    @BindView(R.id.tv_workType)
    TextView tv_workSchedule;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.et_contract_contentand)
    EditText et_contract_contentand;
    @BindView(R.id.et_jiaAddress)
     TextView et_jiaAddress;
    @BindView(R.id.et_workAddress)
    TextView et_workAddress;
    @BindView(R.id.et_salaryStandard)
    EditText tv_salaryStandard;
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
    @BindView(R.id.et_others)
    EditText et_others;
    /**
     * contractContent is the last model received in onContractLoaded and supplies the worker and
     * employer data at submit. contractModel is the model built by the last submit that passed
     * every check, which onBaseLoaded forwards.
     */
    ContractContentModel contractContent,contractModel;
    private String workSchedule;
    private String siteName;
    private String workContent;
    private String workContentAnd;
    private String salaryStandard;
    private String workAddress;
    private String salaryDay;
    private String contractDate;
    private String userName;
    private String userId;
    @BindView(R.id.et_contract_content)
    EditText et_contract_content;
    private String others;
    @BindView(R.id.line_salaryDay)
    LinearLayout line_salaryDay;

    /**
     * Builds the pickers that need no server data; the employer, term and schedule pickers wait
     * for onContractLoaded. A ContractPresenter is created with this activity here, but the
     * presenter field itself is filled only through onResult.
     */
    @Override
    protected void initView() {
        super.initView();
        // Paired with ActivityRegistry.remove in onDestroy, so the stack never keeps this screen
        // after it is destroyed.
        ActivityRegistry.add(this);
        initStartPicker();
        initContractDatePicker();
        new ContractPresenter(this);
        //工资发放日的选项，每月1号到31号
        List list=new ArrayList();
        for(int i=1;i<=31;i++){
            list.add(""+i);
        }
        // Position p in the picker maps to the string p+1, so the first row yields "1" and the
        // last yields "31".
        initSalaryDayPicker(list);



    }



    /**
     * 初始化开始、结束时间选择器
     */
    private void initStartPicker() {
        // Today is the initial selection. The selectable range runs from a fixed early date up to
        // ten years after today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        // The select callback is onDatePicked, which receives the TextView given to show, so this
        // one picker can write either contractStart or contractEnd.
        startPicker = new TimePickerBuilder(this, (date, v) -> ContracPerfecttActivity.this.onDatePicked(date, v))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> ContracPerfecttActivity.this.setStartPickerLayout(v))
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0F)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();
    }


    /**
     * 设置时间选择器布局,开始、结束时间
     */
    private void setStartPickerLayout(View v) {
        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
        // The custom layout supplies its own finish and cancel views, and these listeners are what
        // confirm or close the picker.
        tv_finish.setOnClickListener(view -> ContracPerfecttActivity.this.onStartPickerConfirm(view));
        iv_cancel.setOnClickListener(view -> ContracPerfecttActivity.this.onStartPickerCancel(view));
    }


    /**
     * 确认时间选择,开始、结束时间
     */
    private void onStartPickerConfirm(View v) {
        // returnData makes the library invoke the select callback, onDatePicked, with the current
        // wheel date. Cancel only dismisses, leaving every field untouched.
        startPicker.returnData();
        startPicker.dismiss();
    }


    /**
     * 取消时间选择,开始、结束时间
     */
    private void onStartPickerCancel(View v) {
        startPicker.dismiss();
    }

    /**
     * 初始化签订时间选择器
     */
    private void initContractDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Same range and wheel setup as the start/end picker. It shares onDatePicked, which tells
        // the fields apart by the view passed to show.
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        contractDatePicker = new TimePickerBuilder(this, (date, v) -> ContracPerfecttActivity.this.onDatePicked(date, v))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> ContracPerfecttActivity.this.setContractDatePickerLayout(v))
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0F)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();
    }


    /**
     * 设置签订日期选择器的布局
     */
    private void setContractDatePickerLayout(View v) {
        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
        tv_finish.setOnClickListener(view -> ContracPerfecttActivity.this.onContractDatePickerConfirm(view));
        iv_cancel.setOnClickListener(view -> ContracPerfecttActivity.this.onContractDatePickerCancel(view));
    }


    /**
     * 确认时间选择,合同签订日期
     */
    private void onContractDatePickerConfirm(View v) {
        // returnData fires onDatePicked with tv_cotvntractDate as the view, which writes
        // contractDate.
        contractDatePicker.returnData();
        contractDatePicker.dismiss();
    }


    /**
     * 取消时间选择,合同签订日期
     */
    private void onContractDatePickerCancel(View v) {
        contractDatePicker.dismiss();
    }


    private void onDatePicked(Date date, View clickView) {
        // Builds a zero-padded yyyy-MM-dd string. Calendar months are 0-based, so a month index of
        // 2 becomes 3 and pads to "03", and day 5 pads to "05", giving year-03-05. The string goes
        // to the field matching the id of the view the picker was shown with.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        String year = instance.get(Calendar.YEAR) + "";
        String month;
        int mm = instance.get(Calendar.MONTH) + 1;
        if (mm < 10) {
            month = "0" + mm;
        } else {
            month = mm + "";
        }
        String day;
        int dd = instance.get(Calendar.DAY_OF_MONTH);
        if (dd < 10) {
            day = "0" + dd;
        } else {
            day = dd + "";
        }
        TextView textView = (TextView) clickView;
        if (clickView.getId() == R.id.tv_start) { //开始时间
            contractStart = year + "-" + month + "-" + day;
            textView.setText(contractStart);
        } else if (clickView.getId() == R.id.tv_endTime) { //结束时间
            contractEnd = year + "-" + month + "-" + day;
            // The end date is checked only when a start date exists. It is kept only when
            // DateUtils.compareDate returns exactly -1. Any other result clears contractEnd, shows
            // the toast and returns before the TextView is updated, so the view keeps its previous
            // text.
            if (!TextUtils.isEmpty(contractStart)) {
                long differTime = DateUtils.compareDate(contractStart, contractEnd);
                if (differTime!=-1) {
                    contractEnd="";
                    ToastUtils.showShort("结束时间不能小于开始时间");
                    return;
                }
            }
            textView.setText(contractEnd);
        }
        else   if (clickView.getId() == R.id.tv_salaryDay) { //工资每月发放时间
            salaryDay = year + "-"  + month  + "-" +  day ;
            tv_salaryDay.setText(""+salaryDay);
        }  else   if (clickView.getId() == R.id.tv_cotvntractDate) { //合同签订时间
            // Reached through contractDatePicker.show(tv_cotvntractDate); the text is written to
            // the field view directly rather than through the cast parameter.
            contractDate = year + "-"  + month + "-" +   day;
            tv_cotvntractDate.setText(""+contractDate);
        }

    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as a short toast.
        ToastUtils.showShort(message);
    }

    @Override
    public void onContractLoaded(ContractContentModel data) {
        // Kept for submit, which reads the worker data, the term and schedule options and the
        // employer list from this model again rather than from the views.
        contractContent = data;
        ContractContentModel.DataBean datas = data.getData();

        //用人单位及劳动者信息
        if (data.getData().getEmployUnit().getList().size() > 0) {
            initUnitPicker(datas.getEmployUnit().getList());
            ContractContentModel.DataBean.EmployUnitBean.ListBean listBean = datas.getEmployUnit().getList().get(0);
            tv_name.setText("" + listBean.getLegalPersonName());
            selectedUnitIndex=0;
            tv_unit.setText("" + listBean.getCompanyName());
            companyName=""+listBean.getCompanyName();
            legalPersonName=""+listBean.getLegalPersonName();
        }
        userNameInfo=datas.getUserName();
        sex=datas.getSex();
        idCard=datas.getIdCard();
        birth=datas.getBirth();
        address=datas.getAddress();
        // The "" + prefix turns each value into text; a null value is shown as the word null.
        tv_1.setText(""+userNameInfo);
        tv_2.setText(""+sex);
        tv_3.setText(""+birth);
        tv_4.setText(""+idCard);
        tv_5.setText(""+address);

//        合同期限
        if (data.getData().getTermType()!=null) {
            // Ids "1" and "2" take their labels from the server's term type. Id "3" uses a fixed
            // label for a term that ends when a work task is done. initTypePicker reads the id to
            // toggle the date and work rows.
            List<CardBean> cardInfos = new ArrayList<>();
            CardBean cardBean = new CardBean("1", data.getData().getTermType().get_$1());
            CardBean cardBean1 = new CardBean("2", data.getData().getTermType().get_$2());
            CardBean cardBean2 = new CardBean("3", "以完成工作任务为期限");
            cardInfos.add(cardBean);
            cardInfos.add(cardBean1);
            cardInfos.add(cardBean2);
            initTypePicker(cardInfos);

            String s = data.getData().getTermType().get_$1();
            tv_contract_type.setText("" + s);
            // The default is option 1, so the date row ends visible, the same state initTypePicker
            // sets when option 1 is picked.
            selectTermType = "1";
            if (selectTermType.equals("2")){
                line_show_time.setVisibility(View.GONE);
            }
            line_show_time.setVisibility(View.VISIBLE);

        }

        //    合同工时制
        if (data.getData().getWorkSchedule()!=null) {
            // Three schedule options with ids "1" to "3", all labelled from the server. Option 1
            // is preselected, its label is kept in workSchedule, and line_work_type is hidden, as
            // for term option 1.
            List<CardBean> cardtype = new ArrayList<>();
            CardBean cardBean = new CardBean("1", data.getData().getWorkSchedule().get_$1());
            CardBean cardBean1 = new CardBean("2", data.getData().getWorkSchedule().get_$2());
            CardBean cardBean2 = new CardBean("3", data.getData().getWorkSchedule().get_$3());
            cardtype.add(cardBean);
            cardtype.add(cardBean1);
            cardtype.add(cardBean2);
            initSchedulePicker(cardtype);
            selectWorkSchedule = "1";
            workSchedule = data.getData().getWorkSchedule().get_$1();
            tv_workSchedule.setText("" + workSchedule);
            line_work_type.setVisibility(View.GONE);

        }
    }

    /**
     * Passes userPic from the incoming intent on unchanged, together with the model built by the
     * last submit and the worker name and id read in initListeners. contractModel is null if no
     * submit has built it yet.
     */
    @Override
    public void onBaseLoaded(BaseModel model) {
        Intent intent1 =getIntent();
        String userPic = intent1.getStringExtra("userPic");
        Intent intent=new Intent(ContracPerfecttActivity.this,WVContractActivity.class);
        intent.putExtra("userPic",userPic);
        intent.putExtra("item",contractModel);
        intent.putExtra("userName",userName);
        intent.putExtra("userId",userId);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }


    /**
     * Each picker opener hides the soft keyboard first so the picker is not covered. The three
     * server-driven pickers are null-checked; the salary day, date and signing pickers are built
     * in initView and are shown without a check.
     */
    @OnClick({R.id.line_type,R.id.line_end_time,R.id.line_time_start, R.id.line_workSchedule,R.id.line_salaryDay, R.id.line_contractDate,R.id.line_select_unit,R.id.back_icon,R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_select_unit: //用人单位
                KeyboardUtils.hideSoftInput(this);
                if (unitPicker == null) {
                    ToastUtils.showShort("暂无用人单位");
                    return;
                }
                unitPicker.show();
                break;
            case R.id.line_type: //合同期限
                KeyboardUtils.hideSoftInput(this);
                if (typePicker == null) {
                    ToastUtils.showShort("暂无合同期限类型");
                    return;
                }
                typePicker.show();
                break;
            case R.id.line_workSchedule: //工时制度
                KeyboardUtils.hideSoftInput(this);
                if (schedulePicker == null) {
                    ToastUtils.showShort("无工时制度");
                    return;
                }
                schedulePicker.show();
                break;
            case R.id.line_salaryDay://工资截至时间
                KeyboardUtils.hideSoftInput(this);
                salaryDayPicker.show();
                break;
            case R.id.line_time_start: //开始时间
                KeyboardUtils.hideSoftInput(this);
                // The view passed to show comes back in onDatePicked and selects which field is
                // set: tv_start here, tv_endTime in the next case.
                startPicker.show(tv_start);
                break;
            case R.id.line_end_time: //结束时间
                KeyboardUtils.hideSoftInput(this);
                startPicker.show(tv_endTime);
                break;
            case R.id.line_contractDate: //合同签订时间
                KeyboardUtils.hideSoftInput(this);
                contractDatePicker.show(tv_cotvntractDate);
                break;
            case R.id.back_icon:
                finish();
                break;

            case R.id.tv_login: //下一步
                // Each check below stops at the first missing value with a toast. The order is:
                // work address, residence, job content, salary standard, start date, end date,
                // task content, salary day, signing date, loaded content, employer list.
                jiaAddress = et_jiaAddress.getText().toString().trim().toString();
                workContent = et_contract_content.getText().toString().trim().toString();
                workContentAnd = et_contract_contentand.getText().toString().trim().toString();
                salaryStandard=tv_salaryStandard.getText().toString().trim().toString();
                others=et_others.getText().toString().trim().toString();
                workAddress=et_workAddress.getText().toString().trim().toString();
                if (TextUtils.isEmpty(workAddress)){
                    ToastUtils.showShort("请填写工作地点");
                    return;
                }
                if (TextUtils.isEmpty(jiaAddress)) {
                    ToastUtils.showShort("请填写住所");
                    return;
                }
                if (TextUtils.isEmpty(workContentAnd)){
                    ToastUtils.showShort("请填写工作任务内容工作岗位和工作任务");
                    return;
                }
                if (TextUtils.isEmpty(salaryStandard)){
                    ToastUtils.showShort("请填写工资标准");
                    return;
                }
                if (TextUtils.isEmpty(contractStart)) {
                    ToastUtils.showShort("请填写开始时间");
                    return;
                }
                // The end date is required unless the shown term label contains 无固定 (no fixed
                // term). This tests the label text, not selectTermType.
                if (!tv_contract_type.getText().toString().trim().contains("无固定")) {
                    if (TextUtils.isEmpty(contractEnd)) {
                        ToastUtils.showShort("请填写预计结束时间");
                        return;
                    }
                }
                // Only term type "3" requires the work task content field.
                if ("3".equals(selectTermType)){
                    if (TextUtils.isEmpty(workContent)) {
                        ToastUtils.showShort("请填写工作任务内容");
                        return;
                    }
                }
                if (TextUtils.isEmpty(salaryDay)) {
                    ToastUtils.showShort("请填写工资截至日");
                    return;
                }
                if (TextUtils.isEmpty(contractDate)) {
                    ToastUtils.showShort("请填写签订日期");
                    return;
                }
                // These two checks guard the reads below: contractContent is null until
                // onContractLoaded runs, and get(selectedUnitIndex) needs a non-empty employer
                // list.
                if (contractContent == null) {
                    ToastUtils.showShort("暂无合同内容");
                    return;
                }
                if (contractContent.getData().getEmployUnit().getList().isEmpty()) {
                    ToastUtils.showShort("暂无用人单位");
                    return;
                }
                // The outgoing model mixes form input with the worker data and the term and
                // schedule options from contractContent, plus loginUserId and teamId from SPUtils.
                // The worker's userId also serves as the redis key.
                ContractContentModel model1=new  ContractContentModel();
                ContractContentModel.DataBean dataBean=new ContractContentModel.DataBean();
                dataBean.setSalaryDay(salaryDay);
                dataBean.setSalaryStandard(salaryStandard);
                dataBean.setTermType(contractContent.getData().getTermType());
                dataBean.setWorkSchedule(contractContent.getData().getWorkSchedule());
                dataBean.setEmployUnitType(selectedUnitIndex);
                dataBean.setWorkAddress(workAddress);
                dataBean.setWorkContentAnd(workContentAnd);
                dataBean.setJiaAddress(jiaAddress);
                dataBean.setSex(contractContent.getData().getSex());
                dataBean.setSelectTermType(selectTermType);
                dataBean.setWorkContent(workContent);
                dataBean.setRedisKey(contractContent.getData().getUserId());
                dataBean.setSelectWorkSchedule(selectWorkSchedule);
                dataBean.setOthers(others);
                dataBean.setContractStart(contractStart);
                dataBean.setContractEnd(contractEnd);
                dataBean.setContractDate(contractDate);
                dataBean.setUserId(contractContent.getData().getUserId());
                dataBean.setLoginUserId(SPUtils.getInstance().getString("loginUserId"));
                dataBean.setAddress(contractContent.getData().getAddress());
                dataBean.setBirth(contractContent.getData().getBirth());
                dataBean.setIdCard(contractContent.getData().getIdCard());
                dataBean.setSignerUserId(signerUserId);
                dataBean.setSignerId("");
                dataBean.setUserName(contractContent.getData().getUserName());
                dataBean.setTeamId(SPUtils.getInstance().getString("teamId"));
                // The employer list is cut down to the single selected entry, while the yunServer
                // value is carried over. selectedUnitIndex comes from the picker built over this
                // list, or is 0 by default.
                ContractContentModel.DataBean.EmployUnitBean employUnitBean=new ContractContentModel.DataBean.EmployUnitBean();
                List<ContractContentModel.DataBean.EmployUnitBean.ListBean> listBean=new ArrayList();
                listBean.add(contractContent.getData().getEmployUnit().getList().get(selectedUnitIndex));
                employUnitBean.setYunServer(contractContent.getData().getEmployUnit().getYunServer());
                employUnitBean.setList(listBean);
                dataBean.setEmployUnit(employUnitBean);
                model1.setData(dataBean);
                // Kept so onBaseLoaded can forward this same model.
                contractModel=model1;
                TestModel testModel=new TestModel();
                testModel.setJson(model1);
                testModel.setRedisKey(contractContent.getData().getUserId());
                // The entered values are saved as a draft that initListeners restores when the
                // screen opens again. contractStart and contractDate are then overwritten with
                // today.
                SPUtils.getInstance().put("jiaAddress",jiaAddress);
                SPUtils.getInstance().put("workContent",workContent);
                SPUtils.getInstance().put("contractStart",contractStart);
                SPUtils.getInstance().put("contractEnd",contractEnd);
                SPUtils.getInstance().put("workContentAnd",workContentAnd);
                SPUtils.getInstance().put("workAddress",workAddress);
                SPUtils.getInstance().put("salaryDay",salaryDay);
                SPUtils.getInstance().put("contractDate",contractDate);
                SPUtils.getInstance().put("others",others);
                // The wrapper carrying the redis key is serialized with Gson and handed to
                // presenter.showMessage; only its length is logged.
                String json= GsonUtils.getGson().toJson(testModel);
                Log.e("gsondata","json length " + json.length());
                presenter.showMessage(json);
                break;
        }
    }


    @Override
    protected void initListeners() {
        title.setText("劳动合同信息完善");
        // siteId from SPUtils and the worker id from the intent become the arguments of
        // presenter.showDialog after the draft is restored.
        siteId = SPUtils.getInstance().getString("siteId");
        Intent intent=getIntent();
        userName = intent.getStringExtra("userName");
        userId = intent.getStringExtra("userId");
        pendingUserId=intent.getStringExtra("userId");
        // Each saved draft value is written back to its view only when the stored value is
        // non-null.
        jiaAddress=SPUtils.getInstance().getString("jiaAddress");
        if (jiaAddress!=null) {
            et_jiaAddress.setText(jiaAddress);
        }
        workContent=SPUtils.getInstance().getString("workContent");
        if (workContent!=null){
            et_contract_content.setText(workContent);
        }
        contractStart=SPUtils.getInstance().getString("contractStart");
        if(contractStart!=null) {
            tv_start.setText(contractStart);
        }
        contractEnd=SPUtils.getInstance().getString("contractEnd");
        if (contractEnd!=null){
            tv_endTime.setText(contractEnd);
        }
        workContentAnd=SPUtils.getInstance().getString("workContentAnd");
        if (workContentAnd!=null){
            et_contract_contentand.setText(workContentAnd);
        }
        workAddress=SPUtils.getInstance().getString("workAddress");
        if (workAddress!=null){
            et_workAddress.setText(workAddress);
        }
        salaryDay=SPUtils.getInstance().getString("salaryDay");
        if (salaryDay!=null){
            tv_salaryDay.setText(salaryDay);
        }
         contractDate=SPUtils.getInstance().getString("contractDate");
        if (contractDate!=null) {
            tv_cotvntractDate.setText(contractDate);
        }
         others=SPUtils.getInstance().getString("others");
        if(others!=null) {
            et_others.setText(""+others);
        }
        // presenter must already be set through onResult, or this throws NullPointerException.
        presenter.showDialog(siteId, pendingUserId);
        // Same zero-padded yyyy-MM-dd formatting as onDatePicked, using today. Both the start date
        // and the signing date are reset to today, replacing any values restored from the draft
        // above.
        Calendar instance = Calendar.getInstance();
        String year = instance.get(Calendar.YEAR) + "";
        String month;
        int mm = instance.get(Calendar.MONTH) + 1;
        if (mm < 10) {
            month = "0" + mm;
        } else {
            month = mm + "";
        }
        String day;
        int dd = instance.get(Calendar.DAY_OF_MONTH);
        if (dd < 10) {
            day = "0" + dd;
        } else {
            day = dd + "";
        }
        contractStart = year + "-" + month + "-" + day;
        tv_start.setText(contractStart);
        contractDate = year + "-" + month + "-" + day;
        tv_cotvntractDate.setText("" + contractDate);
    }

    /**
     * 初始化用人单位选择器
     */
    private void initUnitPicker(List<ContractContentModel.DataBean.EmployUnitBean.ListBean> unitInfos) {
        // The confirm button's returnData triggers this callback with the wheel position. It
        // stores the index for submit and shows that employer's legal person and company name.
        unitPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            selectedUnitIndex = options1;
            ContractContentModel.DataBean.EmployUnitBean.ListBean listBean=unitInfos.get(options1);
            tv_name.setText("" + listBean.getLegalPersonName());
            tv_unit.setText("" + listBean.getCompanyName());
            companyName=""+listBean.getCompanyName();
            legalPersonName=""+listBean.getLegalPersonName();
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> ContracPerfecttActivity.this.setUnitPickerLayout(v))
                .setLineSpacingMultiplier(2.0F)
                .isDialog(false)
                .build();
        // setPicker fills the single wheel from unitInfos, so options1 in the callback indexes the
        // same list.
        unitPicker.setPicker(unitInfos);
    }


    /**
     * 设置用人单位选择器布局
     */
    private void setUnitPickerLayout(View v) {

        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
        tv_finish.setOnClickListener(view -> ContracPerfecttActivity.this.onUnitPickerConfirm(view));
        iv_cancel.setOnClickListener(view -> ContracPerfecttActivity.this.onUnitPickerCancel(view));


    }

    /**
     * 确认用人单位的选择
     */
    private void onUnitPickerConfirm(View v) {
        // returnData fires the selection callback above; cancel only dismisses, keeping the
        // previous employer.
        unitPicker.returnData();
        unitPicker.dismiss();
    }


    /**
     * 取消用人单位的选择
     */
    private void onUnitPickerCancel(View v) {
        unitPicker.dismiss();
    }


    /**
     * 初始化合同期限类型选择器
     */
    private void initTypePicker(List<CardBean> types) {
        // Option 3 shows both the date row and line_work_type. Option 2 hides both, so no dates
        // are entered. Option 1 shows the date row and hides line_work_type. The label shown comes
        // from getCardNo and the stored id from getId.
        typePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            CardBean cardBean=types.get(options1);
            tv_contract_type.setText(cardBean.getCardNo());
            selectTermType=cardBean.getId();
            if (cardBean.getId().equals("3")){
                line_show_time.setVisibility(View.VISIBLE);
                line_work_type.setVisibility(View.VISIBLE);
            }  else   if (cardBean.getId().equals("2")){
                line_show_time.setVisibility(View.GONE);
                line_work_type.setVisibility(View.GONE);
            }else   if (cardBean.getId().equals("1")){
                line_work_type.setVisibility(View.GONE);
                line_show_time.setVisibility(View.VISIBLE);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> ContracPerfecttActivity.this.setTypePickerLayout(v))
                .setLineSpacingMultiplier(2.0F)
                .isDialog(false)
                .build();
        typePicker.setPicker(types);
    }


    /**
     * 设置合同期限类型选择布局
     */
    private void setTypePickerLayout(View v) {
        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
        tv_finish.setOnClickListener(view -> ContracPerfecttActivity.this.onTypePickerConfirm(view));
        iv_cancel.setOnClickListener(view -> ContracPerfecttActivity.this.onTypePickerCancel(view));
    }


    /**
     * 确认合同期限类型选择器
     */
    private void onTypePickerConfirm(View v) {
        // returnData fires the callback that sets selectTermType and the row visibility; cancel
        // leaves both unchanged.
        typePicker.returnData();
        typePicker.dismiss();
    }


    /**
     * 取消合同期限类型选择器
     */
    private void onTypePickerCancel(View v) {
        typePicker.dismiss();
    }

    private void initSchedulePicker(List<CardBean> types) {
        // Stores the chosen schedule id for submit, and its label in workSchedule and on screen.
        schedulePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            CardBean cardBean=types.get(options1);
            selectWorkSchedule=cardBean.getId();
            workSchedule=cardBean.getCardNo();
            tv_workSchedule.setText(""+cardBean.getCardNo());

        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> ContracPerfecttActivity.this.setSchedulePickerLayout(v))
                .setLineSpacingMultiplier(2.0F)
                .isDialog(false)
                .build();
        schedulePicker.setPicker(types);
    }


    /**
     * 设置工时制度选择布局
     */
    private void setSchedulePickerLayout(View v) {
        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
        tv_finish.setOnClickListener(view -> ContracPerfecttActivity.this.onSchedulePickerConfirm(view));
        iv_cancel.setOnClickListener(view -> ContracPerfecttActivity.this.onSchedulePickerCancel(view));
    }


    /**
     * 确认工时制度选择器
     */
    private void onSchedulePickerConfirm(View v) {
        // returnData fires the schedule callback; cancel keeps the current selection.
        schedulePicker.returnData();
        schedulePicker.dismiss();
    }

    /**
     * 取消工时制度选择器
     */
    private void onSchedulePickerCancel(View v) {
        schedulePicker.dismiss();
    }


    /**
     * 发放工资日期
     */
    private void initSalaryDayPicker(List day) {
        // The picked entry is the day number as a string and replaces any earlier salaryDay. For
        // example, position 9 gives "10".
        salaryDayPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            salaryDay=(String) day.get(options1);
            tv_salaryDay.setText(""+salaryDay);
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> ContracPerfecttActivity.this.setSalaryDayPickerLayout(v))
                .setLineSpacingMultiplier(2.0F)
                .isDialog(false)
                .build();
        // The list is raw, so the callback casts each entry back to String; initView fills it only
        // with strings.
        salaryDayPicker.setPicker(day);
    }


    /**
     * 设置工资发放日选择布局
     */
    private void setSalaryDayPickerLayout(View v) {
        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
        tv_finish.setOnClickListener(view -> ContracPerfecttActivity.this.onSalaryDayPickerConfirm(view));
        iv_cancel.setOnClickListener(view -> ContracPerfecttActivity.this.onSalaryDayPickerCancel(view));
    }


    /**
     * 确认选择器
     */
    private void onSalaryDayPickerConfirm(View v) {
        // returnData fires the salary day callback above; cancel only dismisses.
        salaryDayPicker.returnData();
        salaryDayPicker.dismiss();
    }

    /**
     * 取消选择器
     */
    private void onSalaryDayPickerCancel(View v) {
        salaryDayPicker.dismiss();
    }




    @Override
    public void onResult(ContractContentContract.ContractContentView presenter) {
        // This is the only place presenter is set; initListeners and the confirm branch both
        // depend on it.
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contractperfect;
    }
}
