/*
 * Lets a user choose how work is recorded for one team member: a point-work switch, a
 * monthly-salary switch and a list of contract (包工) projects, each saved through the presenter.
 * The presenter arrives via onResult, and onResume then asks it for the pay ways and the project
 * list, whose replies land in onPayWayLoaded and onWorkLoaded. The isSet flag gates the switch
 * listeners so that only user toggles, not loads, send a submit, and switchSubmitting marks an
 * outstanding submit so a failure reloads. Leaving by back or by f() returns result code 3 with a
 * label built from the two setTheState values and bagCount.
 */
package com.dg.activity;

import android.content.Intent;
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

/**
 * 记工方式
 */
public class RecordWorkTypeActivityNew extends BaseActivity implements WorkStatusAdapter.OnStatusChangeListener, WorkContract.WorkPresenter {
    /**
     * Filled by onPayWayLoaded from pay-way codes 1, 2 and 3, in that order of fields; null until
     * the first load, which is why several handlers check them before use.
     */
    PayWayModel.DataBean pointWay, secondWay, yxWay;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.item_sb_1)
    SwitchButton switchButton_1;
    @BindView(R.id.item_sb_3)
    SwitchButton switchButton_3;
    @BindView(R.id.tv_point_unit)
    TextView tv_point_unit;
    @BindView(R.id.list_view)
    MylistView list_view;
    @BindView(R.id.tv_yx)
    TextView tv_yx;
    WorkStatusAdapter adapter;
    /**
     * Set only in onResult; while it is null, onResume loads nothing.
     */
    WorkContract.WorkView presenter;
    /**
     * Passed unchanged in every request and to every screen started from here.
     */
    String teamId = "", userId = "";
    /**
     * Arms the switch listeners: each listener acts only while this is true and clears it after
     * one change, and onBaseLoaded or onPayWayLoaded set it again.
     */
    boolean isSet = false;
    /**
     * True while a switch status submit awaits its reply.
     */
    boolean switchSubmitting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recordworktype;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("记工方式");
        Intent intent = getIntent();
        // getStringExtra gives null for a missing extra, replacing the "" defaults.
        teamId = intent.getStringExtra("teamId");
        userId = intent.getStringExtra("userId");
        if (teamId == null || userId == null) {

        } else {

        }
    }

    @OnClick({R.id.back_icon, R.id.line_point_set, R.id.finsh, R.id.tv_add_project, R.id.line_yx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                // Without both beans, result keeps its last value, "" at first. Here setTheState 1
                // means set and 2 unset; e.g. point 2, yx 1 and bagCount 3 pick "包工、月薪". A state
                // outside 1 and 2 matches no branch and also leaves result unchanged.
                if (pointWay != null && yxWay != null) {
                    double pointDoubleNum = pointWay.getSetTheState();
                    double yxDoubleNum = yxWay.getSetTheState();
                    if (pointDoubleNum == 2 && yxDoubleNum == 2 && bagCount <= 0) {
                        result = "未设置";
                    } else if (pointDoubleNum == 1 && yxDoubleNum == 2 && bagCount <= 0) {
                        result = "点工";
                    } else if (pointDoubleNum == 2 && yxDoubleNum == 1 && bagCount <= 0) {
                        result = "月薪";
                    } else if (pointDoubleNum == 2 && yxDoubleNum == 2 && bagCount > 0) {
                        result = "包工";
                    } else if (pointDoubleNum == 1 && yxDoubleNum == 1 && bagCount <= 0) {
                        result = "点工、月薪";
                    } else if (pointDoubleNum == 1 && yxDoubleNum == 2 && bagCount > 0) {
                        result = "点工、包工";
                    } else if (pointDoubleNum == 2 && yxDoubleNum == 1 && bagCount > 0) {
                        result = "包工、月薪";
                    } else if (pointDoubleNum == 1 && yxDoubleNum == 1 && bagCount > 0) {
                        result = "点工、包工、月薪";
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("result", result);
                // Result code 3 is the same one the back handler f() uses, so callers see one code
                // either way.
                setResult(3, intent);
                finish();
                break;
            case R.id.line_point_set:
                // There is nothing to edit before the pay ways have loaded.
                if (pointWay == null) {
                    break;
                }
                Intent intent2 = new Intent(this, SetPointWorkActivity.class);
                intent2.putExtra("teamId", teamId);
                intent2.putExtra("userId", userId);
                // Every extra is sent as a String, so numbers are prefixed with "".
                intent2.putExtra("payWay", "" + pointWay.getPayWay());
                intent2.putExtra("salary", "" + pointWay.getWayNum());
                intent2.putExtra("id", "" + pointWay.getWayId());
                intent2.putExtra("status", "1");
                startActivity(intent2);
                break;
            case R.id.finsh:
                // Closing is blocked only when all three beans are loaded and none has status 1;
                // e.g. statuses 2, 2 and 2 show a toast and return, while a missing bean or any
                // status 1 lets the screen close.
                if (pointWay == null || secondWay == null || yxWay == null) {

                } else {
                    if (pointWay.getStatus() == 1 || secondWay.getStatus() == 1 || yxWay.getStatus() == 1) {

                    } else {
                        ToastUtils.showShort("未设置记工方式!");
                        return;
                    }
                }
                finish();
                break;
            case R.id.tv_add_project:
                Intent intent3 = new Intent(this, AddCbProjectActivity.class);
                intent3.putExtra("teamId", teamId);
                intent3.putExtra("userId", userId);
                startActivity(intent3);
                break;
            case R.id.line_yx:
                if (yxWay == null) {
                    break;
                }
                Intent intent5 = new Intent(this, SetPointWorkActivity.class);
                intent5.putExtra("teamId", teamId);
                intent5.putExtra("userId", userId);
                intent5.putExtra("payWay", "" + yxWay.getPayWay());
                intent5.putExtra("salary", "" + yxWay.getWayNum());
                intent5.putExtra("id", "" + yxWay.getWayId());
                intent5.putExtra("status", "1");
                startActivity(intent5);
                break;
        }
    }

    @Override
    protected void initData() {
        // A toggle while the point way has setTheState 2 opens its settings screen and turns the
        // switch back off instead of saving; otherwise checked maps to status "1" and unchecked to
        // "2", which is stored on the bean and submitted.
        switchButton_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isSet) {
                if (pointWay.getSetTheState() == 2) {
                    Intent intent2 = new Intent(this, SetPointWorkActivity.class);
                    intent2.putExtra("teamId", teamId);
                    intent2.putExtra("userId", userId);
                    intent2.putExtra("payWay", "" + pointWay.getPayWay());
                    intent2.putExtra("salary", "" + pointWay.getWayNum());
                    intent2.putExtra("id", "" + pointWay.getWayId());
                    intent2.putExtra("status", "1");
                    startActivity(intent2);
                    switchButton_1.setCheckedImmediately(false);
                } else {
                    String workStatus = isChecked ? "1" : "2";
                    pointWay.setStatus(Integer.parseInt(workStatus));
                    // Marks the submit so onError can reload if it fails and onBaseLoaded can
                    // clear it.
                    switchSubmitting = true;
                    presenter.submitWorkWithFlag(teamId, userId, "" + pointWay.getPayWay(), "" + pointWay.getWayNum(), workStatus, "" + pointWay.getWayId(), false);
                }
                // Disarms the listener until the next load or successful submit re-arms it.
                isSet = false;
            }
        });
        // Same flow for the monthly-salary way (pay-way code 3) and its switch.
        switchButton_3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isSet) {
                if (yxWay.getSetTheState() == 2) {
                    Intent intent2 = new Intent(this, SetPointWorkActivity.class);
                    intent2.putExtra("teamId", teamId);
                    intent2.putExtra("userId", userId);
                    intent2.putExtra("payWay", "" + yxWay.getPayWay());
                    intent2.putExtra("salary", "" + yxWay.getWayNum());
                    intent2.putExtra("id", "" + yxWay.getWayId());
                    intent2.putExtra("status", "1");
                    startActivity(intent2);
                    switchButton_3.setCheckedImmediately(false);
                } else {
                    String workStatus = isChecked ? "1" : "2";
                    yxWay.setStatus(Integer.parseInt(workStatus));
                    switchSubmitting = true;
                    presenter.submitWorkWithFlag(teamId, userId, "" + yxWay.getPayWay(), "" + yxWay.getWayNum(), workStatus, "" + yxWay.getWayId(), false);
                }
                isSet = false;
            }
        });
        // Rows hold the BaoWorkModel.DataBean items set in onWorkLoaded; a tap opens that project
        // for editing along with the team and user ids.
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            BaoWorkModel.DataBean dataBean = (BaoWorkModel.DataBean) parent.getItemAtPosition(position);
            Intent intent = new Intent(this, EditCbProjectActivity.class);
            intent.putExtra("item", dataBean);
            intent.putExtra("teamId", teamId);
            intent.putExtra("userId", userId);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including from the settings, add and edit screens
        // started here, so both lists are reloaded each time.
        if (presenter != null) {
            presenter.showDialog(teamId, userId);
            presenter.showWorkStatus(teamId, userId, true);
        }
    }

    @Override
    protected void initView() {
        // The new presenter object is not kept here; the field is filled only when onResult is
        // called.
        new PayWayPresenter(this);
        adapter = new WorkStatusAdapter(this);
        // Row toggles come back through onStatusChanged.
        adapter.setListener(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onError(String s) {
        ToastUtils.showShort(s);
        // Only failures during a switch submit trigger the reload; other errors just show the
        // toast.
        if (switchSubmitting) {
            switchSubmitting = false;
            // Reload so the switches and beans show the saved state and the listeners re-arm.
            presenter.showDialog(teamId, userId);
        }
    }

    @Override
    public void onBaseLoaded(BaseModel data) {
        // A successful submit re-arms the switches for the next user toggle.
        isSet = true;
        switchSubmitting = false;
        ToastUtils.showShort(data.getUserMsg());
    }

    @Override
    public void onPayWayLoaded(PayWayModel data) {
        isSet = false;
        // Codes other than 1, 2 and 3 are ignored, and if a code repeats the later bean wins. The
        // beans for codes 1 and 3 are dereferenced below, so the reply must carry them unless an
        // earlier load already set them.
        for (PayWayModel.DataBean dataBean : data.getData()) {
            if (dataBean.getPayWay() == 1) {
                pointWay = dataBean;
            } else if (dataBean.getPayWay() == 2) {
                secondWay = dataBean;
            } else if (dataBean.getPayWay() == 3) {
                yxWay = dataBean;
            }
        }
        // The label shows wayNum and desc together.
        tv_point_unit.setText(pointWay.getWayNum() + pointWay.getDesc());
        // Status 1 means on; any other value shows the switch off.
        if (pointWay.getStatus() == 1) {
            switchButton_1.setCheckedImmediately(true);
        } else {
            switchButton_1.setCheckedImmediately(false);
        }
        tv_yx.setText(yxWay.getWayNum() + yxWay.getDesc());
        if (yxWay.getStatus() == 1) {
            switchButton_3.setCheckedImmediately(true);
        } else {
            switchButton_3.setCheckedImmediately(false);
        }
        // Armed only after both switches mirror server state, so those setCheckedImmediately calls
        // submit nothing on any load.
        isSet = true;
    }

    /**
     * Count of contract projects from the last onWorkLoaded; any value above zero adds "包工" to the
     * returned label.
     */
    int bagCount = 0;

    @Override
    public void onWorkLoaded(BaoWorkModel data) {
        // bagCount and the adapter come from the same list, so the label and the rows agree.
        bagCount = data.getData().size();
        adapter.setItems(data.getData());
    }

    @Override
    public void onBaseSaved(BaseModel model) {
        // After a project row is saved, only the project list is reloaded.
        presenter.showWorkStatus(teamId, userId, false);
    }

    @Override
    public void onResult(WorkContract.WorkView presenter) {
        this.presenter = presenter;
    }

    /**
     * Label handed back on exit; stays "" if no branch ever assigns it.
     */
    String result = "";

    /** Back (Fragmentation's onBackPressedSupport) hands the work-type label back. */
    @Override
    public void f() {
        // Like back, this decides by setTheState, where 1 counts as set. Example: point 1, yx 2
        // and bagCount 0 give "点工".
        if (pointWay == null || yxWay == null) {

        } else {
            // Any setTheState other than 1 maps to 0, so with both beans loaded one of the eight
            // branches always matches; e.g. point 1, yx 3 and bagCount 2 give "点工、包工".
            double pointDoubleNum = pointWay.getSetTheState() == 1 ? 1 : 0;
            double yxDoubleNum = yxWay.getSetTheState() == 1 ? 1 : 0;
            if (pointDoubleNum <= 0 && yxDoubleNum <= 0 && bagCount <= 0) {
                result = "未设置";
            } else if (pointDoubleNum > 0 && yxDoubleNum <= 0 && bagCount <= 0) {
                result = "点工";
            } else if (pointDoubleNum <= 0 && yxDoubleNum > 0 && bagCount <= 0) {
                result = "月薪";
            } else if (pointDoubleNum <= 0 && yxDoubleNum <= 0 && bagCount > 0) {
                result = "包工";
            } else if (pointDoubleNum > 0 && yxDoubleNum > 0 && bagCount <= 0) {
                result = "点工、月薪";
            } else if (pointDoubleNum > 0 && yxDoubleNum <= 0 && bagCount > 0) {
                result = "点工、包工";
            } else if (pointDoubleNum <= 0 && yxDoubleNum > 0 && bagCount > 0) {
                result = "包工、月薪";
            } else if (pointDoubleNum > 0 && yxDoubleNum > 0 && bagCount > 0) {
                result = "点工、包工、月薪";
            }
        }
        // Same result code 3 and "result" extra as the back-icon path.
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(3, intent);
        finish();
    }

    @Override
    public void onStatusChanged(BaoWorkModel.DataBean dataBean, boolean isOpen) {
        // isOpen true sends status "1" and false sends "2"; the other fields are copied from the
        // row bean, with bagId naming the row.
        String workStatus = isOpen ? "1" : "2";
        presenter.submitWork(teamId, userId, "" + dataBean.getBagName(), "" + dataBean.getBagSalary(), "" + dataBean.getProId(), "" + dataBean.getProName(), dataBean.getUnitName(), workStatus, "" + dataBean.getBagId());
    }
}
