/*
 * Collects the terms of a labor contract and submits them. Two date views share one time picker,
 * four pay fields are required and two free-text fields are optional. initView fills the form from
 * DraftStore values. The submit click validates the form, writes every value back to DraftStore
 * and calls the presenter that onResult stored. onContractLoaded then opens the preview screen
 * with the same values. Static bitmap helpers and a background thread can draw text onto an asset
 * image and save it as a JPEG in the public Pictures directory.
 */
package com.dg.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.base.BaseTextWatcher;
import com.dg.contract.ContractPersonContract;
import com.dg.entiy.ContractModel;
import com.dg.presenter.LaborContractPresenter;
import com.dg.utils.DateUtils;
import com.dg.view.DraftStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

public class ContractPersonSetActivity extends BaseActivity implements ContractPersonContract.LaborContractView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.et_1)
    EditText et_1;
    @BindView(R.id.et_2)
    EditText et_2;
    @BindView(R.id.et_3)
    EditText et_3;
    @BindView(R.id.et_4)
    EditText et_4;
    @BindView(R.id.et_5)
    EditText et_5;
    @BindView(R.id.et_6)
    EditText et_6;
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * Dates as "year-month-day" strings, built from the parts below by the picker callback or by
     * the draft restore in initView.
     */
    String startDate,endDate,contractDate;
    /**
     * The date parts are kept separately because both DraftStore and addLaborContract take year,
     * month and day as separate values; the pay fields are re-read from the EditTexts on each
     * submit.
     */
    private String startYear, startMonth, startDay, endYear, endMonth, endDay, payCycle, payRatio, settle, payStandard;
    ContractPersonContract.LaborContractApi presenter;
    private String savedImagePath;
    /**
     * One picker serves both date views; the view passed to show() comes back in the selection
     * callback and decides which date is set.
     */
    private TimePickerView timePicker;
    public static ContractPersonSetActivity instance;
    private String teamId;
    DraftStore draftStore;
    String userId;
    String companyName;

    /**
     * These start as empty strings so the optional fields never reach the draft store or the
     * presenter as null.
     */
    private String otherWeal = "";
    private String safeDesc = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_contractpersionset;
    }



    /**
     * Returns null for a null, zero-width or zero-height source or a null text. Otherwise it draws
     * the text on a mutable copy and returns that copy. With recycle true, the source is recycled
     * after copying, so the caller must not use it again.
     */
    public static Bitmap drawWatermark(Bitmap src, String watermark, int textSize, int textColor, float x, float y, boolean recycle) {
        if (isBitmapEmpty(src) || watermark == null) {
            return null;
        }

        // Canvas can only draw into a mutable bitmap, so the copy is requested as mutable with the
        // source's own config.
        Bitmap ret = src.copy(src.getConfig(), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(ret);

        paint.setColor(textColor);
        paint.setTextSize(textSize);

        Rect bounds = new Rect();
        paint.getTextBounds(watermark, 0, watermark.length(), bounds);
        // Canvas.drawText treats y as the text baseline, not the top edge, so glyphs extend upward
        // from y.
        canvas.drawText(watermark, x, y, paint);

        if (recycle && !src.isRecycled())
            src.recycle();

        return ret;
    }

    /**
     * Returns the result of compress at quality 100. It returns false for an empty bitmap or when
     * opening or writing the file throws an IOException.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
        if (isBitmapEmpty(bitmap))
            return false;

        OutputStream outputStream = null;
        boolean isSuccess = false;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            isSuccess = bitmap.compress(format, 100, outputStream);
            // Recycling comes after compress inside the try block, so if an IOException is thrown
            // the bitmap is left unrecycled.
            if (recycle && !bitmap.isRecycled())
                bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            //关闭流，确保缓冲内容写入文件
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    public static boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both watchers only show a toast when the text goes past 20 characters; they do not
        // shorten the text, and an empty field returns with no message.
        et_5.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextValueChanged(String s) {
                if(TextUtils.isEmpty(s)){
                    return;
                }
                if (s.length() > 20) {
                    ToastUtils.showShort(getResources().getString(R.string.word_limit));
                    return;
                }
            }
        });
        et_6.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextValueChanged(String s) {
                if(TextUtils.isEmpty(s)){
                    return;
                }
                if (s.length() > 20) {
                    ToastUtils.showShort(getResources().getString(R.string.word_limit));
                    return;
                }
            }
        });

    }
    @Override
    protected void initView() {
        super.initView();
        initPicker();
        draftStore = DraftStore.getInstance(this);
        new LaborContractPresenter(this);
        ActivityRegistry.add(this);

        // The start date is restored only when a non-empty startYear is stored; month and day are
        // read without their own check. Month and day are stored already zero-padded, so a
        // restored month 3 shows as "03".
        if (!TextUtils.isEmpty(draftStore.get("startYear"))) {
            startYear = draftStore.get("startYear");
            startMonth = draftStore.get("startMonth");
            startDay = draftStore.get("startDay");
            startDate = startYear + "-" + startMonth + "-" + startDay;
            tv_start.setText(startDate);
        }
        if (!TextUtils.isEmpty(draftStore.get("endYear"))) {
            endYear = draftStore.get("endYear");
            endMonth = draftStore.get("endMonth");
            endDay = draftStore.get("endDay");
            endDate = endYear + "-" + endMonth + "-" + endDay;
            tv_endTime.setText(endDate);
        }
        // Each pay field is restored only when its key holds non-empty text, so an empty draft
        // leaves the layout's own text in place.
        if (!TextUtils.isEmpty(draftStore.get("payCycle"))) {
            payCycle = draftStore.get("payCycle");
            et_1.setText(String.format("%s",payCycle));
        }
        if (!TextUtils.isEmpty(draftStore.get("payRatio"))) {
            payRatio = draftStore.get("payRatio");
            et_2.setText(String.format("%s",payRatio));
        }
        if (!TextUtils.isEmpty(draftStore.get("settle"))) {
            settle = draftStore.get("settle");
            et_3.setText(String.format("%s",settle));
        }
        if (!TextUtils.isEmpty(draftStore.get("payStandard"))) {
            payStandard = draftStore.get("payStandard");
            et_4.setText(String.format("%s",payStandard));
        }
        if (!TextUtils.isEmpty(draftStore.get("otherWeal"))) {
            otherWeal = draftStore.get("otherWeal");
            et_5.setText(String.format("%s",otherWeal));
        }
        if (!TextUtils.isEmpty(draftStore.get("safeDesc"))) {
            safeDesc = draftStore.get("safeDesc");
            et_6.setText("" + safeDesc);
        }

    }


    /**
     * The selectable range starts at a fixed day in 2007 and ends ten years after today; the month
     * argument 2 means March because Calendar months start at 0. Today is selected by default.
     */
    private void initPicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        //时间选择器 ，自定义布局
        timePicker = new TimePickerBuilder(this, (Date date, View v) -> {//选中事件回调
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                String balanceDate = instance.get(Calendar.YEAR) + "";
                // Calendar.MONTH is zero-based, so 1 is added. Both month and day are padded to
                // two digits: month 7 becomes "07", while 12 stays "12".
                int mm = (instance.get(Calendar.MONTH) + 1);
                String y = "";
                if (mm < 10) {
                    y = "0" + mm;
                } else {
                    y = mm + "";
                }
                int m = instance.get(Calendar.DAY_OF_MONTH);
                String d = "";
                if (m < 10) {
                    d = "0" + m;
                } else {
                    d = m + "";
                }
                // The callback compares the view by identity with the two date views; a view other
                // than these two updates no date.
                if (v == tv_start) {
                    tv_start.setText(String.format("%s-%s-%s", balanceDate, y, d));
                    startYear = balanceDate;
                    startMonth = y;
                    startDay = d;
                    this.startDate = balanceDate + "-" + y + "-" + d;

                } else if (v == tv_endTime) {
                    tv_endTime.setText(balanceDate + "-" + y + "-" + d);
                    endYear = balanceDate;
                    endMonth = y;
                    endDay = d;
                    this.endDate = balanceDate + "-" + y + "-" + d;
                }
        }).setDate(selectedDate)//默认选中系统当前时间
                .setRangDate(startDate, endDate)//设置有效时间
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                        //自定义布局中的控件初始化及事件处理
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the selection callback above with the wheel's
                                // current value, and only then is the picker closed; cancel closes
                                // it without calling back.
                                timePicker.returnData();//确认选择
                                timePicker.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });

                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)//设置选中项与未选中项的文字之间的间距倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();

    }
    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResult(ContractPersonContract.LaborContractApi presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    /**
     * Back closes the screen. The date views hide the soft keyboard before showing the picker so
     * the picker is not covered. The submit view validates the form and sends it.
     */
    @OnClick({R.id.back_icon, R.id.tv_start, R.id.tv_endTime, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_start:
                KeyboardUtils.hideSoftInput(this);
                timePicker.show(tv_start);
                break;
            case R.id.tv_endTime:
                KeyboardUtils.hideSoftInput(this);
                timePicker.show(tv_endTime);
                break;
            case R.id.tv_login:
                //提交合同并预览
                payCycle = et_1.getText().toString().trim();
                payRatio = et_2.getText().toString().trim();
                settle = et_3.getText().toString().trim();
                payStandard = et_4.getText().toString().trim();
                otherWeal = et_5.getText().toString().trim();
                safeDesc = et_6.getText().toString().trim();

                // The checks run in this order, and the first empty value shows its own toast and
                // stops the submit; the optional fields et_5 and et_6 are not checked.
                if (StringUtils.isEmpty(payCycle)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_pay_cycle));
                    return;
                }
                if (StringUtils.isEmpty(payRatio)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_pay_ratio));
                    return;
                }
                if (StringUtils.isEmpty(settle)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_cleare_day));
                    return;
                }
                if (StringUtils.isEmpty(payStandard)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_payment_standard));
                    return;
                }
                // startDate is null until a date is picked or restored. It is also rejected if it
                // contains the selection_time resource text.
                if (StringUtils.isEmpty(startDate)||startDate.contains(getResources().getString(R.string.selection_time))) {
                    ToastUtils.showShort(getResources().getString(R.string.selection_starttime));
                    return;
                }
                if (StringUtils.isEmpty(endDate)||endDate.contains(getResources().getString(R.string.selection_time))) {
                    ToastUtils.showShort(getResources().getString(R.string.please_selection_endtime));
                    return;
                }
                // A compareDate result of 1 is treated as an invalid order and blocks the submit;
                // any other result lets it go on.
                int diffStart = DateUtils.compareDate(startDate, endDate);
                if (diffStart == 1) {
                    ToastUtils.showShort(getResources().getString(R.string.starttime_no_endtime));
                    return;
                }
                // The draft is written before the request is sent, so the entered values are kept
                // for the next visit whatever the request's outcome.
                draftStore.put("startYear", startYear);
                draftStore.put("startMonth", startMonth);
                draftStore.put("startDay", startDay);
                draftStore.put("endYear", endYear);
                draftStore.put("endMonth", endMonth);
                draftStore.put("endDay", endDay);
                draftStore.put("payCycle", payCycle);
                draftStore.put("payRatio", payRatio);
                draftStore.put("settle", settle);
                draftStore.put("payStandard", payStandard);
                draftStore.put("otherWeal", otherWeal);
                draftStore.put("safeDesc", safeDesc);

                // The result does not come back here; the preview is opened from onContractLoaded.
                presenter.addLaborContract(teamId, userId, startYear, startMonth, startDay, endYear, endMonth, endDay, payCycle, payRatio, settle, payStandard, otherWeal, safeDesc, "", "1", null);

                break;
        }
    }

    @Override
    protected void initListeners() {
        // The title falls back to a fixed label when the "qiyeName" extra is missing or empty.
        // teamId and userId read here are sent with the submit and passed on to the preview.
        companyName = getIntent().getStringExtra("qiyeName");
        if (!TextUtils.isEmpty(companyName)) {
            title.setText(companyName);
        } else {
            title.setText("合同设置");
        }
        userId = getIntent().getStringExtra("userId");
        teamId = getIntent().getStringExtra("teamId");
    }

    @Override
    public void onContractLoaded(ContractModel item) {
        // Forwards the values of the last submit to the preview. The "contractId" extra carries
        // the HTML URL taken from the loaded model, not an id field.
        Intent intent2 = new Intent(this, ContractpreviewActivity.class);
        intent2.putExtra("teamId", teamId);
        intent2.putExtra("userId", userId);
        intent2.putExtra("startYear", startYear);
        intent2.putExtra("startMonth", startMonth);
        intent2.putExtra("startDay", startDay);
        intent2.putExtra("endYear", endYear);
        intent2.putExtra("endMonth", endMonth);
        intent2.putExtra("endDay", endDay);
        intent2.putExtra("payCycle", payCycle);
        intent2.putExtra("payRatio", payRatio);
        intent2.putExtra("settle", settle);
        intent2.putExtra("payStandard", payStandard);
        intent2.putExtra("otherWeal", otherWeal);
        intent2.putExtra("safeDesc", safeDesc);
        intent2.putExtra("contractId", item.getData().getHtmlUrl());
        startActivity(intent2);
    }

    private void generateWatermark(final String text) {

        // The decode, draw and file write run on a new thread so they stay off the UI thread;
        // savedImagePath is therefore set from that thread.
        new Thread(() -> saveWatermarkImage(text)).start();
    }


    /**
     * Any exception is printed and dropped. For example, a null bitmap from loadWatermarkBitmap
     * throws at getWidth and ends here with no file written. savedImagePath changes only when
     * saveBitmap returns true.
     */
    private void saveWatermarkImage(String text) {
        try {
            Bitmap originBitmap = loadWatermarkBitmap();

            File albumDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File watermarkFile = new File(albumDir, "janedoe.jpg");
            if (!watermarkFile.exists())
                watermarkFile.createNewFile();

            // The text starts at width / (length + 1): for a 1200-pixel-wide image and a
            // 5-character text, offset is 6 and x is 200. The baseline sits 160 pixels above the
            // bottom edge.
            int offset = text.length() + 1;

            int x = originBitmap.getWidth() / offset;
            int y = originBitmap.getHeight() - 160;

            // With recycle true, drawWatermark recycles the loaded bitmap and saveBitmap recycles
            // the drawn copy, so neither bitmap can be used after this point.
            Bitmap bitmap = drawWatermark(originBitmap, text, 100, Color.BLACK, x, y, true);

            if (saveBitmap(bitmap, watermarkFile, Bitmap.CompressFormat.JPEG, true)) {
                savedImagePath = watermarkFile.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the asset cannot be opened or cannot be decoded; try-with-resources closes
     * the stream in both cases.
     */
    public Bitmap loadWatermarkBitmap(){

        AssetManager assetManager = getAssets();
        Bitmap bp = null;
        try (InputStream in = assetManager.open("zhang.jpg")) {
            bp = BitmapFactory.decodeStream(in);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bp;

    }
}
