/*
 * Shows one team's attendance summary as counts and a progress ring, keeps a continuous location
 * fix, and routes the user to roll call, face or fence clock-in, or clock history. The presenter
 * field is set only in onResult; initListeners constructs a ClockPresenter with this view, and
 * loadAttendCard results come back through showAttendCard. For clock-in, the cached
 * "isKaiTongWeiLan" flag decides between asking the server (checkKaitongWei, answered in
 * showKaitongWei) and routing at once. If "isActiveEngine" is not set, the face engine is first
 * activated online. The face/fence routing is written out three times (showKaitongWei,
 * handleActivation, line_2) and the copies must stay in step.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.base.PersonDatabaseManager;
import com.dg.contract.AttendCard;
import com.dg.entiy.AttendCardModel;
import com.dg.entiy.IsKaitongWeiModel;
import com.dg.greenbean.FaceRegisterInfo;
import com.dg.greenbean.GenFenceInfo;
import com.dg.presenter.ClockPresenter;
import com.dg.view.CircleProgress;
import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AttendanceCardActivity extends BaseActivity implements AttendCard.AttendCardView {

    /**
     * Both stops are -1, which as an ARGB int is 0xFFFFFFFF, so the ring's gradient is solid
     * opaque white.
     */
    private static final int[] gradientColors = new int[] {-1, -1};

    /**
     * Used only to format the current time in isWithinValidity; isFirstDateAfter reads just the
     * leading date part of that string.
     */
    public static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";

    @BindView(R.id.circle_progress_bar3)
    CircleProgress mCircleProgress3;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_online)
    TextView tv_online;

    AttendCard.AttendCardPresenter presenter;

    PersonDatabaseManager dataHelper;

    String teamId;

    /**
     * Both stay empty strings until the first successful fix, and the line_1 tap relies on that to
     * tell "no fix yet".
     */
    String latitude = "", longitude = "";

    /**
     * 定位
     */
    AMapLocationListener locationListener = location -> updateLocation(location);

    /**
     * Keeps only fixes whose error code is 0, so a failed fix leaves the previous coordinates in
     * place. Once one fix succeeds, latitude never becomes empty again. The doubles are stored as
     * decimal strings by concatenation with "".
     */
    private void updateLocation(AMapLocation location) {
        if (location != null) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    latitude = location.getLatitude() + "";
                    longitude = location.getLongitude() + "";
                }
            }
        }
    }


    /**
     * Created in initLocation and destroyed and nulled in releaseLocation; the null check there
     * makes a second release do nothing.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).a(R.color.colorPrimary1).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendancecard;
    }


    /**
     * Reloads the summary each time the screen comes back to the front, so counts change after
     * returning from a clock-in screen. The null check skips the load while no presenter has been
     * delivered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.loadAttendCard(teamId);
        }
    }

    /**
     * Reads teamId from SPUtils and loads the summary only when it is non-empty (TextUtils.isEmpty
     * covers both null and ""). The ring starts at 0 until data arrives.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.attend_title));
        new ClockPresenter(this);
        teamId = SPUtils.getInstance().getString("teamId");
        if (!TextUtils.isEmpty(teamId)) {
            presenter.loadAttendCard(teamId);
        }
        mCircleProgress3.setValue(0f);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void initView() {
        super.initView();
        // dataHelper must exist before any face or fence query in showKaitongWei, handleActivation
        // or the line_2 tap.
        dataHelper = PersonDatabaseManager.getInstance(this);
        initLocation();
    }

    /**
     * Returns without touching any view when the response has no data. Format "%s" turns any
     * value, including null, into text. The ring's maximum is the total count and its value the
     * online count: total 20 with online "5" fills a quarter of the ring. An online count that is
     * null or not numeric makes parseFloat throw.
     */
    @Override
    public void showAttendCard(AttendCardModel model) {
        AttendCardModel.DataBean data = model.getData();
        if (null == data) {
            return;
        }
        tv_1.setText(String.format("%s", data.getDateTime()));
        tv_2.setText(String.format("%s", data.getTotleNum()));
        tv_5.setText(String.format("%s", data.getInWorkNum()));
        tv_6.setText(String.format("%s", data.getNoWorkNum()));
        tv_online.setText(String.format("%s", data.getOnLineNum()));
        mCircleProgress3.setGradientColors(gradientColors);
        float onLineNum = Float.parseFloat(data.getOnLineNum());
        mCircleProgress3.setMaxValue(data.getTotleNum());
        mCircleProgress3.setValue(onLineNum);
    }

    @Override
    public void showKaitongWei(IsKaitongWeiModel model) {
        // The result is cached as "isKaiTongWeiLan", so later line_2 taps route locally instead of
        // asking the server again.
        boolean isKaitong = isWithinValidity(model.getData());
        if (isKaitong) {
            SPUtils.getInstance().put("isKaiTongWeiLan", true);
            // Without an activated engine, routing is deferred; handleActivation repeats the same
            // routing once activation succeeds, and the return stops it from also running here.
            if (!SPUtils.getInstance().getBoolean("isActiveEngine")) {
                activateEngine();
                return;
            }
            // 查询本地数据库中当前班组是否有人脸数据
            List<FaceRegisterInfo> faceRegisterInfoList = dataHelper.queryFacesByTeamId(teamId);
            boolean addFace = false;
            if (null != faceRegisterInfoList && faceRegisterInfoList.size() > 0) {
                addFace = true;
            }
            if (TextUtils.isEmpty(teamId)) {
                return;
            }
            // 查询本地数据库中当前班组是否有地理围栏数据
            boolean addFence = false;
            List<GenFenceInfo> genFenceInfoModels = dataHelper.queryFencesByTeamId(teamId);
            if (null != genFenceInfoModels && genFenceInfoModels.size() > 0) {
                addFence = true;
            }
            // 两者都有则进入围栏考勤页面，否则进入人脸设置页面
            if (addFace && addFence) {
                Intent intent = new Intent(this, GeoFenceMultipleActivity.class);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
            } else {
                // isFace and isGenFence tell the setup screen which of the two kinds of data
                // already exist locally.
                Intent intent = new Intent(this, FaceClockSetActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("isFace", addFace);
                intent.putExtra("isGenFence", addFence);
                startActivity(intent);
            }
        } else {
            // Not enabled or outside its validity: opens KaiTongFaceActivity and caches false, so
            // the next line_2 tap checks with the server again.
            openActivity(KaiTongFaceActivity.class);
            SPUtils.getInstance().put("isKaiTongWeiLan", false);
        }
    }

    /**
     * 指定时间是否为生效时间
     * @return true 为在生效期
     */
    public boolean isWithinValidity(IsKaitongWeiModel.DataBean dataBean) {
        // Current time is formatted with dateTimePattern, but the comparisons below use only its
        // date part.
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimePattern);
        String curTime = TimeUtils.getNowString(dateFormat);
        // A null dataBean is treated as not enabled.
        if (null == dataBean) return false;
        // Valid when enabled, today strictly after the effective day (no lower bound if null) and
        // the expiration day strictly after today (no upper bound if null). Both checks compare
        // whole days through isFirstDateAfter.
        if (dataBean.isEnable()
                && (null == dataBean.getEffectiveTime() || isFirstDateAfter(curTime, dataBean.getEffectiveTime()))
                && (null == dataBean.getExpirationTime() || isFirstDateAfter(dataBean.getExpirationTime(), curTime))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses only the leading "yyyy-MM-dd" of each string; DateFormat.parse ignores any text after
     * it, so the time of day never counts. Returns true only when date1's day is strictly later.
     * Two strings on the same day but at different times compare equal and give false. Any parse
     * failure, including a null argument, is caught and gives false.
     */
    public static boolean isFirstDateAfter(String date1,String date2){
        //如果 date1 在 date2 之后，则返回 true，否则返回 false

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//初始化输入的字符串格式;

        try {
            Date dt1 = sdf.parse(date1);//将字符串转为date格式
            Date dt2 = sdf.parse(date2);

            if (dt1.getTime() > dt2.getTime()){
                System.out.println("dt1 在dt2前");
                return true;
            }else if (dt1.getTime() < dt2.getTime()){
                System.out.println("dt1在dt2后");
                return false;
            }else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;

        }
    }

    @Override
    public void f() {
        // Sends the same refresh broadcast as the back icon before handing over to the base
        // implementation.
        Intent intent = new Intent();
        intent.setAction("android.com.HomeAttendaceTwoFragment.refresh");
        sendBroadcast(intent);
        super.f();
    }

    @Override
    public void onResult(AttendCard.AttendCardPresenter presenter) {
        // The only place the presenter is assigned; until it runs, onResume skips loading and
        // line_2 taps cannot reach the server check.
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the continuous location updates started in initView.
        releaseLocation();
    }

    /**
     * The client is built on the application context. Updates start immediately, so a fix may
     * already exist by the time the user taps line_1.
     */
    private void initLocation(){
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = createLocationOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        startLocation();
    }


    /**
     * Requests continuous updates, one every 2000 ms, until the client is destroyed. Each request
     * has a 30 000 ms HTTP timeout. The location protocol setter is static and applies to every
     * client, not just this option object.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否gps优先
        option.setGpsFirst(false);
        //设置网络请求超时时间
        option.setHttpTimeOut(30000);
        //设置定位间隔
        option.setInterval(2000);
        //设置是否返回逆地理地址信息
        option.setNeedAddress(true);
        //设置是否单次定位
        option.setOnceLocation(false);
        //设置是否等待wifi刷新
        option.setOnceLocationLatest(false);
        //设置定位协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器
        option.setSensorEnable(false);
        //设置是否开启wifi扫描
        option.setWifiScan(true);
        //设置是否使用缓存定位
        option.setLocationCacheEnable(true);
        //设置逆地理信息的语言
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);

        return option;
    }

    /**
     * Applies the options again before starting. It needs a live locationClient, so it only works
     * after initLocation and before releaseLocation.
     */
    private void startLocation(){
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    private void releaseLocation() {
        // Nulling both references after onDestroy lets this be called more than once.
        if(null != locationClient) {
            // 离开页面时销毁定位客户端
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    // 在线激活人脸识别引擎
    public void activateEngine() {
        // FaceEngine.activeOnline blocks, so it runs on the io scheduler. Its return code is
        // handled on the main thread, where views, SPUtils and startActivity are used. The loading
        // dialog is hidden in both onNext and onError.
        showLoading();
        Observable.create((ObservableOnSubscribe<Object>) emitter -> subscribeActivation(emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object object) {
                        handleActivation(object);
                    }

                    // Treats the emitted value as an Integer return code. On success it caches
                    // "isActiveEngine" as true, so later taps skip activation, then runs the same
                    // face and fence routing as showKaitongWei. Any other code caches false, so
                    // the next tap retries.
                    private void handleActivation(Object object) {
                        hideLoading();
                        Integer retCode = (Integer) object;
                        // 0 为激活成功，90114 为引擎已激活
                        if (retCode == 0 || retCode == 90114) {
                            SPUtils.getInstance().put("isActiveEngine", true);
                            // 查询本地数据库中当前班组是否有人脸数据
                            List<FaceRegisterInfo> faceRegisterInfoList = dataHelper.queryFacesByTeamId(teamId);
                            boolean addFace = false;
                            if (null != faceRegisterInfoList && faceRegisterInfoList.size() > 0) {
                                addFace = true;
                            }
                            if (TextUtils.isEmpty(teamId)) {
                                return;
                            }
                            // 查询本地数据库中当前班组是否有地理围栏数据
                            boolean addFence = false;
                            List<GenFenceInfo> genFenceInfoModels = dataHelper.queryFencesByTeamId(teamId);
                            if (null != genFenceInfoModels && genFenceInfoModels.size() > 0) {
                                addFence = true;
                            }
                            // 两者都有则进入围栏考勤页面，否则进入人脸设置页面
                            if (addFace && addFence) {
                                Intent intent = new Intent(AttendanceCardActivity.this, GeoFenceMultipleActivity.class);
                                intent.putExtra("teamId", teamId);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(AttendanceCardActivity.this, FaceClockSetActivity.class);
                                intent.putExtra("teamId", teamId);
                                intent.putExtra("isFace", addFace);
                                intent.putExtra("isGenFence", addFence);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showShort("激活失败");
                            SPUtils.getInstance().put("isActiveEngine", false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception during activation also clears "isActiveEngine", so
                        // activation is attempted again on the next tap.
                        hideLoading();
                        ToastUtils.showShort(e.getMessage());
                        SPUtils.getInstance().put("isActiveEngine", false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void subscribeActivation(ObservableEmitter<Object> emitter) {
        // Emits exactly one value, the engine's return code, which handleActivation reads.
        emitter.onNext(FaceEngine.activeOnline(AttendanceCardActivity.this, "YOUR_ARCFACE_APP_ID", "YOUR_ARCFACE_SDK_KEY"));
    }

    @OnClick({R.id.back_icon, R.id.line_1, R.id.line_2, R.id.line_3})
    public void onViewClicked(View view) {
        // Every case here is reached through the debounced listeners attached by the view binding.
        switch (view.getId()) {
            case R.id.back_icon:
                // Broadcasts the refresh action before finishing, the same as f().
                Intent intent =new Intent();
                intent.setAction("android.com.HomeAttendaceTwoFragment.refresh");
                sendBroadcast(intent);
                finish();
                break;
            case R.id.line_1:
                // Only latitude is checked, because updateLocation always sets latitude and
                // longitude together.
                if (TextUtils.isEmpty(latitude)) {
                    ToastUtils.showShort("定位中,请确保定位打开后再次点击");
                    return;
                }
                // The coordinates are passed on as the strings stored by updateLocation.
                Intent intent1 = new Intent(this, RollCallActivity.class);
                intent1.putExtra("teamId", teamId);
                intent1.putExtra("lat", latitude);
                intent1.putExtra("lng", longitude);
                startActivity(intent1);
                break;
            case R.id.line_2:
                // The flag defaults to false, so the first tap, and every tap after a negative
                // check, goes to the server through checkKaitongWei.
                if (SPUtils.getInstance().getBoolean("isKaiTongWeiLan", false)) {
                    if (!SPUtils.getInstance().getBoolean("isActiveEngine")) {
                        activateEngine();
                        return;
                    }
                    // 查询本地数据库中当前班组是否有人脸数据
                    List<FaceRegisterInfo> faceRegisterInfoList = dataHelper.queryFacesByTeamId(teamId);
                    boolean addFace = false;
                    if (null != faceRegisterInfoList && faceRegisterInfoList.size() > 0) {
                        addFace = true;
                    }
                    if (TextUtils.isEmpty(teamId)) {
                        return;
                    }
                    // 查询本地数据库中当前班组是否有地理围栏数据
                    boolean addFence = false;
                    List<GenFenceInfo> genFenceInfoModels = dataHelper.queryFencesByTeamId(teamId);
                    if (null != genFenceInfoModels && genFenceInfoModels.size() > 0) {
                        addFence = true;
                    }
                    // 两者都有则进入围栏考勤页面，否则进入人脸设置页面
                    if (addFace && addFence) {
                        Intent geoIntent = new Intent(AttendanceCardActivity.this, GeoFenceMultipleActivity.class);
                        geoIntent.putExtra("teamId", teamId);
                        startActivity(geoIntent);
                    } else {
                        Intent faceIntent = new Intent(AttendanceCardActivity.this, FaceClockSetActivity.class);
                        faceIntent.putExtra("teamId", teamId);
                        faceIntent.putExtra("isFace", addFace);
                        faceIntent.putExtra("isGenFence", addFence);
                        startActivity(faceIntent);
                    }
                } else {
                    // The site id comes from SPUtils; the answer arrives in showKaitongWei, which
                    // performs the routing.
                    presenter.checkKaitongWei(SPUtils.getInstance().getString("siteId"));
                }

                break;
            case R.id.line_3:
                // Opens the clock history for the same team.
                Intent hisIntent = new Intent(this, DaKaHisActivity.class);
                hisIntent.putExtra("teamId", teamId);
                startActivity(hisIntent);
                break;
        }
    }
}
