/*
 * Shows a list of work records and lets the user enter confirmed work days for one record in an
 * input panel. Tapping a record stores it in selectedRecord, fills the panel with its name, daily
 * wage, days and remark, and shows the panel. Each edit of the days field recomputes the total as
 * days times daily wage. Confirming validates the text and hands pointId, the days string and the
 * remark to the submit listener. The panel listener hears false when the panel opens and true when
 * it closes, and records arrive through setRecords once initData has built the adapter.
 */
package com.dg.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.dg.R;
import com.dg.adapter.OkRecordAdapter2;
import com.dg.base.BaseLoadingFragment;
import com.dg.dialog.DialogHelper;
import com.dg.entiy.PintListModel;
import com.dg.utils.InputPanelHelper;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 点工结算详情
 */
public class PonintTwoFragment extends BaseLoadingFragment {

    @BindView(R.id.listView)
    ListView recyclerView;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.ll_price_select)
    LinearLayout ll_price_select;

    @BindView(R.id.tv_1)
    TextView tv_1;

    @BindView(R.id.tv_gt)
    TextView tv_gt;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_bz)
    TextView tv_remark;

    /**
     * Created in initData; until then setRecords drops its input.
     */
    OkRecordAdapter2 adapter;

    /**
     * Point id of the tapped record, kept as a String and sent with the confirmed days.
     */
    String pointId;

    /**
     * Inflated once in initData and reused as the remark dialog's custom view each time the dialog
     * opens.
     */
    View headerView;

    @BindView(R.id.list_multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Tapping this view closes the panel the same way the helper's dismiss callback does.
     */
    @BindView(R.id.view_id)
    View view_id;
    /**
     * Remark sent on submit; replaced by the tapped record's remark on each tap and by non-empty
     * text confirmed in the remark dialog.
     */
    String remark = "";

    public static PonintTwoFragment newInstance() {
        Bundle args = new Bundle();

        PonintTwoFragment fragment = new PonintTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //格式化 保留2位小数
    static final DecimalFormat priceFormat = new DecimalFormat("###,##0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_pointwo;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    /**
     * Replaces the list contents; ignored when called before initData or with null.
     */
    public void setRecords(List<PintListModel.DataBean.OkRecordListBean> records) {
        if (adapter == null || records == null) {
            return;
        }
        adapter.setData(records);
    }

    @Override
    protected void initData() {
        super.initData();

        // Inflated with no parent, so it can be attached to the dialog later.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom, null);
        adapter = new OkRecordAdapter2(getActivity());
        recyclerView.setAdapter(adapter);

        // One helper serves every tap: its confirm callback runs submitPrice, its dismiss callback
        // runs hidePricePanel, and onRecordClick attaches it to the days field.
        InputPanelHelper helper = new InputPanelHelper(getActivity());
        helper.setOnConfirmCallback(this::submitPrice);
        view_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelListener != null) {
                    panelListener.onStateChanged(true);
                }
                ll_price_select.setVisibility(View.GONE);
                priceSelectShown = false;
            }
        });
        helper.setOnDismissCallback(this::hidePricePanel);
        recyclerView.setOnItemClickListener((parent, view, position, id) -> onRecordClick(helper, parent, view, position, id));

        //监听价格的改变
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String    money  = s.toString();
                // Same format checks as submitPrice; any rejected text shows a total of 0元 instead
                // of computing one.
                if (TextUtils.isEmpty(money) || ".".equals(money) || ".".equals(money.substring(0, 1))
                        || checkDecimalPlaces(money, ".") >= 1) {
                    tv_total.setText("" + 0 + "元");
                    return;
                }
                // Before any record is tapped there is no wage to multiply, so the total is left
                // as it is.
                if (selectedRecord == null) {
                    return;
                }
                double daySalary;
                // An empty daily wage counts as 0, which forces a zero total.
                daySalary = TextUtils.isEmpty(selectedRecord.getDaySalary()) ? 0 : Double.parseDouble(selectedRecord.getDaySalary());
                double totalPrice = daySalary > 0 ? Double.parseDouble(money) * daySalary : 0;

                // Rounds to two decimals: 1.5 days at 333.333 per day gives 499.9995, times 100 is
                // 49999.95, rounded to 50000, so 500.0. The result is printed with Double's own
                // formatting, so it shows 500.0元 rather than the grouped two-decimal form that
                // formatMoney gives.
                double twoPointTotal = (double) Math.round(totalPrice * 100) / 100;

                tv_total.setText((twoPointTotal) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Swallows all touches on the panel.
        ll_price_select.setOnTouchListener((v, event) -> consumeTouch(v, event));
        tv_remark.setOnClickListener(v -> showRemarkDialog(v));
    }


    /*
     * 确认输入的工天
     * */
    private void submitPrice() {
        // The panel is hidden before validation, so it closes even when the entry is rejected.
        ll_price_select.setVisibility(View.GONE);
        priceSelectShown = false;

        String money = et_price.getText().toString().trim();

        //匹配价格格式是否正确
        if (TextUtils.isEmpty(money) || ".".equals(money) || ".".equals(money.substring(0, 1))
                || checkDecimalPlaces(money, ".") >= 1) {
            ToastUtils.showShort("工天格式错误!");
            return;
        }

        String price = money;
        // Rejects text holding any Chinese character.
        if (containsChinese(price)) {
            ToastUtils.showShort("工天格式错误!");
            return;
        }

        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort("请输入工天");
            return;
        }

        // The days are passed on as the validated string, not parsed.
        if (submitListener != null) {
            submitListener.onSubmit(pointId, price, remark);
        }
        if (panelListener != null) {
            panelListener.onStateChanged(true);
        }
    }

    /**
     * Runs as the helper's dismiss callback: tells the panel listener the panel is closed, then
     * hides it.
     */
    private void hidePricePanel() {
        if (panelListener != null) {
            panelListener.onStateChanged(true);
        }
        ll_price_select.setVisibility(View.GONE);
        priceSelectShown = false;
    }


    /**
     * Tracks panel visibility; set wherever ll_price_select is shown or hidden.
     */
    boolean priceSelectShown = false;
    /**
     * Null until the first tap; the text watcher does nothing while it is null.
     */
    PintListModel.DataBean.OkRecordListBean selectedRecord;

    /**
     * 点击记录，显示工天输入面板
     */
    private void onRecordClick(InputPanelHelper helper, AdapterView parent, View view, int position, long id) {
        // Tells the panel listener the panel is opening before any fields change.
        if (panelListener != null) {
            panelListener.onStateChanged(false);
        }
        // The item comes from the adapter behind the list view at the tapped position.
        selectedRecord = (PintListModel.DataBean.OkRecordListBean) parent.getItemAtPosition(position);
        //备注
        remark = selectedRecord.getRemark();
        tv_remark.setText("备注: " + selectedRecord.getRemark());
        // Attaches the shared helper to the days field and moves focus there so input goes to it.
        helper.attachEditText(et_price);
        et_price.setFocusable(true);
        et_price.setFocusableInTouchMode(true);
        et_price.requestFocus();
        ll_price_select.setVisibility(View.VISIBLE);
        priceSelectShown = true;

        tv_1.setText("" + selectedRecord.getUserName());
        tv_gt.setText("日薪: " + selectedRecord.getDaySalary() + "元/天");
        pointId = "" + selectedRecord.getPointId();
        // Setting the text fires the text watcher, which computes a rounded total, or 0元 for empty
        // text. The block below then replaces it with the formatted value when both days and wage
        // are present.
        et_price.setText(TextUtils.isEmpty(selectedRecord.getConfirmDay()) ? "" : "" + selectedRecord.getConfirmDay());
        if (!TextUtils.isEmpty(selectedRecord.getConfirmDay())) {
            et_price.setSelection(selectedRecord.getConfirmDay().length());
        }
        //初始化计算
        if (!TextUtils.isEmpty(selectedRecord.getConfirmDay()) && !TextUtils.isEmpty(selectedRecord.getDaySalary())) {
            // Worked example: days "2.5" and wage "480" give 1200.0, which formatMoney shows as
            // "1,200.00元".
            Double total = Double.parseDouble(selectedRecord.getConfirmDay()) * Double.parseDouble(selectedRecord.getDaySalary());
            tv_total.setText(formatMoney(total) + "元");
        }
    }

    /**
     * 备注
     */
    private void showRemarkDialog(View view) {

        // Raises the soft keyboard before the dialog opens.
        KeyboardUtils.showSoftInput(getActivity());

        DialogHelper.ConfirmDialogBuilder.create(getActivity(), "备注", "请输入备注",
                "确定", (dialog, which) -> onRemarkConfirmed(dialog, which),
                "取消", (dialog, which) -> onRemarkCancelled(dialog, which))
                .setCustomView(headerView)
                .setCancelable(true)
                .show();
    }

    /**
     * Confirm handler: here the second argument is the text entered in the dialog. Empty text
     * keeps the earlier remark; otherwise the text becomes both the shown label and the value sent
     * on submit. If the keyboard is up it is toggled, otherwise hideSoftInput is called.
     */
    private void onRemarkConfirmed(Dialog dialog, String which) {
        if (!TextUtils.isEmpty(which)) {
            tv_remark.setText("备注: " + which);
            remark = which;
        }
        dialog.dismiss();
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            toggleKeyboard(getActivity(), et_price);
        } else {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * Cancel handler: leaves the remark unchanged and only settles the keyboard, with the same
     * branch as the confirm handler.
     */
    private void onRemarkCancelled(DialogInterface dialog, int which) {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            toggleKeyboard(getActivity(), et_price);
        } else {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * Flips the soft keyboard with toggleSoftInput and no flags, so it shows when hidden and hides
     * when shown.
     */
    public static void toggleKeyboard(Context mContext, View panel) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
    }


    /**
     * 判断是否含有中文
     */
    public boolean containsChinese(String str) {
        // The range U+4E00 to U+9FA5 is the main CJK ideograph block; find() reports true if any
        // single character anywhere in the text falls in it.
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * Switches the status view to its empty layout; skipped when the view is not bound.
     */
    public void showLoading7() {
        if (multipleStatusView == null) {
            return;
        }
        multipleStatusView.showEmpty();
    }

    /**
     * Switches the status view to its content layout; skipped when the view is not bound.
     */
    public void showEmpty() {
        if (multipleStatusView == null) {
            return;
        }
        multipleStatusView.showContent();
    }

    /**
     * Receives the tapped record's point id, the entered days text and the current remark.
     */
    public interface OnPriceSubmitListener {
        void onSubmit(String pointId, String price, String remark);
    }

    private OnPriceSubmitListener submitListener = null;

    public void setSubmitListener(OnPriceSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * Gets false when the panel opens and true whenever it closes.
     */
    private PonintOneFragment.OnStateChangeListener panelListener = null;

    public void setPanelListener(PonintOneFragment.OnStateChangeListener listener) {
        this.panelListener = listener;
    }

    /*
     * 从第三位起再出现小数点时返回4，否则返回0
     * */
    public int checkDecimalPlaces(String price, String c) {
        // Only the text from index 2 on is searched for a dot: "1.5" and "0.25" give 0, while
        // "12.5" and "1.5." give 4. Text shorter than three characters always gives 0.
        if (price.length() >= 3 && price.substring(2, price.length()).contains(".")) {
            return 4;
        }
        return 0;
    }

    /**
     * 格式化金额
     */
    public String formatMoney(Double money) {
        // Null and exactly zero both give "0.00"; other values use priceFormat's grouping and two
        // fixed decimals.
        if (null != money && 0 != money) {
            return priceFormat.format(money);
        }
        return "0.00";
    }

    /**
     * Returning true marks every touch as handled.
     */
    private static boolean consumeTouch(View panel, MotionEvent event) {
        // 防止panel的触碰事件下传，分发到下面的view
        return true;
    }

    public interface PanelVisibilityListener {
        void onStateChanged(boolean state);
    }
}
