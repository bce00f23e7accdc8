/*
 * Shows one certificate record read-only, then lets the user edit and resubmit it with up to four
 * new photos. initListeners reads the "paperId" extra, hands it to the presenter and locks the
 * form. The presenter's callbacks then fill the views and the id, date, state and level fields,
 * and build the type, level and state pickers. Tapping the edit row unlocks the form and swaps the
 * saved-photo grid for the upload grid. picPaths is shared by the upload grid, the gallery result
 * handler and the submit step, which checks every field before calling
 * presenter.submitCertificate.
 */
package com.dg.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.adapter.EditPicAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.CertificateContract;
import com.dg.presenter.CertificatePresenter;
import com.dg.entiy.BaseModel;
import com.dg.entiy.EditCertificateModel;
import com.dg.entiy.KillModel;
import com.dg.entiy.PhotoLookModel;
import com.dg.entiy.TypeModel;
import com.dg.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

//编辑证件
@RuntimePermissions
public class EdditCertificateActivity extends BaseActivity implements CertificateContract.CertificatePresenter {
    @BindView(R.id.tv_1)
    TextView tv_1;//姓名
    @BindView(R.id.tv_2)
    TextView tv_2;//身份证
    @BindView(R.id.tv_3)
    TextView tv_3;//证件类别
    @BindView(R.id.tv_4)
    EditText tv_4;//证件名称
    @BindView(R.id.tv_5)
    EditText tv_5;//证件编号
    @BindView(R.id.tv_7)
    EditText tv_7;//发证机构
    @BindView(R.id.tv_start)
    TextView tv_start;//签发日期
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;//失效日期
    @BindView(R.id.tv_8)
    TextView tv_8;//证件状态
    @BindView(R.id.tv_9)
    TextView tv_9;//证件级别
    /**
     * Submit button; setEditable(true) makes it visible and relabels it.
     */
    @BindView(R.id.tv_up)
    TextView tv_up;
    /**
     * Upload grid driven by PhotoGridAdapter over picPaths; only edit mode makes it visible.
     */
    @BindView(R.id.list_view)
    GridView list_view;//上传照片
    /**
     * Grid of the record's saved photos through EditPicAdapter; edit mode hides it, and tapping an
     * item opens LookPhotoViewActivity.
     */
    @BindView(R.id.list_view1)
    MyGridView list_view1;//图片列表
    /**
     * Edit trigger; setEditable(true) hides this row, so nothing on this screen returns the form
     * to read-only.
     */
    @BindView(R.id.eiit)
    LinearLayout eiit;
    /*选择证件类别*/
    @BindView(R.id.line_select_1)
    LinearLayout line_select_1;
    @BindView(R.id.line_staite)
    LinearLayout line_staite;
    @BindView(R.id.line_level)
    LinearLayout line_level;
    @BindView(R.id.title)
    TextView title;
    /**
     * Stays null until onTypeLoaded receives a non-empty list; onViewClicked ignores taps while it
     * is null.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView typePicker;//类型选项选择器
    /*选择时间*/
    private com.bigkoo.pickerview.view.TimePickerView timePicker;//时间选项选择器
    /**
     * Built from the lists delivered to onKillListLoaded (level) and onKillListSaved (state); each
     * delivery replaces the earlier picker.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView levelPicker, statePicker;
    /**
     * Copied from the loaded record and sent back as the last id argument of submitCertificate.
     */
    private String certificateId;//证件ID
    private String userId;//用户ID
    /**
     * Starts as the record's category id and is replaced by the type picker; submit refuses an
     * empty value.
     */
    private String childId;//证件类别ID
    /**
     * Holds the record's raw first date until the time picker overwrites it with a zero-padded
     * year-month-day string.
     */
    private String startDate;//开始时间
    private String endDate;//结束时间
    private String paperState;//证件状态
    /**
     * String form of the record's level, later replaced by the code picked in levelPicker.
     */
    private String paperLevel;//证件等级

    EditPicAdapter upPicAdapter;
    PhotoGridAdapter photoAdapter; //照片列表
    /**
     * Assigned only in onResult; initListeners dereferences it, so onResult must have run before
     * initListeners.
     */
    CertificateContract.CertificateView presenter;

