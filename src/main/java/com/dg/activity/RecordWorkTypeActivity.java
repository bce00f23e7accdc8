/*
 * Lets a team member's ways of recording work be viewed and switched: point work (payWay 1),
 * package work (payWay 2) and monthly salary (payWay 3). initView creates a PayWayPresenter, and
 * the presenter field is set through onResult. onResume then asks for data. onPayWayLoaded fills
 * the pay-way fields and sets the two switches, and onWorkLoaded fills the package list and
 * bagCount. The switches and the package adapter submit status changes through the presenter,
 * while the shared ready flag stops switch callbacks during programmatic updates and pending
 * submits. Back, the finish button and f() return a label built from setTheState values and
 * bagCount with result code 3.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.WorkStatusAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.WorkContract;
import com.dg.entiy.BaoWorkModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PayWayModel;
import com.dg.presenter.PayWayPresenter;
import com.dg.view.MylistView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class RecordWorkTypeActivity extends BaseActivity implements WorkStatusAdapter.OnStatusChangeListener, WorkContract.WorkPresenter {
    /**
     * Replaced in initListeners by the intent extra, which can be null when the extra is missing.
     */
    String teamId = "";
    String userId = "";

    WorkContract.WorkView presenter;
    WorkStatusAdapter listAdapter;

    @BindView(R.id.item_sb_1) SwitchButton switchButton_1;
    @BindView(R.id.item_sb_3) SwitchButton switchButton_3;
    /**
     * The three pay-way fields stay null until onPayWayLoaded finds an entry with the matching
     * payWay.
     */
    PayWayModel.DataBean pointWayData;
    PayWayModel.DataBean packageWayData;
    PayWayModel.DataBean monthSalaryWayData;
    /**
     * Number of package entries from the last onWorkLoaded, zero before then; any value above zero
     * counts as package work being set.
     */
    int bagCount;
    //开关变化只在数据加载后处理
    boolean ready = false;
    // True while a switch status submit awaits its reply.
    boolean switchSubmitting = false;
    @BindView(R.id.list_view)
    MylistView list_view;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_point_unit)
    TextView tv_point_unit;

    @BindView(R.id.tv_yx)TextView tv_yx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recordworktype;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("记工方式");
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        if(teamId==null||userId == null){
        }
    }

    /**
     * Kept between clicks, so if pay-way data is still missing, the text from an earlier click or
     * "" is returned.
     */
    String resultText = "";

    @OnClick({R.id.tv_add_project, R.id.back_icon, R.id.line_point_set, R.id.line_yx, R.id.finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Needs loaded pay-way data. pointWayData stays null until onPayWayLoaded runs, so a
            // click before then is ignored.
            case R.id.line_point_set:
                if (pointWayData == null) break;
                Intent intent = new Intent(this, SetPointWorkActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId", userId);
                //传入点工类型
                intent.putExtra("payWay", "" + pointWayData.getPayWay());
                //传入点工数额
                intent.putExtra("salary", "" + pointWayData.getWayNum());
                //传入点工id
                intent.putExtra("id", "" + pointWayData.getWayId());
                intent.putExtra("status", "1");
                startActivity(intent);
                break;
            case R.id.line_yx:
                if (monthSalaryWayData == null) break;
                Intent intent1 = new Intent(this, SetPointWorkActivity.class);
                intent1.putExtra("teamId", teamId);
                intent1.putExtra("userId", userId);
                //传入月薪类型
                intent1.putExtra("payWay", "" + monthSalaryWayData.getPayWay());
                //传入月薪数额
                intent1.putExtra("salary", "" + monthSalaryWayData.getWayNum());
                //传入月薪id
                intent1.putExtra("id", "" + monthSalaryWayData.getWayId());
                intent1.putExtra("status", "1");
                startActivity(intent1);
                break;
            case R.id.tv_add_project:
                Intent intent2 = new Intent(this, AddCbProjectActivity.class);
                intent2.putExtra("teamId", teamId);
                intent2.putExtra("userId", userId);
                startActivity(intent2);
                break;
            case R.id.back_icon:
                // The label depends on setTheState, where 1 means set and 2 means unset, plus
                // bagCount. For example, point 2, salary 1 and bagCount 3 give "包工、月薪". A state
                // other than 1 or 2 matches no branch and leaves resultText unchanged.
                double pointNum;
                double salaryNum;
                if (pointWayData != null && monthSalaryWayData != null) {
                    pointNum = pointWayData.getSetTheState();
                    salaryNum = monthSalaryWayData.getSetTheState();

                    if (pointNum == 2 && salaryNum == 2 && bagCount <= 0) {
                        resultText = "未设置";
                    } else if (pointNum == 1 && salaryNum == 2 && bagCount <= 0) {
                        resultText = "点工";
                    } else if (pointNum == 2 && salaryNum == 1 && bagCount <= 0) {
                        resultText = "月薪";
                    } else if (pointNum == 2 && salaryNum==2 && bagCount > 0) {
                        resultText = "包工";
                    } else if (pointNum == 1 && salaryNum == 1 && bagCount <= 0) {
                        resultText = "点工、月薪";
                    } else if (pointNum == 1 && salaryNum== 2 && bagCount > 0) {
                        resultText = "点工、包工";
                    } else if (pointNum == 2 && salaryNum == 1 && bagCount > 0) {
                        resultText = "包工、月薪";
                    } else if (pointNum == 1 && salaryNum == 1 && bagCount > 0) {
                        resultText = "点工、包工、月薪";
                    }
                }
                Intent intent3 = new Intent();
                intent3.putExtra("result", resultText);
                // Back always returns result code 3 with the label, even when it is "未设置" or
                // empty.
                setResult(3, intent3);
                finish();
                break;
            case R.id.finsh:
                double pointNum1;
                double salaryNum1;
                if (pointWayData != null && monthSalaryWayData != null) {
                    pointNum1 = pointWayData.getSetTheState();
                    salaryNum1 = monthSalaryWayData.getSetTheState();

                    if (pointNum1 == 2 && salaryNum1 == 2 && bagCount <= 0) {    //未设置
                        resultText = "未设置";
                    } else if (pointNum1 == 1 && salaryNum1 == 2 && bagCount <= 0) { //点工
                        resultText = "点工";
                    } else if (pointNum1 == 2 && salaryNum1 == 1 && bagCount <= 0) {//月薪
                        resultText = "月薪";
                    } else if (pointNum1 == 2 && salaryNum1 == 2 && bagCount > 0) {//包工
                        resultText = "包工";
                    } else if (pointNum1 == 1 && salaryNum1 == 1 && bagCount <= 0) { //点工、月薪
                        resultText = "点工、月薪";
                    } else if (pointNum1 == 1 && salaryNum1 == 2 && bagCount > 0) { //点工、包工
                        resultText = "点工、包工";
                    } else if (pointNum1 == 2 && salaryNum1 == 1 && bagCount > 0) { //包工、月薪
                        resultText = "包工、月薪";
                    } else if (pointNum1 == 1 && salaryNum1 == 1 && bagCount > 0) { //点工、包工、月薪
                        resultText = "点工、包工、月薪";
                    }
                }

                // Unlike back, finish closes only with a real label; an empty label or "未设置" shows
                // a toast and keeps the screen open.
                if (!TextUtils.isEmpty(resultText) && !resultText.equals("未设置")) {
                    Log.e("result",resultText);
                    Intent intent4 = new Intent();
                    intent4.putExtra("result", resultText);
                    setResult(3, intent4);
                    finish();
                } else {
                    ToastUtils.showShort("未设置记工方式!");
                }

                break;
        }
    }

    @Override
    protected void initData() {
        // The two switch listeners share ready, so one toggle disarms both until onBaseLoaded or
        // onPayWayLoaded sets it true again.
        switchButton_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignores changes made by setCheckedImmediately in onPayWayLoaded and toggles made
            // while a submit is still waiting for its reply.
            if(!ready){
                return;
            }
            // setTheState 2 means point work is not configured yet, so this opens the setup screen
            // and turns the switch back off instead of submitting a status.
            if(pointWayData.getSetTheState()==2){

                Intent intent = new Intent(this, SetPointWorkActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId", userId);
                //传入点工类型
                intent.putExtra("payWay", "" + pointWayData.getPayWay());
                //传入点工数额
                intent.putExtra("salary", "" + pointWayData.getWayNum());
                //传入点工id
                intent.putExtra("id", "" + pointWayData.getWayId());
                intent.putExtra("status", "1");
                startActivity(intent);
                switchButton_1.setCheckedImmediately(false);
            }else {
                String status = isChecked?"1":"2";
                // Marks the submit as pending, so that onError reloads the pay ways and the
                // switches go back to their saved state.
                switchSubmitting = true;
                presenter.submitWorkWithFlag(teamId, userId, "" + pointWayData.getPayWay(),
                        "" + pointWayData.getWayNum(),
                        status,
                         ""+pointWayData.getWayId(),
                        false);
            }
            // Stays false until a reply arrives. After the setup-screen branch it is set true
            // again only by the reload in onResume.
            ready = false;
        });
        switchButton_3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!ready){
                return;
            }
            // The same rule as the point switch: an unconfigured monthly salary opens setup rather
            // than submitting.
            if(monthSalaryWayData.getSetTheState()==2){
                Intent intent1 = new Intent(this, SetPointWorkActivity.class);
                intent1.putExtra("teamId", teamId);
                intent1.putExtra("userId", userId);
                //传入月薪类型
                intent1.putExtra("payWay", "" + monthSalaryWayData.getPayWay());
                //传入月薪数额
                intent1.putExtra("salary", "" + monthSalaryWayData.getWayNum());
                //传入月薪id
                intent1.putExtra("id", "" + monthSalaryWayData.getWayId());
                intent1.putExtra("status", "1");
                startActivity(intent1);
                switchButton_3.setCheckedImmediately(false);
            }else {
                String status = isChecked?"1":"2";
                switchSubmitting = true;
                presenter.submitWorkWithFlag(teamId, userId, "" + monthSalaryWayData.getPayWay(),
                        "" + monthSalaryWayData.getWayNum(),
                        status,
                         ""+monthSalaryWayData.getWayId(),
                        false);
            }
            ready = false;
        });
        // Opens the edit screen for the tapped package entry and passes the whole item as an
        // extra.
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            BaoWorkModel.DataBean item = (BaoWorkModel.DataBean) parent.getItemAtPosition(position);
            Intent intent1 = new Intent(this, EditCbProjectActivity.class);
            intent1.putExtra("item", item);
            intent1.putExtra("teamId", teamId);
            intent1.putExtra("userId", userId);
            startActivity(intent1);
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // If onResult has not run yet, nothing is loaded on this resume.
        if (presenter != null) {
            presenter.showDialog(teamId, userId);
            presenter.showWorkStatus(teamId, userId, true);
        }

    }

    @Override
    protected void initView() {

        // The instance is not kept here; the presenter field is filled only when onResult is
        // called.
        new PayWayPresenter(this);

        listAdapter = new WorkStatusAdapter(this);
        listAdapter.setListener(this);
        list_view.setAdapter(listAdapter);

    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
        // Only failures of a switch submit trigger the reload; other errors just show the toast.
        if (switchSubmitting) {
            switchSubmitting = false;
            // Reload so the switches show the saved state and the listeners re-arm.
            presenter.showDialog(teamId, userId);
        }
    }

    @Override
    public void onBaseLoaded(BaseModel model) {
        // Re-arms the switches after a successful submit. Each switch keeps the position the user
        // chose, with no reload.
        ready = true;
        switchSubmitting = false;
        ToastUtils.showShort(model.getUserMsg());
    }

    @Override
    public void onPayWayLoaded(PayWayModel model) {
        List<PayWayModel.DataBean> dataBeans = model.getData();
        // With no data the fields and switches keep their previous values, and ready is not
        // changed.
        if(dataBeans==null)
            return;
        // If several entries share a payWay, the last one wins; entries with other payWay values
        // are ignored.
        for(PayWayModel.DataBean dataBean:dataBeans){
            if(dataBean.getPayWay()==1){
                pointWayData = dataBean;
            }else if(dataBean.getPayWay()==2){
                packageWayData = dataBean;
            }else if(dataBean.getPayWay()==3){
                monthSalaryWayData = dataBean;
            }
        }
        // Disarms the listeners so that setting the switches below does not count as user input
        // and submit a status.
        ready = false;
        tv_point_unit.setText(pointWayData.getWayNum()+pointWayData.getDesc());
        // A status of 1 turns the switch on; any other value turns it off.
        if(pointWayData.getStatus()==1){
            switchButton_1.setCheckedImmediately(true);
        }else {
            switchButton_1.setCheckedImmediately(false);
        }


        tv_yx.setText(monthSalaryWayData.getWayNum()+monthSalaryWayData.getDesc());
        if(monthSalaryWayData.getStatus()==1){
            switchButton_3.setCheckedImmediately(true);
        }else {
            switchButton_3.setCheckedImmediately(false);
        }

        // Re-armed only after both switches reflect the loaded data.
        ready = true;
    }

    @Override
    public void onWorkLoaded(BaoWorkModel model) {
        // Counts every package entry whatever its own status, so any entry makes the labels
        // include "包工".
        bagCount = model.getData().size();
        listAdapter.setItems(model.getData());

    }

    @Override
    public void onBaseSaved(BaseModel model) {
        // After a save, only the package list is reloaded. The pay-way switches are not refreshed
        // here.
        presenter.showWorkStatus(teamId, userId, false);
    }

    @Override
    public void onResult(WorkContract.WorkView presenter) {
        this.presenter = presenter;
    }

    /** Back (Fragmentation's onBackPressedSupport) hands the work-type label back. */
    @Override
    public void f() {
        double pointNum;
        double salaryNum;
        // Like back and finish, this label comes from setTheState, where 1 counts as set. For
        // example, point 1 and salary 2 with bagCount 0 give "点工".
        if (pointWayData != null && monthSalaryWayData != null) {
            // Maps setTheState to 1 or 0, so any value other than 1 counts as unset. With back and
            // finish, a value such as 3 would match no branch.
            pointNum = pointWayData.getSetTheState() == 1 ? 1 : 0;
            salaryNum = monthSalaryWayData.getSetTheState() == 1 ? 1 : 0;

            if (pointNum <= 0 && salaryNum <= 0 && bagCount <= 0) {
                resultText = "未设置";
            } else if (pointNum > 0 && salaryNum <= 0 && bagCount <= 0) {
                resultText = "点工";
            } else if (pointNum <= 0 && salaryNum > 0 && bagCount <= 0) {
                resultText = "月薪";
            } else if (pointNum <= 0 && salaryNum <= 0 && bagCount > 0) {
                resultText = "包工";
            } else if (pointNum > 0 && salaryNum > 0 && bagCount <= 0) {
                resultText = "点工、月薪";
            } else if (pointNum > 0 && salaryNum <= 0 && bagCount > 0) {
                resultText = "点工、包工";
            } else if (pointNum <= 0 && salaryNum > 0 && bagCount > 0) {
                resultText = "包工、月薪";
            } else if (pointNum > 0 && salaryNum > 0 && bagCount > 0) {
                resultText = "点工、包工、月薪";
            }
        }

        // Like back, this returns even when the label is "未设置" or empty.
        Intent intent = new Intent();
        intent.putExtra("result", resultText);
        setResult(3, intent);
        finish();
    }

    @Override
    public void onStatusChanged(BaoWorkModel.DataBean item,boolean isOpen) {
        // Called by the list adapter when an entry's toggle changes: open becomes "1" and closed
        // becomes "2".
        String status = isOpen?"1":"2";
        // switchSubmitting is not set here, so a failed package submit only shows a toast.
        // getUnitName is passed without "" +, so a null stays null instead of becoming the text
        // "null".
        presenter.submitWork(teamId, userId, "" + item.getBagName(),
                "" + item.getBagSalary(),
                "" + item.getProId(),
                "" + item.getProName(),
                item.getUnitName(),
                status,
                 "" + item.getBagId());
    }
}
