/*
 * Shows a list of records that the user can check one by one or all at once, then opens a price
 * panel to enter a multiplier and an optional remark for the checked people. The adapter reports
 * each check change through onDataChanged, which keeps the select-all box and the button label in
 * step with the items. Tapping the button copies the checked items into selectedList (at most 100)
 * and their user ids into userIds, shows the panel and focuses the input. Each keystroke
 * recomputes a total from the selected items' day salaries. The keyboard helper's submit callback
 * validates the input, passes price, ids and remark to the submit listener and clears the panel;
 * the reset callback and the overlay view only clear and close it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.dg.R;
import com.dg.adapter.NoRecordAdapter2;
import com.dg.base.BaseLoadingFragment;
import com.dg.dialog.config.ConfirmDialogBuilder;
import com.dg.dialog.config.ConfirmDialogHelper;
import com.dg.dialog.config.DialogConfig;
import com.dg.entiy.PintListModel;
import com.dg.utils.ActivityHelper;
import com.dg.view.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements the adapter's listener so that NoRecordAdapter2 can call onDataChanged whenever an
 * item's check flag changes.
 */
public class PonintOneFragment extends BaseLoadingFragment implements NoRecordAdapter2.OnDataChangedListener{

    /**
     * Created in initData; until then setList ignores its input and the other adapter users must
     * not run.
     */
    NoRecordAdapter2 adapter;
    @BindView(R.id.listView)
    ListView recyclerView;
    @BindView(R.id.tv_jyib)
    TextView tv_jyib;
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
    @BindView(R.id.id_view)
    View id_view;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.list_multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.line_jg)
    LinearLayout line_jg;
    @BindView(R.id.cb_select)
    SmoothCheckBox cb_select;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    /**
     * Last remark confirmed in the dialog; it stays empty when nothing was entered and is cleared
     * after a submit or a reset.
     */
    String remark = "";
    /**
     * Inflated once with no parent and passed to every remark dialog as its custom view.
     */
    View customView;

    /**
     * True while the price panel is visible; o() reads it, and every path that closes the panel
     * sets it back to false.
     */
    boolean priceSelectShown = false;

    ActivityHelper keyboardHelper;

    /**
     * Refilled on each button tap from the adapter's checked items; the price text watcher reads
     * it to compute the total.
     */
    List<PintListModel.DataBean.NoRecordListBean> selectedList = new ArrayList<PintListModel.DataBean.NoRecordListBean>();
    /**
     * Null until the first onSelectClick, then rebuilt on each tap and passed unchanged to
     * onSubmit.
     */
    List<String> userIds;

    private OnSubmitListener submitListener = null;

    private PonintOneFragment.OnStateChangeListener stateListener = null;

    public interface OnSubmitListener {
        void onSubmit(String price, List<String> userIds,String remark);
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean visible);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_pointone;
    }

    public static PonintOneFragment newInstance() {
        Bundle args = new Bundle();
        PonintOneFragment fragment = new PonintOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * toggleSoftInput flips the keyboard's visibility; the remark handlers call this only while
     * the keyboard is visible, so here it hides it.
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
    }

    /**
     * The null check covers calls made before the views are bound or after unbind has cleared
     * them.
     */
    public void showLoading6() {
        if (multipleStatusView == null) {
            return;
        }
        multipleStatusView.showEmpty();
    }

    public void showEmpty() {
        if (multipleStatusView == null) {
            return;
        }
        multipleStatusView.showContent();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        recyclerView.setOnItemClickListener((parent, view, position, id) ->
                onItemClick(parent, view, position, id)
        );

        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String price = charSequence.toString();
                // Empty text, a lone dot, a leading dot or a non-zero checkDecimalDigits result
                // resets the total to 0元. substring(0, 1) cannot fail because empty text is
                // rejected earlier in the same condition.
                if (TextUtils.isEmpty(price) || ".".equals(price) || ".".equals(price.substring(0, 1)) || checkDecimalDigits(price) > 2) {
                    tv_total.setText("0元");
                    return;
                }
                // Text with Chinese characters returns here without touching tv_total, so the last
                // total stays on screen.
                if(containsChinese(price)) return;
                if (selectedList != null) {
                    double total = 0.00;
                    for (int s = 0; s < selectedList.size(); s++) {
                        // An empty salary counts as 0, and only positive salaries add to the
                        // total.
                        double daySalary = TextUtils.isEmpty(selectedList.get(s).getDaySalary()) ? 0 : Double.parseDouble(selectedList.get(s).getDaySalary());
                        if (daySalary > 0) {
                            total += daySalary * Double.parseDouble(price);
                        }
                    }
                    // Rounds to two decimals through an integer of hundredths: salaries 200 and
                    // 150 with input 1.5 give 525.0, 52500 hundredths, and the label shows 525.0元.
                    long tmp = Math.round(total * 100);
                    tv_total.setText(String.format("%s元", (double) tmp / 100));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Returning true consumes every touch on the price panel, so taps on the panel never reach
        // the list beneath it.
        ll_price_select.setOnTouchListener((view,event)->onTouch(view,event));
    }

    private static boolean onTouch(View view, MotionEvent event) {
        return true; // 拦截触摸事件
    }

    /**
     * Sets the row's checkbox from the item's isCheck flag; it does not flip the flag itself.
     */
    private static void onItemClick(AdapterView parent, View view, int position, long id) {
        PintListModel.DataBean.NoRecordListBean dataBean = (PintListModel.DataBean.NoRecordListBean) parent.getAdapter().getItem(position);
        if (dataBean == null) {
            return;
        }

        SmoothCheckBox smoothCheckBox = view.findViewById(R.id.checkbox_operate_data);
        if (dataBean.isCheck) {
            smoothCheckBox.setChecked(true);
        } else {
            smoothCheckBox.setChecked(false);
        }
    }

    /**
     * Flips every item's check flag to match the new state of the select-all box, updates the
     * button label and redraws the list.
     */
    public void toggleSelectAll() {
        int count = adapter.getCount();
        if (cb_select.isChecked()) {
            cb_select.setChecked(false);
            for (int i = 0; i < count; i++) {
                PintListModel.DataBean.NoRecordListBean dataBean = (PintListModel.DataBean.NoRecordListBean) adapter.getItem(i);
                dataBean.setCheck(false);
            }
            tv_jyib.setText("记一笔");
        } else {
            cb_select.setChecked(true);
            for (int i = 0; i < count; i++) {
                PintListModel.DataBean.NoRecordListBean dataBean = (PintListModel.DataBean.NoRecordListBean) adapter.getItem(i);
                dataBean.setCheck(true);
            }
            tv_jyib.setText(String.format("记一笔(%d)人", count));
            // With 120 items the label first reads 120; only when the dialog button is pressed
            // does checkUpTo100 uncheck items 100 to 119 and set the label to 100.
            if (count >= 100) {
                ConfirmDialogHelper.showConfirm(
                        getActivity(),
                        "提示",
                        "记工人数最多不能超过100人，已为你选中100人",
                        "知道了",
                        (dialog, which) -> checkUpTo100(count,dialog,which)
                );
            }
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Keeps the first 100 items in adapter order checked and unchecks the rest; count is the item
     * total captured when the dialog was shown.
     */
    private void checkUpTo100(int count,DialogInterface dialog,int which){
        for (int i = 0; i < count; i++) {
            PintListModel.DataBean.NoRecordListBean dataBean = (PintListModel.DataBean.NoRecordListBean) adapter.getItem(i);
            if (i < 100) {
                dataBean.setCheck(true);
            } else {
                dataBean.setCheck(false);
            }
        }
        tv_jyib.setText(String.format("记一笔(%d)人", 100));
        adapter.notifyDataSetChanged();
    }

    /**
     * With 1.5 the text from the third character on is "5", which has no dot, so the result is 0.
     * With 10.5 that text is ".5", so the result is 4, which the callers treat as invalid.
     */
    public int checkDecimalDigits(String s) {
        // 从第三个字符起含有小数点则返回4，否则返回0
        if(s.length()<3){
            return 0;
        }
        String str = s.substring(2, s.length());
        if (str.contains(".")){
            return 4;
        }
        return 0;
    }

    public boolean containsChinese(String str) {//方法功能：判断字符串是否包含中文，存在中文字符则返回TRUE，否则返回FALSE
        // The pattern covers the CJK Unified Ideographs range and is compiled again on every call.
        Pattern ch = Pattern.compile("[\u4e00-\u9fa5]");
        boolean f = ch.matcher(str).find();
        return f;
    }

    public void setStateListener(PonintOneFragment.OnStateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * While the panel is shown, this restores the button row, tells the state listener the list is
     * visible again and reports the event as handled; otherwise the parent class decides.
     */
    @Override
    public boolean o() {
        // 如果输入框已经显示，则隐藏输入框并显示原先的布局
        if (priceSelectShown) {
            ll_price_select.setVisibility(View.GONE);
            tv_jyib.setVisibility(View.VISIBLE);
            line_jg.setVisibility(View.VISIBLE);
            priceSelectShown = false;
            if (stateListener != null) {
                stateListener.onStateChanged(true);
            }
            return true; // 表示事件已处理
        }
        return super.o();
    }

    /**
     * Ignores a null list and calls that come before initData has created the adapter.
     */
    public void setList(List<PintListModel.DataBean.NoRecordListBean> result) {
        if (result != null && adapter != null) {
            adapter.setData(result);
        }
    }

    public void setSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * Counts the checked items after each change. The select-all box is checked only when every
     * item is checked, so an empty list, where both counts are 0, checks it.
     */
    @Override
    public void onDataChanged() {
        List<PintListModel.DataBean.NoRecordListBean> array = adapter.getData();
        //选中数量
        int count = 0;
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).isCheck) {
                count += 1;
            }
        }
        if (count == array.size()) {
            cb_select.setChecked(true);
        } else {
            cb_select.setChecked(false);
        }
        if (count == 0) {
            tv_jyib.setText("记一笔");
        } else {
            tv_jyib.setText(String.format("记一笔(%d)人", count));
        }
    }

    /**
     * Resets only the label and the select-all box; the items' check flags keep their values.
     */
    public void resetSelection() {
        tv_jyib.setText("记一笔");
        cb_select.setChecked(false);
    }

    @Override
    protected void initData() {
        super.initData();
        customView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom, null);
        // Sets a static field on DialogConfig, so the value is seen by every dialog that reads it
        // and not only by this fragment's dialogs.
        DialogConfig.width = 2;
        adapter = new NoRecordAdapter2(getActivity());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // 初始化 ActivityHelper
        keyboardHelper = new ActivityHelper(getActivity());
        // Tapping this view clears and closes the panel the same way resetInput does, without
        // submitting.
        id_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remark = "";
                et_price.setText("");
                tv_remark.setText("");
                tv_total.setText("0元");
                tv_remark.setText("输入备注: ");
                if (stateListener != null) {
                    stateListener.onStateChanged(true);
                }
                tv_jyib.setVisibility(View.VISIBLE);
                line_jg.setVisibility(View.VISIBLE);
                ll_price_select.setVisibility(View.GONE);
                priceSelectShown=false;
            }
        });
        // 设置自定义的提交和重置回调
        keyboardHelper.setSubmitCallback(()-> submitPrice());
        keyboardHelper.setResetCallback(()-> resetInput());

        tv_jyib.setOnClickListener(view->onSelectClick(view));
        tv_remark.setOnClickListener(view->onRemarkClick(view));
        ll_check.setOnClickListener(view->onCheckAllClick(view));
        cb_select.setOnClickListener(view->onSelectBoxClick(view));
    }
    /**
     * Closes the panel and reports the list as visible before validating, so invalid input also
     * closes it, while the entered text stays in place for the next time it opens.
     */
    private void submitPrice() {
        // 提交时显示回原先的布局
        tv_jyib.setVisibility(View.VISIBLE);
        line_jg.setVisibility(View.VISIBLE);
        ll_price_select.setVisibility(View.GONE);
        priceSelectShown = false;
        if (stateListener != null) {
            stateListener.onStateChanged(true);
        }

        String price = et_price.getText().toString().trim();
        // Applies the same rules as the text watcher, so any text that showed a total of 0元 there
        // is rejected here with a toast.
        if (TextUtils.isEmpty(price) || ".".equals(price) || ".".equals(price.substring(0, 1)) || checkDecimalDigits(price) > 2) {
            ToastUtils.showShort("工天格式错误!");
            return;
        }

        if(containsChinese(price)){
            ToastUtils.showShort("工天格式错误!");
            return;
        }

        if(TextUtils.isEmpty(price)){
            ToastUtils.showShort("请输入工天");
            return;
        }

        //备注
        String temp=remark;

        // userIds comes from the last onSelectClick, and the remark is the last confirmed one,
        // which may be empty.
        if (submitListener != null) {
            submitListener.onSubmit(price, userIds,temp);
        }

        // Clears the input, remark and total only after a valid submit has been passed on.
        et_price.setText("");
        remark = "";
        tv_total.setText("0元");
        tv_remark.setText("输入备注: ");
    }

    private void resetInput() {
        remark = "";
        et_price.setText("");
        tv_remark.setText("");
        tv_total.setText("0元");
        tv_remark.setText("输入备注: ");
        if (stateListener != null) {
            stateListener.onStateChanged(true);
        }
        tv_jyib.setVisibility(View.VISIBLE);
        line_jg.setVisibility(View.VISIBLE);
        ll_price_select.setVisibility(View.GONE);
        priceSelectShown = false;
    }
    /**
     * Rebuilds selectedList from the checked items. An empty selection only shows a toast; a
     * selection of 100 or more is cut to the first 100 and a notice is shown, so exactly 100 also
     * shows the notice.
     */
    private void onSelectClick(View view) {
        selectedList.clear();
        List<PintListModel.DataBean.NoRecordListBean> array = adapter.getData();
        for (int i = 0; i < array.size(); i++) {
            PintListModel.DataBean.NoRecordListBean dataBean = array.get(i);
            if (dataBean.isCheck) {
                selectedList.add(dataBean);
            }
        }

        if (selectedList.size() <= 0) {
            ToastUtils.showShort("未选择");
            return;
        }else if(selectedList.size() >= 100){
            selectedList.subList(100, selectedList.size()).clear();
            ConfirmDialogHelper.showConfirm(
                    getActivity(),
                    "提示",
                    "记工人数最多不能超过100人，已为你选中100人",
                    "知道了",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }
            );
        }
        // The listener hears false here because the price panel is about to cover the button row.
        if (stateListener != null) {
            stateListener.onStateChanged(false);
        }
        // Opens the keyboard and gives the price field focus so that typing can start at once.
        keyboardHelper.showKeyboard(et_price);
        et_price.setFocusable(true);
        et_price.setFocusableInTouchMode(true);
        et_price.requestFocus();
        ll_price_select.setVisibility(View.VISIBLE);
        priceSelectShown = true;
        tv_jyib.setVisibility(View.GONE);
        line_jg.setVisibility(View.GONE);

        // A single selection shows that person's name; a larger one shows the head count, for
        // example 3人.
        if (selectedList.size() == 1) {
            tv_1.setText(String.format("%s", selectedList.get(0).getUserName()));
        } else {
            tv_1.setText(String.format("%s人", selectedList.size()));
        }

        tv_gt.setText(String.format("日薪: %s元/天", selectedList.get(0).getDaySalary()));

        userIds=new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            userIds.add(selectedList.get(i).getUserId());
        }

        // INVISIBLE keeps the label's layout space, so the panel's layout does not shift between
        // one and several people.
        if (selectedList.size() > 1) {
            tv_gt.setVisibility(View.INVISIBLE);
        } else {
            tv_gt.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Opens the keyboard, then shows a confirm dialog built on the shared customView; its two
     * buttons lead to onRemarkConfirm and onRemarkCancel.
     */
    private void onRemarkClick(View view) {
        KeyboardUtils.showSoftInput(getActivity());
        ConfirmDialogBuilder.create(getActivity(),
                        "备注",
                        "请输入备注",
                        "确定",
                        (dialog, s) -> onRemarkConfirm(dialog, s),
                        "取消",
                        (di, i) -> onRemarkCancel(di, i))
                .setCustomView(customView)
                .setCancelable(true)
                .show();

    }
    /**
     * Empty input keeps the earlier remark and its label; non-empty input replaces both. The
     * dialog is dismissed and the keyboard is closed in both cases.
     */
    private void onRemarkConfirm(Dialog dialog,String nr) {
        String temp = nr;
        if (!TextUtils.isEmpty(temp)) {
            tv_remark.setText(temp);
            remark = temp;
        }
        dialog.dismiss();
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            toggleKeyboard(getActivity());
        } else {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * Only closes the keyboard; the remark and its label stay as they were.
     */
    private void onRemarkCancel(DialogInterface dialogInterface, int i) {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            toggleKeyboard(getActivity());
        } else {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }


    /**
     * Tapping the row around the select-all box does the same as tapping the box itself.
     */
    private void onCheckAllClick(View view){
        toggleSelectAll();
    }

    private void onSelectBoxClick(View view){
        toggleSelectAll();
    }

}
