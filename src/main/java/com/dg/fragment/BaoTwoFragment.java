/*
 * Shows a list of completed records and lets the user change the amount of one in a pop-up price
 * panel driven by a ShuffleNumberKeyboard3. Tapping a row fills the header, pre-fills the entry
 * with the record's work amount and remark, and keeps its record, bag and user ids. The keyboard's
 * OK button sends the record id, bag project id, trimmed value and remark to
 * OnSubmitListener.onSubmit. Opening reports false to OnPanelCloseListener and closing reports
 * true, except a submit with empty input, which hides the panel without reporting. initData must
 * run before list updates take effect.
 */
package com.dg.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dg.activity.BaoHistoryActivity;
import com.dg.adapter.OkRecordAdapter3;
import com.dg.base.BaseLoadingFragment;
import com.dg.dialog.DialogHelper;
import com.dg.entiy.BaoModel;
import com.dg.utils.ShuffleNumberKeyboard3;

import java.util.List;

public class BaoTwoFragment extends BaseLoadingFragment {

    @BindView(R.id.listView)
    ListView recyclerView;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    @BindView(R.id.tv_history)
    TextView tv_history;

    @BindView(R.id.tv_bz)
    TextView tv_remark;

    @BindView(R.id.ll_price_select)
    LinearLayout ll_price_select;

