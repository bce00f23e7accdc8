/*
 * Collects one certificate record for a worker and submits it with up to four photos. Name, ID
 * card and work type arrive as Intent extras. The presenter delivers option lists through the
 * KillView callbacks, which build the level, state and type pickers. The time picker fills the
 * start and end dates, and PictureSelector fills imagePaths through onActivityResult. The upload
 * click checks every field, checks the date order, turns the paths into files and calls
 * presenter.submitKill. A successful result shows a toast and closes the screen. The camera and
 * storage permissions must be granted before the gallery opens.
 */
package com.dg.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.Kill;
import com.dg.entiy.BaseModel;
import com.dg.entiy.KillModel;
import com.dg.entiy.TypeModel;
import com.dg.presenter.PaperPresenter;
import com.dg.utils.DateUtils;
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

/**
 * The RuntimePermissions annotation pairs with the AddCertificatePermissions helper used below,
 * which requests the permissions and sends the outcome to the annotated handlers.
 */
@RuntimePermissions
public class AddCertificateActivity extends BaseActivity implements Kill.KillView {

    /**
     * Shows one cell per entry in imagePaths plus a trailing add cell.
     */
    CertificateImageAdapter imageAdapter; //照相List
    @BindView(R.id.title)
    TextView title;  //标题
    @BindView(R.id.tv_1)
    TextView tv_1;  //姓名
    @BindView(R.id.tv_2)
    TextView tv_2;  //身份证
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_4)
    EditText tv_4;
    @BindView(R.id.tv_5)
    EditText tv_5;
    @BindView(R.id.tv_7)
    EditText tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.list_view)
    GridView list_view;   //照相List
    /**
     * Local file paths of the compressed photos to upload. Entries are appended by
     * onActivityResult and removed by deleteImage, and the add flow keeps the list at four or
     * fewer.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Replaced on each gallery result. Only the compressPath values are copied out of it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private String userName; //姓名
    private String userId;
    private String userIdCard; //身份证
    /**
     * Starts as the Intent extra and is overwritten when a type is picked. It is sent with the
     * submit.
     */
    private String childId;
    private String workTypeName; //证书类型
    private String startDate; //开始时间
    private String endDate;  //结束时间
    /**
     * Set only by the level picker callback. The submit is refused while it is empty.
     */
    private String paperLevelCode; //证书等级
    /**
     * Set only by the state picker callback. The submit is refused while it is empty.
     */
    private String stateCode;  //状态

    /**
     * Not created here. PaperPresenter sets it through onResult while initView runs, and it must
     * be set before initListeners calls it.
     */
    Kill.KillPresenter presenter;

    /**
     * One shared date picker serves both date fields. The view passed to show tells onTimeSelected
     * which date to set.
     */
    private TimePickerView timePicker;
    /**
     * Stays null until showType receives a non-empty list, so clicks on the type row do nothing
     * until then.
     */
    private OptionsPickerView typePicker;
    private OptionsPickerView levelPicker;
    private OptionsPickerView statePicker;

    //相机权限
    protected String[] requiredPermissions = new String[]{
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            CAMERA,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcertificate;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The extras are read here with the exact key strings the starting Intent must use. A
        // missing extra shows as the text "null" through String.format.
        title.setText(getResources().getString(R.string.addcert_title));

        userName = getIntent().getStringExtra("userName");
        userIdCard = getIntent().getStringExtra("userIdCard");
        // The key is spelled "workTyeName", and the caller has to use that same spelling.
        workTypeName = getIntent().getStringExtra("workTyeName");
        userId = getIntent().getStringExtra("userId");
        tv_1.setText(String.format("%s", userName));
        tv_2.setText(String.format("%s", userIdCard));
        childId = getIntent().getStringExtra("childId");
        tv_3.setText(String.format("%s", workTypeName));

        // Both requests run as soon as the screen is set up. The lists come back through
        // showKillList and appendKillList, which build the level and state pickers.
        presenter.loadKillList();
        presenter.cancelKill();
    }

    @OnClick({R.id.back_icon, R.id.line_select_1, R.id.line_level, R.id.tv_up, R.id.line_staite, R.id.tv_start, R.id.tv_endTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon: //返回
                finish();
                break;
            case R.id.tv_up:  //上传
                // The three typed fields are trimmed, so input made only of spaces counts as
                // empty.
                String userName_1 = tv_4.getText().toString().trim();
                String cerNum = tv_5.getText().toString().trim();
                String licenceOrg = tv_7.getText().toString().trim();

                // The checks run in a fixed order and stop at the first failure. Only one toast
                // shows at a time, for the earliest missing field.
                if (TextUtils.isEmpty(userName_1)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_name));
                    return;
                }
                if (TextUtils.isEmpty(cerNum)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_num));
                    return;
                }
                if (TextUtils.isEmpty(licenceOrg)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_licenceOrg));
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
                if (TextUtils.isEmpty(stateCode)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_state));
                    return;
                }
                if (TextUtils.isEmpty(paperLevelCode)) {
                    ToastUtils.showShort(getResources().getString(R.string.certificate_paperLeve));
                    return;
                }
                // The photo count must be from one to four. The add flow already caps it at four,
                // and this check repeats the cap for the submit.
                if (imagePaths.size() <= 0) {
                    ToastUtils.showShort(getResources().getString(R.string.noup_paper_contract));
                    return;
                }
                if (imagePaths.size() > 4) {
                    ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                    return;
                }
                // Each stored path becomes a File, and the list keeps the order in which the
                // photos were added.
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    File file = new File(imagePaths.get(i));
                    fileList.add(file);
                }

                // DateUtils compares the two "yyyy-MM-dd" strings. Any result other than -1 stops
                // the submit with the start/end time message, so the two dates must pass that
                // comparison.
                int cle = DateUtils.compareDate(startDate, endDate);
                if (cle != -1) {
                    ToastUtils.showShort(getResources().getString(R.string.starttime_endtime));
                    return;
                }
                // The success and error replies come back through showResult and showError.
                presenter.submitKill(userId, childId, startDate, endDate, userName_1, licenceOrg, stateCode, cerNum, paperLevelCode, "", fileList);
                break;
            case R.id.line_select_1: //类型 打开类型列表Dialog
                // Each picker exists only after its data has arrived, so a click before that does
                // nothing.
                if (typePicker == null) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                typePicker.show();
                break;

            case R.id.tv_start:
                KeyboardUtils.hideSoftInput(this);
                // The TextView handed to show is the v that onTimeSelected compares against.
                timePicker.show(tv_start);
                break;

            case R.id.tv_endTime:
                KeyboardUtils.hideSoftInput(this);
                timePicker.show(tv_endTime);
                break;

            case R.id.line_level:  //单击打开等级的列表Dialog
                if (levelPicker == null) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                levelPicker.show();
                break;

            case R.id.line_staite:  //单击打开状态类型列表Dialog
                if (statePicker == null) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                statePicker.show();
                break;

        }
    }


    @Override
    protected void initView() {
        super.initView();
        // the presenter hands itself back through setPresenter
        new PaperPresenter(this);
        // The adapter reads imagePaths directly, so every change to that list must be followed by
        // notifyDataSetChanged.
        imageAdapter = new CertificateImageAdapter();
        list_view.setAdapter(imageAdapter);
        // The time picker is built once here, before any date row can be clicked.
        initTimePicker();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showResult(BaseModel result) {
        // Closing the screen on any result from the presenter ends the flow without clearing the
        // form.
        ToastUtils.showShort(result.getUserMsg());
        finish();
    }

    @Override
    public void showType(TypeModel typeData) {
        // A null or empty list leaves typePicker unset, so the type row stays inactive.
        if (typeData.getData() == null || typeData.getData().size() <= 0) {
            return;
        }
        List<TypeModel.DataBean> data = typeData.getData();
        showTypePicker(data);
    }

    @Override
    public void showKillList(List<KillModel> killData) {
        // Each delivery rebuilds the level picker and replaces the previous one.
        showLevelPicker(killData);
    }

    @Override
    public void appendKillList(List<KillModel> killData) {
        // The list is used for the state picker, and each delivery rebuilds that picker.
        showStatePicker(killData);
    }

    @Override
    public void onResult(Kill.KillPresenter presenter) {
        // This is where the presenter field gets its value.
        this.presenter = presenter;
    }


    private String getImageSavePath() {
        // The compressed images go under the external storage root. mkdirs creates the folder if
        // it is missing, and the same path is returned whether or not the folder was created.
        String path = Environment.getExternalStorageDirectory() + "/conLuban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Maps imagePaths onto grid cells. Cells 0 to size-1 show a photo with a delete icon, and the
     * cell at index size is the add button.
     */
    class CertificateImageAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public CertificateImageAdapter() {
            inflater = LayoutInflater.from(AddCertificateActivity.this);
        }

        public int getCount() {
            // There is always one extra cell. With two photos the count is 3, and cell 2 is the
            // add cell.
            return imagePaths.size() + 1;
        }

        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call, so each cell starts with the layout's own
            // visibility for the delete icon.
            View view = inflater.inflate(R.layout.layout_item_imgdelete, null);
            ImageView pic = (ImageView) view.findViewById(R.id.img_pic);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
            final ImageView img_delete = (ImageView) view.findViewById(R.id.img_delete);
            try {
                // For the add cell the position equals imagePaths.size(), so getItem throws
                // IndexOutOfBoundsException. The catch swallows it, and the delete icon is never
                // made visible.
                String path = (String) getItem(position);
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(AddCertificateActivity.this).load(new File(path)).into(pic);
                    img_delete.setVisibility(View.VISIBLE);

                }
            } catch (Throwable t) {
            }

            // The position is captured when the cell is drawn. The refresh after a removal redraws
            // the cells with updated positions.
            img_delete.setOnClickListener(v -> deleteImage(position, v));

            // only the trailing "add" cell keeps the delete icon hidden
            if (img_delete.getVisibility() == View.GONE) {
                pic.setOnClickListener(v -> onAddImageClick(v));
            }
            return view;
        }

        private void deleteImage(int position, View v) {
            // Removal is by index. With paths [a, b, c], deleting position 1 leaves [a, c].
            imagePaths.remove(position);
            imageAdapter.notifyDataSetChanged();
        }

        private void onAddImageClick(View v) {
            // When any permission is missing, only the request is started. onPermissionAllowed is
            // empty, so after granting, the user has to tap the add cell again.
            if (!hasPermissions(AddCertificateActivity.this, requiredPermissions)) {
                AddCertificatePermissions.withPermissionCheck(AddCertificateActivity.this);
            } else {
                if (imagePaths.size() >= 4) {
                    ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                } else {
                    // Only the remaining slots can be picked. With one photo stored, x is 3.
                    int x = 4 - imagePaths.size();
                    PictureSelector.create(AddCertificateActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(x)// 最大图片选择数量
                            .compress(true)// 是否压缩 true or false
                            .compressSavePath(getImageSavePath())//压缩图片保存地址
                            .forResult(188);//结果回调onActivityResult code
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK and 188 is the request code passed to forResult, so cancelled
        // or unrelated results are ignored.
        if (resultCode == -1 && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectedMedia.size(); i++) {
                String compressPath = selectedMedia.get(i).getCompressPath();
                // Only media with a compressed copy are kept, and a selection without a
                // compressPath is dropped without a message.
                if (!TextUtils.isEmpty(compressPath)) {
                    imagePaths.add(compressPath);
                }
            }
            // The add is not checked against the four-photo cap here. maxSelectNum in
            // onAddImageClick keeps the selection within the free slots.
            imageAdapter.notifyDataSetChanged();
        }
    }


    ///////////证书类型
    private void showTypePicker(List<TypeModel.DataBean> data) {
        // 创建选择器
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // options1 is the index of the chosen row in data. The chosen id replaces the childId
            // taken from the Intent.
            TypeModel.DataBean dataBean = data.get(options1);
            tv_3.setText(String.format("%s", dataBean.getName()));
            childId = dataBean.getId();
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
            final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
            tvSubmit.setOnClickListener(v1 -> {
                // returnData fires the selection callback above with the current wheel position,
                // and then the picker closes.
                typePicker.returnData();
                typePicker.dismiss();
            });
            ivCancel.setOnClickListener(v12 -> typePicker.dismiss());
        });
        // The picker field is assigned here, after the custom layout lambda is set. The submit and
        // cancel lambdas only read the field when clicked, so by then it is set.
        typePicker = pvOptions.isDialog(false).build();
        typePicker.setPicker(data);
    }
    //////////////证书类型

    ///////////证书等级
    protected void showLevelPicker(List<KillModel> data) {
        OptionsPickerBuilder levelBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            KillModel dataBean = data.get(options1);
            tv_9.setText(String.format("%s", dataBean.getDesc()));
            paperLevelCode = dataBean.getCode();
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        levelPicker.returnData();
                        levelPicker.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> levelPicker.dismiss());
                });

        // This replaces any earlier level picker, so the latest list sets which codes can be
        // picked.
        levelPicker = levelBuilder.isDialog(false).build();
        levelPicker.setPicker(data);
    }
    ///////////证书等级


    //////////证书状态
    private void showStatePicker(List<KillModel> data) {
        OptionsPickerBuilder statePickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            KillModel dataBean = data.get(options1);
            tv_8.setText(String.format("%s", dataBean.getDesc()));
            stateCode = dataBean.getCode();

        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        statePicker.returnData();
                        statePicker.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> statePicker.dismiss());
                });

        // This replaces any earlier state picker, so the latest list sets which codes can be
        // picked.
        statePicker = statePickerView.isDialog(false).build();
        statePicker.setPicker(data);
    }
    //////////证书状态


    ///////////////时间/////////////////////
    private void initTimePicker() {
        // The picker opens on the current day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 2 passed here is the third month.
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();
        // The upper limit is ten years after the current moment.
        endDate.add(Calendar.YEAR, 10);
        //时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> { // 选中事件回调
            // The v argument is the view passed to timePicker.show.
            onTimeSelected(date, v);
        })/*时间选择对话框*/.setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        // returnData sends the chosen date to onTimeSelected before the picker
                        // closes.
                        timePicker.returnData();
                        timePicker.dismiss();

                    });
                    ivCancel.setOnClickListener(v12 -> timePicker.dismiss());
                }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.2f).setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4);

        // The setType flags show only year, month and day, so the stored dates carry no time.
        timePicker = timePickerBuilder.build();
    }

    private void onTimeSelected(Date date, View v) {//选中事件回调
        String year, month, day;

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year = c.get(Calendar.YEAR) + "";
        int i = c.get(Calendar.MONTH);      //获取所选月份(从0开始)
        // Calendar.MONTH is zero-based, so one is added and single digits get a leading zero.
        // Index 8 becomes "09" and index 10 becomes "11".
        month = (i + 1) < 10 ? "0" + (i + 1) + "" : (i + 1) + "";
        int d = c.get(Calendar.DAY_OF_MONTH);
        // The day is padded the same way, so 5 becomes "05". This keeps every date as
        // "yyyy-MM-dd".
        day = d < 10 ? "0" + d + "" : d + "" + "";

        // The view is matched by reference. A call for any other view changes neither date.
        if (v == tv_start) {
            tv_start.setText(String.format("%s-%s-%s", year, month, day));
            startDate = year + "-" + month + "-" + day;
        } else if (v == tv_endTime) {
            tv_endTime.setText(String.format("%s-%s-%s", year, month, day));
            endDate = year + "-" + month + "-" + day;
        }
    }
    ///////////////时间/////////////////////


    ////////////图片权限//////////////
    public static boolean hasPermissions(Context context, String[] perms) {
        // One missing permission is enough to return false. An empty array returns true.
        for (String perm : perms) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as missing.
            if (ContextCompat.checkSelfPermission(context, perm) != 0) {
                return false;
            }
        }
        return true;
    }


    /**
     * The helper calls this once every listed permission is granted. It does nothing, so the photo
     * flow is not resumed automatically.
     */
    @NeedsPermission({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA})
    void onPermissionAllowed() {
    }


    @OnShowRationale({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA})
    void showRationale(final PermissionRequest request) {
        // proceed continues the system permission request. cancel ends it, and the denial path
        // then opens the settings dialog.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA})
    void onPermissionDenied() {
        // A plain denial and a permanent denial both end in the same settings dialog.
        showSettingsDialog();
    }

    @OnNeverAskAgain({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA})
    void onPermissionNeverAskAgain() {
        showSettingsDialog();
    }

    private void showSettingsDialog() {
        // The dialog cannot be dismissed by tapping outside, so the user must either leave the
        // screen or open the app settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        // 拒绝, 关闭页面
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI opens this app's own details page in the system settings.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are forwarded to the permission helper, which dispatches to the annotated
        // handlers above.
        AddCertificatePermissions.onRequestPermissionsResult(AddCertificateActivity.this, requestCode, grantResults);
    }
////////////////////图片权限//////////////////////
}
