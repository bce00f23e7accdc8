/*
 * Lets a user pick a team member from a searchable list and request an advance on that member's
 * pay for a chosen month, with an optional remark and one photo. initView creates the presenter,
 * the adapter, the ShuffleNumberKeyboard5 keypad and the month picker. initListeners sets the
 * current month and loads the list, and initData wires item selection, search and the amount
 * check. Tapping an item opens the amount panel and locks search and month selection. The panel
 * stays open until submitBorrow, resetInputState, the id_view tap or f() closes it. Results come
 * back through showBorrowMoney, showResult and showError, and the photo arrives in
 * onActivityResult.
 */
package com.dg.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.adapter.BorrowMoneyAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.BorrowMoney;
import com.dg.dialog.DialogHelper;
import com.dg.entiy.BaseModel;
import com.dg.entiy.BorrwoMoneyModel;
import com.dg.presenter.BorrowPresenter;
import com.dg.utils.ShuffleNumberKeyboard5;
import com.dg.view.ClearEditText;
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

@RuntimePermissions
public class BorrowMoneyActivity extends BaseActivity implements BorrowMoney.BorrowMoneyView {


  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.et_price)
  EditText et_price;
  @BindView(R.id.ll_price_select)
  LinearLayout ll_price_select;
  @BindView(R.id.iv_camer)
  ImageView iv_camer;
  @BindView(R.id.tv_remark)
  TextView tv_remark;
  @BindView(R.id.tv_month)
  TextView tv_month;
  @BindView(R.id.et_input)
  ClearEditText et_input;
  @BindView(R.id.tv_1)
  TextView tv_1;
  @BindView(R.id.line_select_time)
  LinearLayout line_data;

  View customView;
  /**
   * Assigned only in onResult. Every filterBorrow and submitBorrow call goes through this field,
   * so onResult must have run before any of them.
   */
  BorrowMoney.BorrowMoneyPresenter presenter;

  private  static  final int requestCode = 1;

  String teamId;

  /**
   * An empty string means no photo. It is passed as is to submitBorrow, and it is cleared on each
   * new member selection and after each successful submit.
   */
  String imagePath = "";

  String userId;
  /**
   * Holds year, a dash and a two-digit month. It is set in initListeners and updateMonth and is
   * used for every query and submit.
   */
  String month;
  String remark ="";

  BorrowMoneyAdapter adapter;

  ShuffleNumberKeyboard5 inputHelper;

  /**
   * True while the amount panel is open for a selected member. f() reads it to decide whether to
   * close the panel or fall through to super.f().
   */
  boolean hasSelection=false;

  /**
   * Limit taken from getBorrowMoneyNum of the selected member. The amount watcher compares each
   * typed value against it. It starts at 0.
   */
  Double maxBorrowMoney = 0d;

  private List<LocalMedia> selectedMedia = new ArrayList<>();


  protected  String[] permissions = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};

  public static void  toggleKeyboard(Context context) {
    InputMethodManager inputManager =
            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // toggleSoftInput flips the keyboard, hiding a visible one and showing a hidden one. For that
    // reason the callers below only use it after checking visibility.
    inputManager.toggleSoftInput(0, 0);
  }



  @Override
  protected void initListeners()
  {
    super.initListeners();
    title.setText(getResources().getString(R.string.point_borrow));
    teamId = SPUtils.getInstance().getString("teamId");
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, hence the +1. A raw value of 2 becomes 3, is padded to "03",
    // and the result is year + "-03".
    int month = calendar.get(Calendar.MONTH) + 1;
    String showM;

    if (month < 10) {
      showM = "0" + month;
    } else {
      showM = month + "";
    }

    this.month = year + "-" + showM;
    tv_month.setText(String.format("预支%s月份工资", this.month));

    // Without a saved team id, no initial load is made.
    if (teamId != null) {
      presenter.filterBorrow(teamId, this.month,"",true );
    }

  }


  public static boolean hasPermissions(Context context, String[] permissions) {
    // Returns false at the first permission not granted. An empty array yields true.
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  @OnClick({R.id.line_select_time,R.id.id_view,R.id.back_icon,R.id.line_pz,R.id.tv_remark})
  public void onViewClicked(View view) {

    switch (view.getId()) {

      case R.id.tv_remark:
        {
          // Opens the keyboard for the dialog's text input. Both buttons below close it again.
          KeyboardUtils.showSoftInput(this);
          DialogHelper.ConfirmDialogBuilder.create(this, getResources().getString(R.string.remark), getResources().getString(R.string.input_remark), getResources().getString(R.string.sure), (dialog, text) -> {
            // An empty entry leaves the previous remark and its label unchanged, but the dialog
            // still closes.
            if (!TextUtils.isEmpty(text)) {
              tv_remark.setText(text);
              remark = text;
            }
            dialog.dismiss();

            // If the keyboard is still showing, toggling hides it. Otherwise hideSoftInput makes
            // sure it stays hidden.
            if (KeyboardUtils.isSoftInputVisible(this)) {
              toggleKeyboard(this);
            } else {
              KeyboardUtils.hideSoftInput(this);
            }
          }, getResources().getString(R.string.casel), (dialog, which) -> {
            if (KeyboardUtils.isSoftInputVisible(this)) {
              toggleKeyboard(this);
            } else {
              KeyboardUtils.hideSoftInput(this);
            }
          }).setCustomView(customView).setCancelable(true).show();
        }
        break;
      // Same reset as f() and resetInputState: closes the panel and re-enables search
      // and month selection.
      case R.id.id_view:
         et_input.setEnabled(true);
        line_data.setEnabled(true);
        ll_price_select.setVisibility(View.GONE);
        hasSelection=false;
        break;
      case R.id.back_icon:
        finish();
        break;
      case R.id.line_pz:
        // If any of the three permissions is missing, the tap goes to BorrowMoneyPermissions and
        // no gallery opens. The picker starts only when all three are granted.
        if (!hasPermissions(BorrowMoneyActivity.this, permissions)) {
          BorrowMoneyPermissions.withPermissionCheck(this);
        } else {
          // Picks a single compressed image into getImageSavePath. Request code 188 is the one
          // onActivityResult matches.
          PictureSelector.create(this)
                  .openGallery(PictureMimeType.ofImage())
                  .enableCrop(true)// 是否裁剪 true or false
                  .compress(true)// 是否压缩 true or false
                  .cropCompressQuality(80)// 裁剪压缩质量
                  .minimumCompressSize(100)
                  .maxSelectNum(1)
                  .compressSavePath(getImageSavePath())
                  .enableCrop(false)
                  .forResult(188);    //结果回调onActivityResult code
        }
        break;
      case R.id.line_select_time:
        // timePicker is built by initTimePicker, which initView calls.
        timePicker.show();
        break;

    }
  }

  @Override
  protected void initData()
  {
    super.initData();
    // Selecting a member locks the search field and month row so the list and month cannot change
    // under the open panel. It also clears the remark, photo and amount left from an earlier
    // selection.
    adapter.setOnItemClickListener((OnItemClickListener) (bgAdapter, view, position) -> {
      et_input.setEnabled(false);
      line_data.setEnabled(false);
      BorrwoMoneyModel.DataBean dataBean = (BorrwoMoneyModel.DataBean) bgAdapter.getItem(position);
      tv_1.setText(String.format("%s", dataBean.getUserName()));
      userId = dataBean.getUserId();
      // The keypad takes over et_price. Its OK and cancel listeners, set in initView, end in
      // submitBorrow or resetInputState.
      inputHelper.attachEditText(et_price);


      et_price.setFocusable(true);
      et_price.setFocusableInTouchMode(true);
      et_price.requestFocus();
      ll_price_select.setVisibility(View.VISIBLE);
      maxBorrowMoney = dataBean.getBorrowMoneyNum();
      // The hint shows getBorrowMoney, while the check uses getBorrowMoneyNum.
      et_price.setHint("最多可预支 " + dataBean.getBorrowMoney());
      // Clearing the text fires the amount watcher with an empty string, which returns early.
      et_price.setText("");

      remark = "";
      tv_remark.setText(getResources().getString(R.string.input_remark));
      iv_camer.setImageBitmap(null);
      imagePath = "";
      hasSelection=true;
    });


    et_input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String name = "";
        if (!TextUtils.isEmpty(s) && s.length() > 0) {
          name = s.toString();
        }
        // Each change, including clearing, re-queries the list by name for the current month. An
        // empty field sends "". The last argument is false here, where the other calls pass true.
        presenter.filterBorrow(teamId, month
          , name, false);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });


    // Returning true consumes every touch on the panel, so touches do not reach the views beneath
    // it.
    ll_price_select.setOnTouchListener((view, motionEvent) -> true);


    et_price.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        String str = s.toString();
        // Empty text is skipped, so deleting the last digit raises neither the dialog nor the
        // toast.
        if (TextUtils.isEmpty(str)) {
          return;
        }
        try {
          Double max = Double.valueOf(str);
          // Runs on every change. With a limit of 500, typing 6, then 60, then 600 shows the
          // dialog only at 600. Values at or below the limit pass silently.
          if (max > maxBorrowMoney) {
            DialogHelper.ConfirmDialogHelper.show(BorrowMoneyActivity.this
              , getResources().getString(R.string.tips)
              , getResources().getString(R.string.borr_money_more) + maxBorrowMoney
              , "知道了"
              , (dialog, which) -> {
              });
          }


        } catch (Throwable e) {
          // Any text that Double.valueOf rejects, such as a lone ".", ends up here.
          ToastUtils.showShort(getResources().getString(R.string.money_format_error));

        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

  }

  @Override
  public void showError(String error) {
    ToastUtils.showShort(error);
  }

  @Override
  public void showBorrowMoney(BorrwoMoneyModel dateBean) {
    // An empty result sets the empty-state view. The list is still replaced, so old rows
    // disappear.
    if (dateBean.getData().size() <= 0) {
      adapter.setEmptyView(R.layout.custom_empty_view);
    }
    adapter.setList(dateBean.getData());

  }

  @Override
  public void showResult(BaseModel baseModel) {

    imagePath="";

    //通知首页刷新数据
    Intent intent = new Intent();
    // Sent so a receiver registered for this action can reload. The list for the same month is
    // then fetched again with no name filter.
    intent.setAction("android.com.HomeFragment.refresh");
    this.sendBroadcast(intent);


    ToastUtils.showShort(baseModel.getUserMsg());
    presenter.filterBorrow(teamId, month, ""
      , true);
  }

  @Override
  public void onResult(BorrowMoney.BorrowMoneyPresenter presenter)
  {
    this.presenter = presenter;
  }

  @Override
  public void f()
  {
    // While a member is selected, f() only closes the amount panel and unlocks search and month
    // selection. Otherwise it defers to super.f().
    if(hasSelection)
    {
      ll_price_select.setVisibility(View.GONE);
      et_input.setEnabled(true);
      line_data.setEnabled(true);
      hasSelection=false;
    }else
      super.f();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }

  private String getImageSavePath() {
    String path = Environment.getExternalStorageDirectory() + "/borrow/image/";
    File fileRoot = new File(path);
    // Both branches return the same path, whether or not mkdirs created the folder now.
    if (fileRoot.mkdirs()) {
      return path;
    } else {
      return path;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // 188 matches the request code given to forResult in onViewClicked.
        case 188:

          //图片选择结果回调
          selectedMedia = PictureSelector.obtainMultipleResult(data);
          // Only the first item is read, and maxSelectNum(1) limits the pick to one image. The
          // compressed file path is used because compression is on.
          imagePath = selectedMedia.get(0).getCompressPath();
          Log.e("paht",imagePath);
          iv_camer.setImageBitmap(BitmapFactory.decodeFile(imagePath));
          break;
      }
    }
  }

  private TimePickerView timePicker;


  private void initTimePicker() {
    //控制时间范围
    Calendar calendar = Calendar.getInstance();
    // The picker's range runs from this start up to ten years after today.
    Calendar startDate = Calendar.getInstance();
    startDate.set(2014, 1, 23);
    Calendar endDate = Calendar.getInstance();
    endDate.add(Calendar.YEAR, 10);
    //时间选择器
    timePicker = new TimePickerBuilder(this, (date, v) -> {//选中事件回调

      // Runs when returnData is called from the custom submit button.
      updateMonth(date);
    })
      .setDate(calendar)
      .setRangDate(startDate, endDate)
      .setLayoutRes(R.layout.pickerview_custom_time, v -> {
        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(v12 -> {
          // returnData delivers the selected date to the callback, and so to updateMonth, before
          // the picker closes.
          timePicker.returnData();
          timePicker.dismiss();
        });
        ivCancel.setOnClickListener(v1 -> timePicker.dismiss());
      })
      .setContentTextSize(18)
      .setType(new boolean[]{true, true, false, false, false, false})
      .setLabel("年", "月", "日", "时", "分", "秒")
      .setLineSpacingMultiplier(1.5f)
      .setTextXOffset(0, 0, 0, 40, 0, -40)
      .isCenterLabel(false)
      .setDividerColor(0xFF3388F6)
      .build();

  }

  private void updateMonth(Date date) {

    Calendar start = Calendar.getInstance();
    start.setTime(date);
    String year = start.get(Calendar.YEAR) + "";
    String month;
    // Same zero-based adjustment as in initListeners: 11 becomes "12" and 8 becomes "09".
    int dateM = start.get(Calendar.MONTH);
    if ((dateM + 1) < 10) {
      month = "0" + (start.get(Calendar.MONTH) + 1);
    } else {
      month = (start.get(Calendar.MONTH) + 1) + "";
    }
    String day = start.get(Calendar.DAY_OF_MONTH) + "";

    this.month = year + "-" + month;
    tv_month.setText(String.format("预支%s月份工资", this.month));


    // A month change reloads the list with no name filter, even if the search box holds text.
    presenter.filterBorrow(teamId, this.month,"" , true);

  }

  @Override
  protected void initView()
  {
    super.initView();
    // The presenter is not stored here. It reaches the activity through onResult.
    new BorrowPresenter(this);
    customView = LayoutInflater.from(this).inflate(R.layout.layout_custom, null);
    adapter =  new BorrowMoneyAdapter(R.layout.item_borrwomoney, null, BorrowMoneyActivity.this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BorrowMoneyActivity.this);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(adapter);

    // OK submits the amount. Cancel only closes the panel.
    inputHelper = new ShuffleNumberKeyboard5(this);
    inputHelper.setOkListener(() ->
    {
       submitBorrow();

    });

    inputHelper.setCancelListener(() -> {
      resetInputState();
    });

    initTimePicker();
  }

  private void submitBorrow() {
    // The panel closes and the controls unlock before the empty check. An empty amount still ends
    // the selection, so the member must be tapped again.
    ll_price_select.setVisibility(View.GONE);
    et_input.setEnabled(true);
    line_data.setEnabled(true);
    hasSelection=false;
    String  money = et_price.getText().toString();
    if (TextUtils.isEmpty(money)) {
      ToastUtils.showShort(getResources().getString(R.string.input_work_day));
  } else {
      // Sends the amount text as typed, along with imagePath and remark, either of which may be
      // empty.
      presenter.submitBorrow(teamId, userId, money, month, imagePath,remark);
    }
  }
  private void resetInputState() {
    et_input.setEnabled(true);
    line_data.setEnabled(true);
    ll_price_select.setVisibility(View.GONE);
    hasSelection=false;
  }

  @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA})
  void onStoragePermissionGranted() {
  }

  @OnShowRationale(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA})
  void showRationale(PermissionRequest request) {
    // proceed continues the system permission request, and cancel drops it.
    new AlertDialog.Builder(this)
      .setMessage("我们需要相机和存储权限")
      .setPositiveButton("确定", (dialogInterface, i) -> request.proceed())
      .setNegativeButton("取消", (dialogInterface, i) -> request.cancel())
      .show();
  }



  @OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA})
  void onPermissionDenied() {
    showSettingsDialog();
  }


  @OnNeverAskAgain(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA})
  void onPermissionNeverAskAgain() {
    showSettingsDialog();
  }


  /**
   * Showing Alert Dialog with Settings option
   * Navigates user to app settings
   */
  private void showSettingsDialog() {
    // The dialog is not cancelable, so the user must choose. Cancel finishes this activity, and
    // settings opens the app's details page.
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

  // navigating user to app settings
  private void openAppSettings() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // The package: URI tells the settings screen which app to show.
    Uri uri = Uri.parse("package:" + getPackageName());
    intent.setData(uri);
    startActivity(intent);

  }

  @SuppressLint("NeedOnRequestPermissionsResult")
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // NOTE: delegate the permission handling to generated function
    BorrowMoneyPermissions.onRequestPermissionsResult(BorrowMoneyActivity.this,
            requestCode, grantResults);
  }






  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_borrowmoney;
  }
}