    @BindView(R.id.list_multiple_status_view)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.id_view)
    View id_view;

    /**
     * Null until setOnSubmitListener is called; a confirmed value is then dropped after
     * validation.
     */
    private OnSubmitListener submitListener = null;
    private OnPanelCloseListener closeListener = null;

    OkRecordAdapter3 adapter;

    /**
     * String form of the tapped record's id, built by concatenation; a record id of 57 becomes
     * "57". Null before any tap.
     */
    String bagRecordId;
    String bagProId;

    String userId;
    /**
     * Read from the arguments in initViews and only forwarded to the history screen.
     */
    String teamId;

    String bagName;

    /**
     * Starts null and is replaced by the tapped record's remark on every row tap, overwriting
     * anything typed for an earlier row.
     */
    String remark;

    /**
     * 输入面板是否正弹出
     */
    boolean panelOpen = false;

    /**
     * Inflated once in initData and reused as the body of every remark dialog.
     */
    View customView;

    /**
     * The team id travels in the arguments Bundle because initViews reads it back from there.
     */
    public static BaoTwoFragment newInstance(String teamId) {
        Bundle args = new Bundle();
        args.putString("teamId",teamId);
        BaoTwoFragment fragment = new BaoTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_baotwo;
    }

    @Override
    protected void initViews() {
        super.initViews();

        teamId = getArguments().getString("teamId");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    /**
     * While the panel is open this hides it, reports the close and returns true without calling
     * the base method; otherwise the base result is returned.
     */
    @Override
    public boolean o() {

        if (panelOpen) {
            ll_price_select.setVisibility(View.GONE);
            if (closeListener != null)
                closeListener.onClose(true);
            panelOpen = false;

            return true;
        }

        return super.o();
    }

    /**
     * Null lists, and data arriving before initData creates the adapter, are discarded rather than
     * queued.
     */
    public void setOkRecordList(List<BaoModel.DataBean.OkRecordListBean> list) {
        if (list == null || adapter == null) {
            return;
        }
        adapter.setItems(list);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        submitListener = listener;
    }

    @Override
    protected void initData() {
        super.initData();

        customView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom, null);

        adapter = new OkRecordAdapter3(getActivity());
        recyclerView.setAdapter(adapter);

        // A single keyboard instance is shared by the OK, cancel, row and history handlers below.
        final ShuffleNumberKeyboard3 shuffle = new ShuffleNumberKeyboard3(getActivity());
        shuffle.setOkListener(this::submitPrice);

        // Tapping this view closes the panel with the same steps as closePanel.
        id_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_price_select.setVisibility(View.GONE);
                panelOpen = false;
                if (closeListener != null)
                    closeListener.onClose(true);
            }

        });

        shuffle.setCancelListener(this::closePanel);

        recyclerView.setOnItemClickListener((parent, view, position, id)-> onRecordClick(shuffle, parent, view, position, id));

        tv_history.setOnClickListener(v -> onHistoryClick(shuffle, v));

        // Returning true consumes every touch on the panel so it does not reach the list beneath.
        ll_price_select.setOnTouchListener((v, e) -> { consumeTouch(v, e); return true;});

        tv_remark.setOnClickListener(v->onRemarkClick(v));
    }

    /**
     * The panel is hidden before validation. An empty entry shows a toast and returns before the
     * close listener is called, so it hears nothing in that case. Otherwise the submit goes out
     * first and the close is reported after it.
     */
    private void submitPrice() {

        ll_price_select.setVisibility(View.GONE);
        panelOpen = false;
        String price = et_price.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort(getResources().getString(R.string.input_work_day));
            return;
        }
        if (submitListener != null)
            submitListener.onSubmit(bagRecordId,bagProId,price,remark);
        if (closeListener != null)
            closeListener.onClose(true);
    }

    private void closePanel() {
        ll_price_select.setVisibility(View.GONE);
        panelOpen = false;
        if (closeListener != null)
            closeListener.onClose(true);
    }



    /**
     * Reports onClose(false), attaches the keyboard to et_price and focuses it before showing the
     * panel. The previous entry is cleared, then replaced by the record's work amount.
     */
    private void onRecordClick(ShuffleNumberKeyboard3 shuffle, AdapterView parent, View view, int position,long id) {

        if (closeListener != null)
            closeListener.onClose(false);

        final BaoModel.DataBean.OkRecordListBean record = (BaoModel.DataBean.OkRecordListBean) parent.getItemAtPosition(position);

        shuffle.attachEditText(et_price);
        et_price.setText("");
        et_price.setFocusable(true);
        et_price.setFocusableInTouchMode(true);
        et_price.requestFocus();

        ll_price_select.setVisibility(View.VISIBLE);
        panelOpen = true;

        tv_2.setText(String.format("累计完成:  %s%s",record.getTotalAmount(),record.getSplitUnit()));
        tv_1.setText(String.format("%s",record.getBagName()));
        remark = record.getRemark();
        tv_remark.setText(String.format("备注: %s",remark));
        et_price.setText(String.format("%s",record.getWorkAmount()));
        // Only positive amounts move the cursor to the end of the text: an int amount of 15
        // becomes "15", and the selection goes to index 2, right after the last digit. Zero or
        // below leaves the cursor where setText put it.
        if (record.getWorkAmount() > 0)
            et_price.setSelection((""+ record.getWorkAmount()).length());
        bagProId = record.getBagProId();
        bagRecordId = record.getBagRecordId()+"";
        userId = record.getUserId();
        bagName = record.getBagName();
    }

    /**
     * Sends the same ids as the first tab plus bagRecordId, then closes the panel through
     * closePanel and hides the custom keyboard.
     */
    private void onHistoryClick(ShuffleNumberKeyboard3 shuffle, View v) {
        Intent i = new Intent(getActivity(),BaoHistoryActivity.class);
        i.putExtra("userId",userId);
        i.putExtra("bagProId",bagProId);
        i.putExtra("teamId",teamId);
        i.putExtra("bagName",bagName);
        i.putExtra("bagRecordId",bagRecordId);
        startActivity(i);
        closePanel();
        shuffle.hideKeyboard();
    }

    /**
     * Raises the soft keyboard first so the remark field in customView is ready for typing when
     * the dialog appears.
     */
    private void onRemarkClick(View v){

        KeyboardUtils.showSoftInput(getActivity());
        DialogHelper.ConfirmDialogBuilder.create(getActivity(),
                getResources().getString(R.string.remark),
                getResources().getString(R.string.input_remark),
                getResources().getString(R.string.sure),
                (dialog, string) -> onRemarkConfirmed(dialog, string),
                getResources().getString(R.string.cancel),
                (dialog, which) -> onRemarkCancel(dialog, which))
                .setCustomView(customView)
                .setCancelable(true)
                .show();

    }

    /**
     * A non-empty entry replaces remark and sets the label to the bare text, without the prefix a
     * row tap adds; an empty one keeps both. The keyboard is then hidden by toggling when it is
     * visible, otherwise through KeyboardUtils.
     */
    private void onRemarkConfirmed(Dialog d, String string) {
        if (!TextUtils.isEmpty(string)) {
            tv_remark.setText(string);
            remark = string;
        }
        d.dismiss();
        if (KeyboardUtils.isSoftInputVisible(getActivity()))
            toggleKeyboard(getActivity());
        else
            KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * Leaves the remark untouched and only puts the keyboard away the same way as the confirm
     * path.
     */
    private void onRemarkCancel(DialogInterface dialog, int which) {
        if (KeyboardUtils.isSoftInputVisible(getActivity()))
            toggleKeyboard(getActivity());
        else
            KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * toggleSoftInput(0, 0) flips the keyboard state; both callers use it only while the keyboard
     * is visible, so there it hides it.
     */
    public void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
    }

    /**
     * Returns quietly when the status view is unbound, such as after unbind.
     */
    public void showLoading3() {
        if (multipleStatusView == null) {
            return;
        }

        multipleStatusView.showEmpty();
    }

    public void showEmptyView() {
        if (multipleStatusView == null) {
            return;
        }
        multipleStatusView.showContent();
    }



    /**
     * recordId is the bagRecordId string; value is the trimmed entry.
     */
    public static interface OnSubmitListener {
        void onSubmit(String recordId,String bagId,String value,String remark);
    }

    /**
     * closed is false when a row tap opens the panel and true when it is closed.
     */
    public static interface OnPanelCloseListener {
        void onClose(boolean closed);
    }

    public void setOnPanelCloseListener(OnPanelCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * 消费触摸事件,防止触摸穿透
     * @param v 触摸后的视图
     * @param event 事件
     * @return 是否消费
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }
}
