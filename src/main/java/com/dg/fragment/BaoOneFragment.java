/*
 * Shows a list of pending records and lets the user enter an amount for one of them in a pop-up
 * price panel driven by a ShuffleNumberKeyboard2. Tapping a row fills the panel header, remembers
 * that row's user and bag ids, and opens the panel. The keyboard's OK button sends the trimmed
 * input, those ids and the current remark to OnSubmitListener. Cancel, the id_view tap, the
 * history link and the o() override all hide the panel. panelOpen tracks whether the panel is
 * visible, opening reports false to OnPanelCloseListener and each close path reports true.
 * initData must run before list updates take effect.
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
import com.dg.adapter.NoRecordAdapter3;
import com.dg.base.BaseLoadingFragment;
import com.dg.dialog.DialogHelper;
import com.dg.entiy.BaoModel;
import com.dg.utils.ShuffleNumberKeyboard2;

import java.util.List;

public class BaoOneFragment extends BaseLoadingFragment {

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

    @BindView(R.id.ll_price_select)
    LinearLayout ll_price_select;

    @BindView(R.id.tv_bz)
    TextView tv_remark;

    @BindView(R.id.list_multiple_status_view)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.id_view)
    View id_view;

    /**
     * Null until setOnSubmitListener is called; until then a confirmed amount is dropped after
     * validation.
     */
    private OnSubmitListener submitListener = null;
    /**
     * Optional; every open and close of the panel is guarded by a null check, so no listener is
     * needed.
     */
    private OnPanelCloseListener closeListener = null;

    NoRecordAdapter3 adapter;

    /**
     * Set from the last tapped row and null before any tap, so history opened first carries null
     * extras.
     */
    String userId;
    String bagProId;

    /**
     * Read from the arguments in initViews and only forwarded to the history screen.
     */
    String teamId;

    String bagName;

    /**
     * Starts empty so onSubmit2 receives "" rather than null when no remark was entered; it is not
     * reset on a new row tap, so a remark carries over to later rows.
     */
    String remark = "";
    /**
     * 输入面板是否正弹出
     */
    boolean panelOpen = false;

    /**
     * Inflated once in initData and reused as the body of every remark dialog.
     */
    View customView;

    /**
     * The team id travels in the arguments Bundle because initViews reads it from there; a
     * fragment built with the plain constructor has no arguments, and getArguments() returns null
     * there.
     */
    public static BaoOneFragment newInstance(String teamId) {
        Bundle args = new Bundle();
        args.putString("teamId",teamId);
        BaoOneFragment fragment = new BaoOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_baoone;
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
     * the base method; otherwise the base result is returned unchanged.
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
     * Data arriving before initData has created the adapter, or a null list, is discarded rather
     * than queued.
     */
    public void setNoRecordList(List<BaoModel.DataBean.NoRecordListBean> list) {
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
        // Inflated without a parent because the dialog builder places it later.
        customView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom, null);

        adapter = new NoRecordAdapter3(getActivity());
        recyclerView.setAdapter(adapter);

        // One keyboard instance is captured by the row, history and OK/cancel handlers, so they
        // all act on the same keyboard attached to et_price.
        final ShuffleNumberKeyboard2 shuffle = new ShuffleNumberKeyboard2(getActivity());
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
        // Returning true consumes every touch on the panel so it does not reach the list
        // underneath; consumeTouch's own result is not used here.
        ll_price_select.setOnTouchListener((v, e) -> { consumeTouch(v, e); return true;});
        tv_remark.setOnClickListener(v->onRemarkClick(v));


    }

    /**
     * The panel is closed and the close reported before validation, so an empty entry shows a
     * toast and sends nothing; the user must tap a row again. Input " 12 " is sent as "12" with
     * the last row's userId and bagProId plus the current remark.
     */
    private void submitPrice() {
        if (closeListener != null)
            closeListener.onClose(true);
        ll_price_select.setVisibility(View.GONE);
        panelOpen = false;
        String money = et_price.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShort(getResources().getString(R.string.today_finsh_number));
            return;
        }
        if (submitListener != null)
            submitListener.onSubmit2(userId,bagProId,money,remark);
    }

    private void closePanel() {
        ll_price_select.setVisibility(View.GONE);
        panelOpen = false;
        if (closeListener != null)
            closeListener.onClose(true);
    }



    /**
     * Reports onClose(false) before opening, then attaches the keyboard to et_price, clears the
     * previous entry and focuses it so keys land there. For a total of "30" and unit "kg" the
     * second label ends in "30kg". The ids stored at the end are the ones submitPrice and
     * onHistoryClick use later.
     */
    private void onRecordClick(ShuffleNumberKeyboard2 shuffle, AdapterView parent, View view, int position,long id) {

        if (closeListener != null)
            closeListener.onClose(false);

        final BaoModel.DataBean.NoRecordListBean record = (BaoModel.DataBean.NoRecordListBean) parent.getItemAtPosition(position);

        shuffle.attachEditText(et_price);
        et_price.setText("");
        et_price.setFocusable(true);
        et_price.setFocusableInTouchMode(true);
        et_price.requestFocus();

        ll_price_select.setVisibility(View.VISIBLE);
        panelOpen = true;

        tv_2.setText(String.format("累计完成:  %s%s",record.getTotalAmount(),record.getSplitUnit()));
        tv_1.setText(String.format("%s",record.getBagName()));
        bagProId = record.getBagProId();
        userId = record.getUserId();
        bagName = record.getBagName();
    }

    /**
     * Passes the ids of the last tapped row plus teamId to BaoHistoryActivity, then hides the
     * panel, reports the close and hides the custom keyboard.
     */
    private void onHistoryClick(ShuffleNumberKeyboard2 shuffle, View v) {
        Intent i = new Intent(getActivity(),BaoHistoryActivity.class);
        i.putExtra("userId",userId);
        i.putExtra("bagProId",bagProId);
        i.putExtra("teamId",teamId);
        i.putExtra("bagName",bagName);
        startActivity(i);
        ll_price_select.setVisibility(View.GONE);
        panelOpen = false;
        if (closeListener != null)
            closeListener.onClose(true);
        shuffle.hideKeyboard();
    }

    /**
     * Raises the soft keyboard first so the remark field in customView can be typed into as soon
     * as the dialog appears.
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
     * A null or empty entry keeps the previous remark and label; a non-empty one replaces both.
     * The keyboard is then hidden: toggled when it is showing, otherwise hidden through
     * KeyboardUtils.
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
     * Leaves remark and its label unchanged and only puts the keyboard away the same way as the
     * confirm path.
     */
    private void onRemarkCancel(DialogInterface dialog, int which) {
        if (KeyboardUtils.isSoftInputVisible(getActivity()))
            toggleKeyboard(getActivity());
        else
            KeyboardUtils.hideSoftInput(getActivity());

    }

    /**
     * toggleSoftInput(0, 0) flips the current keyboard state; both callers use it only when the
     * keyboard is visible, so there it hides it.
     */
    public void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
    }

    /**
     * Returns quietly when the status view is not bound, such as after unbind has nulled it.
     */
    public void showLoading2() {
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
     * Receives, in order, the row's user id, its bag project id, the trimmed amount and the
     * remark.
     */
    public static interface OnSubmitListener {
        void onSubmit2(String userId, String bagId, String value, String remark);
    }

    /**
     * closed is false when a row tap opens the panel and true on every path that hides it.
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