    /**
     * Compressed local paths of newly picked photos; the gallery limit and the submit check both
     * keep it at four or fewer.
     */
    List<String> picPaths = new ArrayList<>();
    /**
     * Filled by onCertificateEdited with the saved photo URLs and handed to the viewer; it stays
     * empty until the record loads.
     */
    PhotoLookModel photoLookModel = new PhotoLookModel();//图片集合
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Taken from the launching Intent's "paperId" extra; it may be null if the extra is absent.
     */
    private String paperId;//证件ID

    /**
     * Runs after the views are bound and relies on presenter already being set. It sends the id
     * on, starts the reload and then disables every input.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.edddcert_title));
        paperId = getIntent().getStringExtra("paperId");
        presenter.showMessage(paperId);
        presenter.reloadCertificate();
        presenter.hideLoading();
        // With false only the enabled flags change; visibility stays as the layout defines it, so
        // read mode shows the saved-photo grid.
        setEditable(false);
    }

    /**
     * Central click handler; a picker row does nothing until its picker exists, and edit mode only
     * unlocks inputs via setEditable.
     */
    @OnClick({R.id.back_icon, R.id.tv_start, R.id.line_staite, R.id.eiit, R.id.tv_endTime, R.id.line_level, R.id.tv_up, R.id.line_select_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                this.finish();
                break;
            // A null levelPicker means the level list has not arrived, so the tap is ignored.
            case R.id.line_level://证件级别
                if (levelPicker != null) {
                    KeyboardUtils.hideSoftInput(this);
                    levelPicker.show();
                }
                break;
            case R.id.tv_start://开始时间
                KeyboardUtils.hideSoftInput(this);
                // Passing tv_start lets onTimeSelected match the view by identity and write
                // startDate.
                timePicker.show(tv_start);
                break;
            case R.id.tv_endTime://结束时间
                KeyboardUtils.hideSoftInput(this);
                timePicker.show(tv_endTime);
                break;
            case R.id.line_staite://证件状态
                // Returning here has the same effect as break, because nothing follows the switch.
                if (statePicker == null) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                statePicker.show();
                break;
            case R.id.eiit://编辑状态
                setEditable(true);
                break;
            case R.id.line_select_1://证件类别
                if (typePicker == null) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                typePicker.show();
                break;
            // Checks run in order, and the first missing value shows its toast and stops. Ids,
            // dates, state and level are prefilled from the record, so they fail only if the
            // record lacked them or never loaded.
            case R.id.tv_up://更新
                String name = tv_4.getText().toString().trim();
                String num = tv_5.getText().toString().trim();
                String org = tv_7.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_name));
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_num));
                    return;
                }
                if (TextUtils.isEmpty(org)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_licenceOrg));
                    return;
                }
                if (TextUtils.isEmpty(childId)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_type));
                    return;
                }
                if (TextUtils.isEmpty(startDate)) {
                    ToastUtils.showShort(getResources().getString(R.string.select_start_time));
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    ToastUtils.showShort(getResources().getString(R.string.select_end_time));
                    return;
                }
                if (TextUtils.isEmpty(paperState)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_state));
                    return;
                }
                if (TextUtils.isEmpty(paperLevel)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_paperLeve));
                    return;
                }
                //判断照片长度
                if (picPaths.size() > 0) {
                    // Picking already caps the total at four (e.g. with 3 paths the gallery allows
                    // 1 more), so this is a second guard before upload.
                    if (picPaths.size() > 4) {
                        ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                        return;
                    }
                    // Each path becomes a File in the same order the user picked them.
                    List<File> addFilesList = new ArrayList<>();
                    for (int i = 0; i < picPaths.size(); i++) {
                        addFilesList.add(new File(picPaths.get(i)));
                    }
                    // Argument order must match the presenter's signature; certificateId
                    // identifies the record being updated.
                    presenter.submitCertificate(userId, childId, startDate, endDate, name, org, paperState, num, paperLevel, certificateId, addFilesList);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.noup_paper_contract));
                    return;
                }
                break;
        }
    }

    //初始化控件
    @Override
    protected void initView() {
        super.initView();
        // The created presenter is not stored here; the activity only gets it through the onResult
        // callback.
        new CertificatePresenter(this);

        photoAdapter = new PhotoGridAdapter();
        upPicAdapter = new EditPicAdapter(this);
        list_view.setAdapter(photoAdapter);
        list_view1.setAdapter(upPicAdapter);
        // The time picker must exist before either date field is tapped, because those click cases
        // call it without a null check.
        initTimePicker();
        /*照片列表*/
        list_view1.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(EdditCertificateActivity.this, LookPhotoViewActivity.class);
            intent.putExtra("item", photoLookModel);
            intent.putExtra("position", i);
            startActivity(intent);
        });
    }

    //初始化数据集
    @Override
    protected void initData() {
        super.initData();

    }

    //显示提示
    @Override
    public void showMessage(String message) {
        // Puts whatever message string is supplied into a short toast.
        ToastUtils.showShort(message);
    }

    /*修改证件*/
    @Override
    public void onBaseLoaded(BaseModel model) {
        // Shows the server's user message and closes the screen without checking the content of
        // the model.
        ToastUtils.showShort(model.getUserMsg());
        finish();
    }

    @Override
    public void onTypeLoaded(TypeModel model) {
        // Null or empty data returns early, so no picker is built and a tap on the type row does
        // nothing.
        if (model.getData() == null || model.getData().size() <= 0) {
            return;
        }
        showTypePicker(model.getData());
    }

    @Override
    public void onKillListLoaded(List<KillModel> killModels) {
        // Each call rebuilds levelPicker from the new list.
        showLevelPicker(killModels);
    }

    @Override
    public void onKillListSaved(List<KillModel> killModels) {
        // Despite the callback name, this list feeds the state picker, and each call rebuilds
        // statePicker.
        showStatePicker(killModels);
    }

    @Override
    public void onCertificateEdited(EditCertificateModel editCertificateModel) {
        // Null data returns before anything is set, leaving the ids null, so a later update stops
        // at validation.
        EditCertificateModel.DataBean model = editCertificateModel.getData();
        if (model == null) {
            return;
        }
        // Formatting with %s shows a null getter value as the text "null" rather than throwing.
        tv_1.setText(String.format("%s", model.getUserName()));
        tv_2.setText(String.format("%s", model.getUserIdCard()));
        tv_3.setText(String.format("%s", model.getChildName()));
        tv_4.setText(String.format("%s", model.getPaperName()));
        tv_5.setText(String.format("%s", model.getPaperNumber()));
        tv_start.setText(String.format("%s", model.getFirstDate()));
        tv_endTime.setText(String.format("%s", model.getEndDate()));
        tv_7.setText(String.format("%s", model.getLicenceOrg()));
        tv_8.setText(String.format("%s", model.getPaperStateText()));
        tv_9.setText(String.format("%s", model.getPaperLeveText()));

        // Copying the ids and codes means fields the user never touches are submitted exactly as
        // loaded.
        certificateId = model.getId();
        userId = model.getUserId();
        childId = model.getChildId();
        startDate = model.getFirstDate();
        endDate = model.getEndDate();
        paperState = model.getPaperState();
        paperLevel = model.getPaperLeve() + "";

        /*图片*/
        if (model.getPaperUrlJson() == null || model.getPaperUrlJson().size() < 0) {
            return;
        }
        // Wraps each saved photo's src in a PicUrl so the viewer receives the same order as the
        // grid.
        List<PhotoLookModel.PicUrl> pUrlList = new ArrayList<>();
        for (int i = 0; i < model.getPaperUrlJson().size(); i++) {
            PhotoLookModel.PicUrl pUrl = new PhotoLookModel.PicUrl();
            pUrl.setUrl(model.getPaperUrlJson().get(i).getSrc());
            pUrlList.add(pUrl);
        }
        photoLookModel.setPicUrlList(pUrlList);
        // Feeds the same saved-photo list to the read-mode grid; index i in the grid matches index
        // i in photoLookModel.
        upPicAdapter.setItems(model.getPaperUrlJson());
    }

    @Override
    public void onResult(CertificateContract.CertificateView presenter) {
        this.presenter = presenter;
    }

    /**
     * The result of mkdirs is ignored: the same path is returned whether the folder was created,
     * already existed or could not be made.
     */
    private String getCompressDir() {
        String dir = Environment.getExternalStorageDirectory() + "/conLuban/image/";
        File outFile = new File(dir);
        if (outFile.mkdirs()) {
            return dir;
        } else {
            return dir;
        }
    }
    /*照片列表*/
    class PhotoGridAdapter extends BaseAdapter {

        /**
         * Created once from the activity and used to inflate every cell.
         */
        private LayoutInflater inflater;

        PhotoGridAdapter() {
            inflater = LayoutInflater.from(EdditCertificateActivity.this);
        }

        @Override
        public int getCount() {
            // One extra cell beyond the paths serves as the add button; e.g. 2 paths give 3 cells,
            // and index 2 is the add cell.
            return (picPaths.size() + 1);
        }

        @Override
        public Object getItem(int i) {
            // For the add cell's index this is one past the end of picPaths and throws
            // IndexOutOfBoundsException, which getView catches.
            return picPaths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh view is inflated on every call instead of reusing the recycled one, so no
            // listener or image carries over between positions.
            view = inflater.inflate(R.layout.layout_item_imgdelete, null);
            ImageView imgAdd = (ImageView) view.findViewById(R.id.img_pic);
            LinearLayout layoutImg = (LinearLayout) view.findViewById(R.id.layout);
            ImageView imgDelete = (ImageView) view.findViewById(R.id.img_delete);
            // On the add cell getItem throws, the catch swallows it, and the delete icon keeps its
            // inflated visibility.
            try {
                Object obj = getItem(i);
                String path = (String) obj;
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    Glide.with(EdditCertificateActivity.this).load(file).into(imgAdd);
                    imgDelete.setVisibility(View.VISIBLE);
                }
            } catch (Throwable e) {
            }
            // The delete listener is attached to every cell, including the add cell.
            imgDelete.setOnClickListener(view12 -> removePhoto(i, view12));
            // The add listener is attached only when the delete icon is still GONE as inflated,
            // which is the case for the add cell and for empty paths.
            if (imgDelete.getVisibility() == View.GONE) {
                imgAdd.setOnClickListener(this::onAddPhotoClick);
            }

            return view;
        }

        /**
         * Removes by adapter position, then redraws the grid so later cells shift down one index.
         */
        private void removePhoto(int position, View v) {
            picPaths.remove(position);//删除此路径
            photoAdapter.notifyDataSetChanged();
        }

        /**
         * Without all three permissions it only starts the permission request; because
         * onPermissionGranted is empty, the user must tap again after granting.
         */
        private void onAddPhotoClick(View v) {
            //选择图片并压缩
            if (!hasPermissions(EdditCertificateActivity.this, permissions)) {
                EdditCertificatePermissions.withPermissionCheck(EdditCertificateActivity.this);
            } else {
                //判断最大长度
                if (picPaths.size() >= 4) {
                    ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                } else {
                    // Remaining slots; e.g. with 1 path already picked, the gallery allows 3 more.
                    int maxNum = 4 - picPaths.size();//还可选择的照片数量
                    // Request code 188 must match the case in onActivityResult, and the compressed
                    // copies are written under getCompressDir.
                    PictureSelector.create(EdditCertificateActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxNum)
                            .compress(true)
                            .compressSavePath(getCompressDir())
                            .forResult(188);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving picPaths unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188: //选择图片
                    // Keeps only the latest pick; earlier picks persist solely as paths in
                    // picPaths.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        String compressImagePaths = selectedMedia.get(i).getCompressPath();
                        // Items without a compressed path are skipped, so fewer paths than
                        // selected items may be added.
                        if (!TextUtils.isEmpty(compressImagePaths)) {
                            picPaths.add(compressImagePaths);
                        }
                    }
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    //选择类型picker
    private void showTypePicker(List<TypeModel.DataBean> typeModelList) {
        // Only the first column index is used; the picked entry's name fills tv_3 and its id
        // becomes childId.
        typePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            TypeModel.DataBean alternateLst = typeModelList.get(options1);
            String name = alternateLst.getName();
            tv_3.setText(String.format("%s", name));
            childId = alternateLst.getId();
        })
                .setLayoutRes(R.layout.pickerview_custom_options, this::bindTypePickerView)
                .isDialog(false)
                .build();
        // The list is both the data source and what the callback indexes, so it must not be
        // changed while the picker is open.
        typePicker.setPicker(typeModelList);//添加数据
    }

    //为类型选项选择器绑定视图
    private void bindTypePickerView(View v) {
        // The custom layout supplies its own confirm and cancel views, wired to the handlers
        // below.
        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(this::onTypeConfirm);
        ivCancel.setOnClickListener(this::onTypeCancel);
    }

    private void onTypeConfirm(View v) {
        // returnData fires the selection callback before dismissal; cancel only dismisses, so
        // childId is kept.
        typePicker.returnData();
        typePicker.dismiss();
    }

    private void onTypeCancel(View v) {
        typePicker.dismiss();
    }

    /*选择时间*/
    private void initTimePicker() {
        // The picker opens on today's date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based here too, so 2 means March.
        startDate.set(2007, 2, 28);
        // The range ends ten years from now; these local Calendars shadow the String fields of the
        // same names, which remain untouched here.
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);

        // setType enables only year, month and day, so the picked Date's time part is never shown
        // or used.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, this::onTimeSelected)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, this::bindTimePickerView)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();
    }

    //为时间选项选择器绑定视图
    private void bindTimePickerView(View v) {
        // Same confirm and cancel wiring as the type picker, on the time layout.
        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(this::onTimeConfirm);
        ivCancel.setOnClickListener(this::onTimeCancel);
    }

    private void onTimeConfirm(View v) {
        // returnData calls onTimeSelected with the view that was passed to show().
        timePicker.returnData();
        timePicker.dismiss();
    }

    private void onTimeCancel(View v) {
        timePicker.dismiss();
    }

    private void onTimeSelected(Date date, View v) {
        // Calendar months are zero-based, so one is added before padding.
        Calendar getCalendar = Calendar.getInstance();
        getCalendar.setTime(date);
        //年
        String year = getCalendar.get(Calendar.YEAR) + "";
        //月
        String month;
        // Example: MONTH 2 gives 3 and pads to "03"; a day of 5 pads to "05".
        int monthIndex = getCalendar.get(Calendar.MONTH) + 1;
        if (monthIndex < 10) {
            month = "0" + monthIndex;
        } else {
            month = monthIndex + "";
        }
        //日期
        String day;
        int dayIndex = getCalendar.get(Calendar.DAY_OF_MONTH);
        if (dayIndex < 10) {
            day = "0" + dayIndex;
        } else {
            day = dayIndex + "";
        }

        // The view is compared by identity with the two date fields; any other view changes
        // neither date.
        if (v == tv_start) {
            tv_start.setText(String.format("%s-%s-%s", year, month, day));
            startDate = year + "-" + month + "-" + day;
        } else if (v == tv_endTime) {
            tv_endTime.setText(String.format("%s-%s-%s", year, month, day));
            endDate = year + "-" + month + "-" + day;
        }
    }

    /*选择级别*/
    protected void showLevelPicker(List<KillModel> killModels) {
        //条件选择器初始化
        levelPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            KillModel alternateLst = killModels.get(options1);
            // The description is shown, but the code is what gets submitted as paperLevel.
            String name = alternateLst.getDesc();
            tv_9.setText(String.format("%s", name));
            paperLevel = alternateLst.getCode();
        })
                .setLayoutRes(R.layout.pickerview_custom_options, this::bindLevelPickerView)
                .isDialog(false)
                .build();
        // Same list the callback indexes, so entries must stay in the order given.
        levelPicker.setPicker(killModels);//添加数据
    }

    //为条件选项选择器绑定视图
    private void bindLevelPickerView(View v) {
        // Confirm and cancel views of the shared options layout, wired for the level picker.
        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(this::onLevelConfirm);
        ivCancel.setOnClickListener(this::onLevelCancel);
    }

    private void onLevelConfirm(View v) {
        // returnData triggers the callback above; cancel leaves paperLevel unchanged.
        levelPicker.returnData();
        levelPicker.dismiss();
    }

    private void onLevelCancel(View v) {
        // Dismisses without calling the selection callback.
        levelPicker.dismiss();
    }

    /*选择状态*/
    private void showStatePicker(List<KillModel> killModels) {
        //条件选择器初始化
        statePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            KillModel alternateLst = killModels.get(options1);
            // Shows the description and stores the code as paperState for submission.
            String name = alternateLst.getDesc();
            tv_8.setText(String.format("%s", name));
            paperState = alternateLst.getCode();
        })
                .setLayoutRes(R.layout.pickerview_custom_options, this::bindStatePickerView)
                .isDialog(false)
                .build();
        // Entries are indexed by the callback in the order given here.
        statePicker.setPicker(killModels);//添加数据
    }

    //为条件选项选择器绑定视图
    private void bindStatePickerView(View v) {
        // Confirm and cancel views wired for the state picker.
        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(this::onStateConfirm);
        ivCancel.setOnClickListener(this::onStateCancel);
    }

    private void onStateConfirm(View v) {
        // returnData triggers the callback; cancel leaves paperState unchanged.
        statePicker.returnData();
        statePicker.dismiss();
    }

    private void onStateCancel(View v) {
        // Dismisses without calling the selection callback.
        statePicker.dismiss();
    }

    /*编辑修改*/
    public void setEditable(boolean editable) {
        // Disabling the row containers blocks their clicks, so the pickers cannot open in read
        // mode.
        line_select_1.setEnabled(editable);
        tv_4.setEnabled(editable);
        // Moves the cursor to the end of a non-empty name so typing appends to it.
        if (!TextUtils.isEmpty(tv_4.getText().toString().trim())) {
            tv_4.setSelection(tv_4.length());
        }
        tv_5.setEnabled(editable);
        tv_start.setEnabled(editable);
        tv_endTime.setEnabled(editable);
        tv_7.setEnabled(editable);
        line_staite.setEnabled(editable);
        line_level.setEnabled(editable);
        // Only the true branch swaps the grids, shows the submit button and overrides the title
        // with fixed text.
        if (editable) {
            eiit.setVisibility(View.GONE);
            title.setText("编辑证件");
            tv_up.setVisibility(View.VISIBLE);
            list_view1.setVisibility(View.GONE);
            list_view.setVisibility(View.VISIBLE);
            tv_up.setText("确认修改");
        }
    }

    /*权限设置*/
    protected String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    //检查permission是否已被用户授权
    public static boolean hasPermissions(Context context, String[] permissions) {

        // 逐个判断你要的东西有没有被允许
        for (String permission : permissions) {
            // 取得check结果
            int result = ContextCompat.checkSelfPermission(context, permission);
            // 只要有一个没允许 返回false
            if (result != PackageManager.PERMISSION_GRANTED) {
                // Returns false at the first permission not granted; an empty array returns true.
                return false;
            }
        }
        // 大胜利~~都允许了
        return true;
    }

    /**
     * Intentionally empty body: a grant only ends the request, and the gallery opens on the next
     * add tap.
     */
    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onPermissionGranted() {

    }

    /**
     * Lets the user continue the system request or cancel it.
     */
    @OnShowRationale(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void showRationaleDialog(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialogInterface, i) -> request.proceed())
                .setNegativeButton("取消", (dialogInterface, i) -> request.cancel())
                .show();
    }

    /**
     * A denial routes to the settings dialog, as never-ask-again does below.
     */
    @OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onPermissionDenied() {
        showSettingsDialog();
    }

    @OnNeverAskAgain(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onPermissionNeverAskAgain() {
        showSettingsDialog();
    }

    //提示打开设置页面提示框
    private void showSettingsDialog() {
        // The dialog cannot be dismissed by back or outside taps, so the user must either leave
        // the screen or open settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 设置对话框的按钮
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling closes the whole edit screen, not just the dialog.
                finish();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });

        // 生成对话框并且显示
        builder.setCancelable(false);
        builder.show();
    }

    //跳转到本应用的详情设置界面
    private void openAppSettings() {
        // Opens this app's details page, addressed by a package URI built from the running package
        // name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to the EdditCertificatePermissions helper so the annotated grant,
        // denial and never-ask handlers above get called.
        EdditCertificatePermissions.onRequestPermissionsResult(EdditCertificateActivity.this, requestCode, grantResults);

    }

    @Override
    protected int getLayoutId() {
        // The layout whose ids the bound views above must match.
        return R.layout.activity_ettitcertificate;
    }
}
