/*
 * Edits a team member's pay rate and submits it. initListeners reads teamId, userId, payWay,
 * salary, status and id from the intent, chooses the title and unit text from payWay, pre-fills
 * the input and raises the keyboard. The line_1 row sends all six values to the
 * AddPayWayPresenter, which answers through showResult or showError. A successful reply shows the
 * result's user message and closes the screen.
 */
package com.dg.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.Submit;
import com.dg.entiy.BaseModel;
import com.dg.presenter.AddPayWayPresenter;

import java.util.Timer;
import java.util.TimerTask;

public class SetPointWorkActivity extends BaseActivity implements Submit.SubmitView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    /**
     * Assigned only in onResult; it must be set before line_1 is tapped.
     */
    Submit.SubmitPresenter presenter;

    String teamId;
    String userId;
    String payWay;
    String salary;
    String status;
    String id;
    @Override
    protected void initListeners() {
        super.initListeners();
        teamId=getIntent().getStringExtra("teamId");
        userId=getIntent().getStringExtra("userId");
        payWay=getIntent().getStringExtra("payWay");
        salary=getIntent().getStringExtra("salary");
        status=getIntent().getStringExtra("status");
        id=getIntent().getStringExtra("id");
        // payWay "1" and "3" each set their own title and unit; any other value keeps the layout's
        // own text.
        if (payWay.equals("1")){
            title.setText("设置点工单价");
            tv_unit.setText("元/天");
        }else if (payWay.equals("3")){
            title.setText("设置基本工资");
            tv_unit.setText("元/月");
        }

        // "0" counts as no amount yet, so the box stays empty. A salary of "350" fills the box and
        // puts the cursor after its 3 characters.
        if (!"0".equals(salary)){
            et_input.setText(""+salary);
            et_input.setSelection(salary.length());
        }

        et_input.setFocusable(true);
        et_input.setFocusableInTouchMode(true);
        et_input.requestFocus();
        // show the keyboard once the input has been laid out
        final Timer timer = new Timer();
        // Runs once after 100 ms on the Timer's own thread, then cancels the timer so that thread
        // ends.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_input, 0);
                timer.cancel();
            }
        }, 100);
    }

    @Override
    protected void initView() {
        super.initView();
        // the presenter registers itself through setPresenter
        new AddPayWayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpointwork;
    }
    @OnClick({R.id.back_icon, R.id.line_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                // The salary field is overwritten with the trimmed input, so "  200 " is sent as
                // "200". Blank input stops here with a toast and sends nothing.
                salary=et_input.getText().toString().trim();
                if (TextUtils.isEmpty(salary)) {
                    ToastUtils.showShort("请设置金额");
                    return;
                }
                // status and id go through exactly as they came from the intent.
                presenter.submitForm(teamId,userId,payWay,salary,status,id);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showResult(BaseModel result) {
        // The screen closes only after a successful reply; on error it stays open so the amount
        // can be sent again.
        ToastUtils.showShort(result.getUserMsg());
        finish();
    }

    @Override
    public void onResult(Submit.SubmitPresenter presenter) {
        this.presenter=presenter;
    }
}
