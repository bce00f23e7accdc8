/*
 * Lists confirmed-record entries for a month and lets the user edit one person's work-day count in
 * an inline panel. initData builds the adapter, an input helper whose confirm and cancel hooks
 * hide the panel, and a text watcher that recomputes the total as typed days times the selected
 * row's day salary. Tapping a row fills the panel through onRecordSelected and stores that row in
 * selectedRecord, which the watcher reads. confirmPrice passes the point id and the typed text to
 * priceListener when one is set.
 */
package com.dg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.dg.R;
import com.dg.activity.MonthDetailActivity;
import com.dg.adapter.OkRecordAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.entiy.MonthModel;
import com.dg.entiy.PintListModel;
import com.dg.utils.InputPanelHelper;

import java.util.List;

public class MonthTwoFragment extends BaseLoadingFragment {
    @BindView(R.id.list_multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_gt)
    TextView tv_gt;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.ll_price_select)
    LinearLayout ll_price_select;

    OkRecordAdapter adapter;

    @BindView(R.id.listView)
    ListView recyclerView;

    /**
     * Stored by setData and forwarded to the detail screen when a row opens it.
     */
    private String queryDate;

    //点位id
    String pointId;


    public static MonthTwoFragment newInstance() {
        Bundle args = new Bundle();
        MonthTwoFragment fragment = new MonthTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    protected void initListeners() {
        super.initListeners();

        recyclerView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // This cast expects the adapter to return OkRecordListBean rows.
        MonthModel.DataBean.OkRecordListBean item = (MonthModel.DataBean.OkRecordListBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), MonthDetailActivity.class);
        intent.putExtra("teamId", item.getTeamId());
        intent.putExtra("userId", item.getUserId());
        intent.putExtra("queryDate", queryDate);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new OkRecordAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // A new helper is created on each initData call; the panel callbacks below and the row tap
        // handler share this one instance.
        InputPanelHelper inputPanelHelper = new InputPanelHelper(getActivity());

        inputPanelHelper.setOnConfirmListener(() -> confirmPrice());
        inputPanelHelper.setOnCancelListener(() -> cancelPrice());


        // A ListView keeps a single item click listener, so whichever of initListeners and
        // initData registers last decides whether a tap opens the detail screen or the input
        // panel.
        recyclerView.setOnItemClickListener((parent, view, position, id) -> onRecordSelected(inputPanelHelper, parent, view, position, id));
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns early, so clearing the field keeps the last computed total on
                // screen.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (selectedRecord != null) {
                    try {
                        String re1 = selectedRecord.getDaySalary();
                        // Example: a day salary of "200" and typed text "1.5" give 1.5 × 200 =
                        // 300.0. A salary of zero or less leaves the total at 0.0.
                        double totalPrice = Double.parseDouble(re1);
                        double confirmMonty = 0.0;
                        if (totalPrice > 0) {
                            confirmMonty = Double.parseDouble(s.toString()) * totalPrice;
                        }
                        // Adding the double to an empty string shows Double's default text, for
                        // example "300.0".
                        tv_total.setText("" + confirmMonty);
                    } catch (NumberFormatException e) {
                        // Values that are not numbers, such as a lone decimal point, leave the previous total.
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 确认单个工资
     */
    private void confirmPrice() {
        // The panel is hidden before the check, so an empty entry closes it and only shows a
        // toast.
        ll_price_select.setVisibility(View.GONE);
        String priceStr = et_price.getText().toString().trim();

        if (TextUtils.isEmpty(priceStr)) {
            ToastUtils.showShort("请输入工天");
            return;
        }
        // The listener gets the trimmed text as typed, not a parsed number; with priceListener
        // null, confirming stops here.
        if (priceListener != null) {
            priceListener.onPriceConfirmed(pointId, priceStr);
        }
    }

    /**
     * The last tapped row. While it is null, the text watcher skips the total.
     */
    PintListModel.DataBean.OkRecordListBean selectedRecord;

    /**
     * 选中单人记录，弹出工天输入面板
     */
    private void onRecordSelected(InputPanelHelper inputPanelHelper, AdapterView parent, View view, int position, long id) {
        // This row is cast to the PintListModel type, which differs from the MonthModel type used
        // in onItemClick.
        selectedRecord = (PintListModel.DataBean.OkRecordListBean) parent.getItemAtPosition(position);
        inputPanelHelper.attachEditText(et_price);
        et_price.setFocusable(true);
        et_price.setFocusableInTouchMode(true); //设置触摸聚焦
        et_price.requestFocus();//请求焦点
        //弹出面板
        ll_price_select.setVisibility(View.VISIBLE);

        tv_1.setText(String.format("%s", selectedRecord.getUserName()));
        tv_gt.setText(String.format("日薪: %s", selectedRecord.getDaySalary()));
        // Concatenating with an empty string turns the id into its string form.
        pointId = selectedRecord.getPointId() + "";
        // setText fires the watcher, which already sees the new selectedRecord, so the total is
        // recomputed from the prefilled days.
        et_price.setText(TextUtils.isEmpty(selectedRecord.getConfirmDay()) ? "" : selectedRecord.getConfirmDay());
        if (!TextUtils.isEmpty(selectedRecord.getConfirmDay())) {
            // Moves the cursor to the end of the prefilled value.
            et_price.setSelection(selectedRecord.getConfirmDay().length());

        }
        if (!TextUtils.isEmpty(selectedRecord.getConfirmDay())
                && !TextUtils.isEmpty(selectedRecord.getDaySalary())) {
            // Example: confirmed days "2" and salary "150" show 300.0. Unlike the watcher, this
            // path has no positive-salary check and no NumberFormatException handler.
            tv_total.setText(String.format("%s", Double.parseDouble(selectedRecord.getConfirmDay()) * Double.parseDouble(selectedRecord.getDaySalary())));

        }
    }

    /**
     * 取消修改单价
     */
    private void cancelPrice() {
        // Only hides the panel; the typed text and selectedRecord stay as they were.
        ll_price_select.setVisibility(View.GONE);


    }


    /**
     * Uses adapter, so it needs initData to have run first.
     */
    public void setData(List<MonthModel.DataBean.OkRecordListBean> list, String queryDate) {
        this.queryDate = queryDate;
        adapter.setData(list);
    }

    public void showLoading5() {
        multipleStatusView.showEmpty();
    }


    public void showEmpty() {
        multipleStatusView.showContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_monthtwo;
    }


    /**
     * Receives confirmed entries; it stays null unless something assigns it.
     */
    private MonthTwoFragment.OnPriceConfirmListener priceListener = null;

    //确认某一个人的回调
    public interface OnPriceConfirmListener {
        /**
         * Receives the selected row's point id as a string and the trimmed day text.
         */
        public void onPriceConfirmed(String pointId, String priceStr);
    }
}
