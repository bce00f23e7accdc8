/*
 * Collects a training record (name, description, duration, type, date and one to four photos) and
 * hands it to the file-submit presenter. Photos are picked through PictureSelector after a storage
 * and camera permission check. Only their compressed paths land in imagePaths, which the grid
 * adapter renders with a trailing add cell. The type and date pickers write trainTypeId and
 * trainDate, which the submit button validates along with the text fields before calling
 * submitWithFiles. The presenter reaches this view through onResult, and a successful result
 * closes the screen.
 */
package com.dg.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.FileSubmit;
import com.dg.entiy.BaseModel;
import com.dg.entiy.CardBean;
import com.dg.presenter.TrainRecordPresenter;
import com.dg.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@permissions.dispatcher.RuntimePermissions
public class AddTrainActivity extends BaseActivity implements FileSubmit.FileSubmitView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list_view)
    MyGridView list_view;
    @BindView(R.id.tv_hour)
    EditText et_hour;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_trainDate)
    TextView tv_trainDate;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_detail)
    EditText et_detail;

    /**
     * Set only through onResult, so the presenter must have called back before a submit tap can go
     * through.
     */
    private FileSubmit.FileSubmitPresenter presenter;
    /**
     * Compressed image paths in the order they were added; the grid shows one cell per path plus
     * an add cell, and submit accepts one to four of them.
     */
    List<String> imagePaths = new ArrayList<>();
    ImageAdapter imageAdapter;
    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    private com.bigkoo.pickerview.view.OptionsPickerView typePicker;
    /**
     * Empty until a type is chosen in the picker, which is exactly what the submit check tests.
     */
    String trainTypeId="";
    private String siteId;
    /**
     * Stays null until a date is confirmed, then holds the yyyy-MM-dd text built in
     * onTimeSelected.
     */
    private String trainDate;
    /**
     * Replaced by each picker result; only its compressed paths are copied into imagePaths.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * The same three permissions are listed again on each permission callback annotation below.
     */
    protected String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.add_train));
        siteId=SPUtils.getInstance().getString("siteId");
        // Fixed list of four training types; the index the picker returns maps back into this list
        // in onTypeSelected.
        List<CardBean> list=new ArrayList<>();
        CardBean b1=new CardBean("003001","安全教育");
        CardBean b2=new CardBean("003002","入场教育");
        CardBean b3=new CardBean("003003","退场教育");
        CardBean b4=new CardBean("003004","技能培训");
        list.add(b1);
        list.add(b2);
        list.add(b3);
        list.add(b4);
        initTypePicker(list);
        initTimePicker();

    }

    @OnClick({R.id.back_icon,R.id.tv_up,R.id.line_select_time,R.id.line_type})
    public void onViewClicked(View view){
      switch (view.getId()){
          case R.id.back_icon:
              finish();
              break;
          case R.id.line_select_time:
              if(KeyboardUtils.isSoftInputVisible(this)){
                  KeyboardUtils.hideSoftInput(this);
              }
              timePicker.show();
              break;
          case R.id.line_type:
              if(KeyboardUtils.isSoftInputVisible(this)){
                  KeyboardUtils.hideSoftInput(this);
              }
              typePicker.show();
              break;
          case R.id.tv_up:
              // Checks run in a fixed order and stop at the first failure with a toast: image
              // count (1 to 4), name, description, hours, type, then date.
              if(imagePaths.size()<=0){
                  ToastUtils.showShort(getResources().getString(R.string.noup_pic));
                  return;
              }
              if(imagePaths.size()>4){
                  ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                  return;
              }
              List<File> listfile=new ArrayList<>();
              for (int i=0;i<imagePaths.size();i++){
                  listfile.add(new File(imagePaths.get(i)));
              }
              String trainTitle=et_name.getText().toString().trim();
              if(TextUtils.isEmpty(trainTitle)){
                  ToastUtils.showShort("请输入培训名称");
                  return;
              }
              String trainDesc=et_detail.getText().toString().trim();
              if(TextUtils.isEmpty(trainDesc)){
                  ToastUtils.showShort("请输入培训描述");
                  return;
              }
              // Hours are sent as the trimmed text, so any non-empty string passes this check.
              String trainLeng=et_hour.getText().toString().trim();
              if(TextUtils.isEmpty(trainLeng)){
                  ToastUtils.showShort("请输入培训时长");
                  return;
              }
              if(TextUtils.isEmpty(trainTypeId)){
                  ToastUtils.showShort("请选择培训类型");
                  return;
              }
              // A null trainDate would stop the form request from being built.
              if(TextUtils.isEmpty(trainDate)){
                  ToastUtils.showShort("请选择培训日期");
                  return;
              }
              presenter.submitWithFiles(trainTitle,trainTypeId,trainLeng,trainDate,trainDesc,siteId, listfile);
              break;
      }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addtrain;
    }

    @Override
    protected void initView() {
        super.initView();
        // The instance is not kept here; the presenter field is filled only when onResult is
        // called.
        new TrainRecordPresenter(this);
        imageAdapter = new ImageAdapter();
        list_view.setAdapter(imageAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showResult(BaseModel result) {
        // After the success toast, finish() closes the form, so nothing entered on it is kept.
        ToastUtils.showShort("上传成功");
        finish();
    }

    @Override
    public void onResult(FileSubmit.FileSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Grid adapter over imagePaths; it inflates a fresh cell for every position instead of reusing
     * convertView.
     */
    class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ImageAdapter() {
            inflater = LayoutInflater.from(AddTrainActivity.this);
        }

        @Override
        public int getCount() {
            // For example, 2 paths give 3 cells: positions 0 and 1 show images and position 2 is
            // the add cell. With 4 paths the add cell remains, and tapping it shows the limit
            // toast.
            return imagePaths.size() + 1;//多出一格用于添加图片
        }

        @Override
        public Object getItem(int position) {
            // For the last (add) position this indexes past the end of imagePaths and throws.
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.layout_item_imgdelete, null);
            ImageView imageView = view.findViewById(R.id.img_pic);
            LinearLayout layout = view.findViewById(R.id.layout);
            ImageView deleteImg = view.findViewById(R.id.img_delete);
            // The catch absorbs that throw for the add cell, so it loads no image and its delete
            // icon keeps whatever visibility the layout gives it.
            try {
                    String path = (String) getItem(position);
                    if (!TextUtils.isEmpty(path)) {
                        Glide.with(AddTrainActivity.this).load(new File(path)).into(imageView);
                        deleteImg.setVisibility(View.VISIBLE);
                    }
            } catch (Throwable e) {
            }

            // The listener captures this cell's position; every change calls notifyDataSetChanged
            // and cells are rebuilt, so positions stay in step with imagePaths.
            deleteImg.setOnClickListener(e -> {
                deleteImage(position,e);
            });
            // Only cells without a loaded image react to taps on the picture, which makes the add
            // cell the way into the gallery.
            if (deleteImg.getVisibility() == View.GONE) {
                imageView.setOnClickListener(e -> {
                    pickImages(e);
                });
            }
            return view;
        }
        private void deleteImage(int position, View view){
                // remove(int) drops the path at that index; the compressed file itself stays on
                // disk.
                imagePaths.remove(position);
                imageAdapter.notifyDataSetChanged();
        }
        private void pickImages(View view) {
            // With any permission missing this only starts the request; the gallery opens on a
            // later tap once access is granted.
            if(!hasPermissions(AddTrainActivity.this, requiredPermissions)){
                AddTrainPermissions.withPermissionCheck(AddTrainActivity.this);
            }else {
            if(imagePaths.size()>=4){
                ToastUtils.showShort(getResources().getString(R.string.more_up_camer));
                return;
            }
           // Remaining slots: with 1 image already held, va is 3, so the gallery allows at most 3
           // more.
           int va=4-imagePaths.size();
            PictureSelector.create(AddTrainActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(va)
                    .compress(true)
                    .compressSavePath(getImageSaveDir())
                    .forResult(188);
            }
        }
    }
    private String getImageSaveDir() {
        // The path is returned whether or not mkdirs created the folder, including when it already
        // existed.
        String saveDir = Environment.getExternalStorageDirectory() + "/conLuban/image/";
        File file = new File(saveDir);
        if(file.mkdirs()) {
            return saveDir;
        }else {
            return saveDir;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or other request codes leave imagePaths untouched.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // Paths are appended to those already held and entries without a compress path are
            // skipped; nothing here caps the total, which submit checks.
            for (int i = 0; i < selectedMedia.size(); i++) {
                String msg = selectedMedia.get(i).getCompressPath();
                if (!TextUtils.isEmpty(msg)) {
                    imagePaths.add(msg);
                }
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void initTimePicker() {
        Calendar nowDate = Calendar.getInstance();

        Calendar startDate1 = Calendar.getInstance();
        startDate1.set(2007, 2, 28);


        Calendar endDate1 = Calendar.getInstance();
        endDate1.add(Calendar.YEAR, 10);

        // The picker shows year, month and day only, starts at today, and allows dates from a
        // fixed start up to ten years past now.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(AddTrainActivity.this, (date, v) -> onTimeSelected(date, v))
                .setDate(nowDate)
                .setRangDate(startDate1, endDate1)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> initTimePickerButtons(v))
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();
    }

    private void initTimePickerButtons(View view) {
        TextView tvSubmit = view.findViewById(R.id.tv_finish);
        TextView ivCancel = view.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(v -> onTimeConfirm(v));
        ivCancel.setOnClickListener(v -> onTimeCancel(v));
    }

    private void onTimeConfirm(View view) {
        // With the custom layout its own buttons must call returnData, which fires the callback
        // that runs onTimeSelected.
        timePicker.returnData();
        timePicker.dismiss();
    }

    private void onTimeCancel(View view) {
        timePicker.dismiss();
    }

    private void onTimeSelected(Date date, View v) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String yearStr = c.get(Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, so 1 is added; month index 2 becomes 3 and is padded to
        // "03", and a day of 5 becomes "05".
        String monthStr = c.get(Calendar.MONTH) + 1 < 10 ? "0" + (c.get(Calendar.MONTH) + 1) : c.get(Calendar.MONTH) + 1 + "";

        String dayStr = c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH) + "";
        trainDate = yearStr + "-" + monthStr + "-" + dayStr ;
        tv_trainDate.setText(trainDate);
    }

    private void initTypePicker(List<CardBean> list) {

        // The selection callback receives indices; options1 indexes the list, and the other two go
        // unused because only one level is set.
        typePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(AddTrainActivity.this, (options1, options2, options3, v) -> onTypeSelected( list,options1, options2, options3, v))
                .setLayoutRes(R.layout.pickerview_custom_options, v -> initTypePickerButtons(v))
                .setLineSpacingMultiplier(2f)
                .isDialog(false)
                .build();
        typePicker.setPicker(list);
    }
    private void onTypeSelected(List list,int options1, int options2, int options3, View v) {
       // The raw List is cast back to CardBean, so the list passed in must hold only CardBean
       // entries.
       CardBean b =(CardBean) list.get(options1);
        trainTypeId = b.getId();
        tv_type.setText(b.getCardNo());
    }
    private void initTypePickerButtons(View view) {
        TextView tvSubmit = view.findViewById(R.id.tv_finish);
        TextView ivCancel = view.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(v -> onTypeConfirm(v));
        ivCancel.setOnClickListener(v -> onTypeCancel(v));

    }

    private void onTypeConfirm(View view) {
        // returnData fires the callback that runs onTypeSelected with the current index.
        typePicker.returnData();
        typePicker.dismiss();
    }

    private void onTypeCancel(View view) {
        typePicker.dismiss();
    }

    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    @permissions.dispatcher.OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationale(final permissions.dispatcher.PermissionRequest request) {
        // Confirm lets the pending request continue to the system prompt; cancel ends it.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    @permissions.dispatcher.NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onPermissionGranted() {
    }

    @permissions.dispatcher.OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onPermissionDenied() {

        showPermissionSettingsDialog();
    }

    @permissions.dispatcher.OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onPermissionNeverAskAgain() {

        showPermissionSettingsDialog();
    }
    /**
     * Shared by the denied and never-ask-again paths. Back and outside taps cannot dismiss it, and
     * choosing cancel also closes this screen.
     */
    private void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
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
        // The package: URI opens this app's own details page in system settings.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets AddTrainPermissions route to the annotated granted, denied or
        // never-ask-again methods.
        AddTrainPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
