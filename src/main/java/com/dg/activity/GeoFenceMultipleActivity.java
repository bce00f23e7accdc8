/*
 * A team clock-in screen that shows the user's live position on a map, loads the team's geofences
 * and draws them, and launches face clock-in once a location fix exists. refreshFences asks the
 * presenter for fences when online, or reads them from fenceDatabase on a worker thread when
 * offline. Each fence is registered with geoFenceClient, whose creation callback queues successes
 * in fenceList under fenceLock and posts a message that makes drawFences draw any fence not yet in
 * fenceMap. The same refresh asks for face records changed since the stored lastUpdateTime and
 * applies them in onTimePersonLoaded. The presenter arrives through onResult and must be set
 * before initMap runs, because refreshFences uses it.
 */
package com.dg.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.base.PersonDatabaseManager;
import com.dg.constants.UiStyle;
import com.dg.contract.FenceCheckContract;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.PlayClockUpEvent;
import com.dg.entiy.TimePersionModel;
import com.dg.face.FaceServer;
import com.dg.greenbean.FaceRegisterInfo;
import com.dg.greenbean.GenFenceInfo;
import com.dg.presenter.GeofenceRefreshPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * RuntimePermissions pairs this activity with the GeoFenceMultiplePermissions helper that
 * onRequestPermissionsResult forwards to; startFaceClock is the method it guards.
 */
@permissions.dispatcher.RuntimePermissions
public class GeoFenceMultipleActivity extends BaseActivity implements GeoFenceListener,
        AMapLocationListener,
        LocationSource,FenceCheckContract.FenceCheckPresenter {

    /**
     * These bound views are filled in by GeoFenceMultipleActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.iv_set)
    ImageView iv_set;
    @BindView(R.id.line_1)
    LinearLayout line_1;
    @BindView(R.id.line_2)
    LinearLayout line_2;
    @BindView(R.id.title)
    TextView title;

    /**
     * Obtained once in initMap from mapView; it stays null until then.
     */
    private AMap aMap;
    private MapView mapView;
    private AMapLocationClient locationClient;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes to the map only
     * while it is non-null.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private AMapLocationClientOption locationOption;

    @BindView(R.id.tv_local_desc)
    TextView tv_local_desc;

    /**
     * Offline source of fences, rewritten each time the server returns a non-empty fence list.
     */
    private PersonDatabaseManager fenceDatabase;

    /**
     * Assigned in onResult; every server request in this activity goes through it.
     */
    FenceCheckContract.FenceCheckView presenter;
    /**
     * Set true when a refresh starts, then set false by finishLoading seven seconds later or by
     * onError.
     */
    boolean isFirstLoad = true;

    private Marker centerMarker;
    /**
     * Stay empty until the first fix with error code 0; an empty latitude blocks every clock-in
     * path.
     */
    String latitude = "";
    String longitude = "";

    /**
     * 地理围栏客户端
     */
    private GeoFenceClient geoFenceClient = null;
    /**
     * 存储地理围栏的经纬度范围
     */
    private List<LatLng> pointList = new ArrayList<LatLng>();
    /**
     * Emptied by clearOverlays each time a fence is drawn.
     */
    private List<Marker> markers = new ArrayList<Marker>();
    /**
     * 围栏广播的动作
     */
    private static final String GEOFENCE_ACTION = "com.dg.geofence.multiple";

    /**
     * Gathers points from every fence drawn so far and is never reset, so each camera fit covers
     * all of those fences, not just the newest.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    /**
     * Guards fenceList between the geofence callback that appends to it and the drawing thread
     * that walks it.
     */
    Object fenceLock = new Object();

    /**
     * Every fence the client reported as created; drawFences uses fenceMap to skip the ones
     * already drawn.
     */
    List<GeoFence> fenceList = new ArrayList<GeoFence>();

    /**
     * 已经添加的围栏
     */
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();

    /**
     * Read from the launching intent; it keys the server requests and database queries and is
     * passed on to the face screens.
     */
    String teamId;
    /**
     * Captured when a refresh starts and stored as lastUpdateTime only after onTimePersonLoaded
     * has handled the whole face list, so a sync that never completes leaves the previous time in
     * place.
     */
    private String pendingUpdateTime;
    /**
     * 1 or 2, set by the tv_1 and tv_2 buttons and read by startFaceClock.
     */
    int clockType = 1;

    /**
     * Tab position 0 removes all fences from the client, clears every map overlay and loads
     * everything again; any other position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectedEvent(PlayClockUpEvent event) {
        if (event.position == 0 ) {
            isFirstLoad = true;
            // aMap is only cleared when the client exists; initMap creates both, so this is a
            // no-op before initMap.
            if (geoFenceClient != null) {
                geoFenceClient.removeGeoFence();
                aMap.clear();
            }
            refreshFences();
        }
    }
    /**
     * mapView.onCreate must run before initMap calls getMap. The presenter is created before
     * initMap because refreshFences inside initMap uses it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(bundle);
        new GeofenceRefreshPresenter(this);
        initMap();
        title.setText("刷脸打卡");
        iv_set.setVisibility(View.VISIBLE);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }


    /**
     * tv_1 and tv_2 both open FaceArcActivity with the team, the coordinates and clock type 1 or
     * 2, but only after a fix has filled latitude; until then they show a toast and return. iv_set
     * opens FaceSetActivity for the team.
     */
    @OnClick({R.id.back_icon ,R.id.tv_1,R.id.tv_2,R.id.iv_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                this.finish();
                break;
            case R.id.tv_1:
                // clockType is stored before the latitude check, so it keeps the new value even
                // when the launch is refused.
                clockType = 1;
                if(TextUtils.isEmpty(latitude)) {
                    ToastUtils.showShort("打卡经纬度获取中,请再次点击");
                    return;
                }
                Intent intent = new Intent(this, FaceArcActivity.class);
                intent.putExtra("teamId",teamId);
                intent.putExtra("lat",latitude);
                intent.putExtra("lon",longitude);
                intent.putExtra("clockType",1);
                startActivity(intent);
                break;
            case R.id.tv_2:
                clockType = 2;
                if(TextUtils.isEmpty(latitude)) {
                    ToastUtils.showShort("打卡经纬度获取中,请再次点击");
                    return;
                }
                Intent intent1 = new Intent(this, FaceArcActivity.class);
                intent1.putExtra("teamId",teamId);
                intent1.putExtra("lat",latitude);
                intent1.putExtra("lon",longitude);
                intent1.putExtra("clockType",2);
                startActivity(intent1);
                break;
            case R.id.iv_set:
                Intent intent2 = new Intent(this, FaceSetActivity.class);
                intent2.putExtra("teamId",teamId);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geofencenew;
    }

    /**
     * The map setup runs only while aMap is null. The receiver, face engine, database and geofence
     * client set-up after the guard runs on every call; onCreate is its only caller.
     */
    void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            // Starts at zoom level 16, the same level drawFence returns to after fitting the
            // fences.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {


                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    Log.e("test", "当前地图缩放级别: "+cameraPosition.zoom);
                }
            });
            // Enabling my-location here makes the map call activate, which starts the location
            // client.
            setupLocation();

        }

        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(GEOFENCE_ACTION);
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(fenceReceiver, filter);

        FaceServer.getInstance().initEngine(this);
        fenceDatabase = PersonDatabaseManager.getInstance(this);
        // 初始化地理围栏
        geoFenceClient = new GeoFenceClient(getApplicationContext());
        // teamId must be read before refreshFences, which uses it as the key for both the server
        // request and the database query.
        teamId =  getIntent().getStringExtra("teamId");
        refreshFences();
        // The client broadcasts fence events with GEOFENCE_ACTION, the action fenceReceiver was
        // registered for above. The trigger types are set to entering, leaving and staying in a
        // fence.
        geoFenceClient.createPendingIntent(GEOFENCE_ACTION);
        geoFenceClient.setGeoFenceListener(this);
        //设置接收广播的类型
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT | GeoFenceClient.GEOFENCE_STAYED);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /**
     * Undoes the set-up in order: map view, broadcast receiver, registered fences, EventBus,
     * location client and face engine.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        try {
            // unregisterReceiver throws if the receiver was never registered; the throwable is
            // caught and dropped so the rest of the teardown still runs.
            unregisterReceiver(fenceReceiver);
        } catch (Throwable th){

        }

        if (geoFenceClient != null) {// 移除围栏
            geoFenceClient.removeGeoFence();
        }

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        deactivate();
        FaceServer.getInstance().release();
    }

    /**
     * Every broadcast with the fence action shows line_1 and hides line_2, whatever its event
     * type; nothing in this class switches them back.
     */
    private BroadcastReceiver fenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(GEOFENCE_ACTION)) {
                intent.getExtras().getInt("event");
                line_1.setVisibility(View.VISIBLE);
                line_2.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Round and POI fences are drawn as circles, and polygon and district fences as polygons;
     * other types draw nothing. The camera then fits all accumulated bounds with 150 px padding,
     * and the zoom reset that follows keeps that centre while replacing the fitted zoom with 16.
     */
    private void drawFence(GeoFence fence) {
        switch (fence.getType()) {
            case GeoFence.TYPE_ROUND:
            case GeoFence.TYPE_AMAPPOI:
                drawCircle(fence);
                break;
            case GeoFence.TYPE_POLYGON:
            case GeoFence.TYPE_DISTRICT:
                drawPolygon(fence);
                break;
            default:
                break;
        }
        LatLngBounds bounds = boundsBuilder.build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150)); // 调整缩放到合适范围
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        pointList.clear();
        clearOverlays();
    }

    /**
     * 绘制一个圆形的地理围栏
     */
    private void drawCircle(GeoFence fence) {
        // Only the centre goes into boundsBuilder, so the fit covers the circle's centre, not its
        // edge. For example, a 500 m circle adds a single point.
        LatLng center = new LatLng(fence.getCenter().getLatitude(),
                fence.getCenter().getLongitude());
        aMap.addCircle(new CircleOptions()
                .center(center)
                .radius(fence.getRadius()).strokeColor(UiStyle.primaryColor)
                .fillColor(UiStyle.secondaryColor).strokeWidth(5));
        boundsBuilder.include(center);
    }

    /**
     * Fences come from the presenter when NetworkUtils.isConnected() is true, and otherwise from the local database on
     * a worker thread. Either way the status request then runs.
     */
    @SuppressLint("MissingPermission")
    private void refreshFences() {
        if(NetworkUtils.isConnected()) {
            presenter.showMessage(teamId);
        } else {
            new Thread(() -> addLocalFences()).start();
        }
        //更新数据
        String lastTime = SPUtils.getInstance().getString("lastUpdateTime");
        // Taken before the requests go out, so the next sync starts from a time no later than the
        // start of this one.
        pendingUpdateTime = TimeUtils.getNowString();
        Log.e("lastUpdateTime",lastTime);
        presenter.showFenceStatus(teamId,lastTime,"",false);

        // The Handler binds to the calling thread's looper, here the main thread. isFirstLoad is
        // cleared after 7000 ms whether or not the loads have finished.
        new Handler().postDelayed(() -> finishLoading(), 7000);
    }

    /**
     * Runs on the worker thread started by refreshFences. A stored fence with empty points is
     * added as a circle, and any other as a polygon; the results come back through
     * onGeoFenceCreateFinished.
     */
    private void addLocalFences() {
        List<GenFenceInfo> genFenceInfos = fenceDatabase.queryFencesByTeamId(teamId);
        for (int i = 0; i < genFenceInfos.size(); i++) {
            if (TextUtils.isEmpty(genFenceInfos.get(i).getPoints())) {
                addCircleFence(genFenceInfos.get(i));
            } else {
                addPolygonFence(genFenceInfos.get(i));
            }
        }
    }

    private void finishLoading() {
        isFirstLoad = false;
    }

    /**
     * Runs on a new thread and holds fenceLock for the whole pass. A fence is recorded in fenceMap
     * only after drawFence returns, so a throwable ends the pass without marking the fence that
     * failed; it is tried again on the next pass.
     */
    void drawFences() {
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (fenceLock) {
                        if (fenceList == null || fenceList.isEmpty())
                            return;
                        for (GeoFence fence : fenceList) {
                            if (fenceMap.containsKey(fence.getFenceId()))
                                continue;
                            drawFence(fence);
                            fenceMap.put(fence.getFenceId(), fence);
                        }
                    }
                } catch (Throwable th) {

                }

            }
        }.start();
    }

    /**
     * Message 0 means fences were created and starts a drawing pass. Message 1 carries the failure
     * code in arg1 and triggers nothing.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                drawFences();
            }
        }
    };


    /**
     * Called by the client for each addGeoFence request. Successful fences are appended under
     * fenceLock before the message is sent, so the drawing pass sees them. customId is the fence
     * record's id as a string.
     */
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode,
                                         String customId) {
        Message msg = Message.obtain();
        if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {
            synchronized (fenceLock) {
                fenceList.addAll(geoFenceList);
            }
            msg.obj = customId;
            msg.what = 0;
        } else {
            msg.arg1 = errorCode;
            msg.what = 1;
        }
        handler.sendMessage(msg);

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is used only while the map's listener is attached and its error code is 0. The
        // coordinates are kept as strings, so 31.23 becomes "31.23" and is passed on as an intent
        // extra unchanged.
        if (locationChangedListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                latitude = amapLocation.getLatitude() + "";
                longitude = amapLocation.getLongitude() + "";
                locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            }
        }
    }

    /**
     * The map calls this once my-location is enabled, and the client is created only once.
     * Location mode is high accuracy when NetworkUtils.isConnected() is true and device sensors only otherwise.
     * Location is continuous and uses the cache.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationChangedListener = listener;
        // A second activate only replaces the listener; it does not change an existing client's
        // options.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            if (NetworkUtils.isConnected()) {
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            } else {
                //设置定位模式为AMapLocationMode.Device_Sensors，仅设备模式。
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            }
            //设置是否优先返回GPS定位结果
            locationOption.setGpsFirst(true);
            locationOption.setOnceLocationLatest(false);
            //设置是否只定位一次
            locationOption.setOnceLocation(false);
            // This overwrites the false set a few lines above, so the option ends up true.
            locationOption.setOnceLocationLatest(true);
            locationOption.setLocationCacheEnable(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();

        }

    }

    /**
     * Called by the map and by onDestroy. It stops and destroys the client and sets it to null, so
     * the next activate builds a fresh one.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Removes the centre marker and every marker in markers, leaving circles and polygons on the
     * map.
     */
    private void clearOverlays() {
        if (centerMarker != null) {
            centerMarker.remove();
            centerMarker = null;
        }
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }

    /**
     * The location source must be set before my-location is enabled, so that the map calls
     * activate on this activity. The transparent stroke and fill hide the accuracy circle, leaving
     * only the gps_point icon.
     */
    private void setupLocation() {
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * The centre is stored as "longitude,latitude" and DPoint takes latitude first, so
     * "116.39,39.90" becomes DPoint(39.90, 116.39). A centre without a comma or with a non-numeric
     * part throws before any fence is added.
     */
    private void addCircleFence(GenFenceInfo info) {
        List<String> list = Arrays.asList(info.getCenter().split(","));
        DPoint centerPoint = new DPoint(Double.parseDouble(list.get(1)),
                Double.parseDouble(list.get(0)));
        geoFenceClient.addGeoFence(centerPoint, info.getRadius(),
                info.getId() + "");
    }

    /**
     * 绘制一个多边形的地理围栏
     */
    private void drawPolygon(GeoFence fence) {

        // This local list shadows the pointList field. Each sub-list becomes its own polygon, and
        // every vertex is added to boundsBuilder.
        List<List<DPoint>> pointList = fence.getPointList();
        if (pointList == null || pointList.isEmpty()) {
            return;
        }

        for (List<DPoint> subList : pointList) {
            List<LatLng> lst = new ArrayList<LatLng>();
            PolygonOptions polygonOption = new PolygonOptions();
            for (DPoint point : subList) {
                lst.add(new LatLng(point.getLatitude(), point.getLongitude()));
                boundsBuilder.include(new LatLng(point.getLatitude(), point
                        .getLongitude()));
            }
            polygonOption.addAll(lst);
            polygonOption.strokeColor(UiStyle.primaryColor).strokeWidth(5)
                    .fillColor(UiStyle.secondaryColor);
            aMap.addPolygon(polygonOption);
        }

    }

    /**
     * Points are stored as "lon,lat" pairs separated by semicolons. For example,
     * "116.1,39.9;116.2,39.9;116.2,40.0" gives three DPoints: (39.9,116.1), (39.9,116.2) and
     * (40.0,116.2). The record id becomes the fence's custom id.
     */
    private void addPolygonFence(GenFenceInfo info) {
        List<DPoint> list = new ArrayList<>();
        List<String> allP = Arrays.asList(info.getPoints().split(";"));
        for (int i = 0,size = allP.size(); i < size; i++) {
            List<String> xy  = Arrays.asList(allP.get(i).split(","));
            double x = Double.parseDouble(xy.get(1));
            double y = Double.parseDouble(xy.get(0));
            DPoint dPoint = new DPoint(x,y);
            list.add(dPoint);
        }
        geoFenceClient.addGeoFence(list, info.getId()+"");

    }

    /**
     * A failed request only ends the first-load state; fences already added stay in place.
     */
    @Override
    public void onError(String error) {
        isFirstLoad = false;

    }

    /**
     * A null or empty reply leaves the local store untouched. Otherwise all stored fences are
     * deleted, and each new fence is stamped with teamId before saving, so that
     * queryFencesByTeamId finds it when offline. Each fence is also registered with the client.
     */
    @Override
    public void onFenceLoaded(GenFenceModel info) {
        List<GenFenceInfo> list = info.getData();
        if(list!=null&&list.size()>0) {
            fenceDatabase.deleteAllFences();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setTeamId(teamId);
                if (TextUtils.isEmpty(list.get(i).getPoints())) {
                    addCircleFence(list.get(i));
                } else {
                    addPolygonFence(list.get(i));
                }
            }
            fenceDatabase.saveFences(list);
        }
    }

    /**
     * delFlag "1" deletes the stored faces for that user and team; any other value downloads and
     * registers the face. The sync time is saved only after the loop has handled every entry.
     */
    @Override
    public void onTimePersonLoaded(TimePersionModel info) {
        List<FaceRegisterInfo> list = info.getData();
        for(int i=0;i<list.size();i++) {
            if(list.get(i).getDelFlag().equals("1")) {
                PersonDatabaseManager.getInstance(this).deleteFacesByUserAndTeam(list.get(i).getUserId() + "",
                        list.get(i).getTeamId());
            } else {
                FaceServer.getInstance().downloadAndRegister(this,list.get(i));
            }
        }
        SPUtils.getInstance().put("lastUpdateTime",pendingUpdateTime);
    }

    /**
     * The presenter hands itself over here; requests made before this call would have no target.
     */
    @Override
    public void onResult(FenceCheckContract.FenceCheckView presenter) {
        this.presenter = presenter;
    }


    /**
     * Like the tv_1 and tv_2 buttons, but it uses the stored clockType and runs only once CAMERA
     * and READ_PHONE_STATE are granted.
     */
    @permissions.dispatcher.NeedsPermission({Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE})
    void startFaceClock() {
        if(TextUtils.isEmpty(latitude)) {
            ToastUtils.showShort("打卡经纬度获取中,请再次点击");
            return;
        }
        Intent intent = new Intent(this, FaceArcActivity.class);
        intent.putExtra("teamId",teamId);
        intent.putExtra("lat",latitude);
        intent.putExtra("lon",longitude);
        intent.putExtra("clockType",clockType);
        startActivity(intent);
    }

    /**
     * Confirming continues the permission request. Cancelling ends it, which leads to
     * onCameraDenied and the settings dialog.
     */
    @permissions.dispatcher.OnShowRationale({Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE})
    void showCameraRationale(permissions.dispatcher.PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机权限")
                .setPositiveButton("确定", (dialog, button) -> allowCameraRationale(request, dialog, button))
                .setNegativeButton("取消", (dialog, button) -> denyCameraRationale(request, dialog, button))
                .show();
    }

    private static void allowCameraRationale(permissions.dispatcher.PermissionRequest request, DialogInterface dialog, int button) {
        request.proceed();
    }

    private static void denyCameraRationale(permissions.dispatcher.PermissionRequest request, DialogInterface dialog, int button) {
        request.cancel();
    }


    /**
     * Both denial paths show the same settings dialog.
     */
    @permissions.dispatcher.OnPermissionDenied({Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE})
    void onCameraDenied() {
        showSettingsDialog();
    }

    @permissions.dispatcher.OnNeverAskAgain({Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE})
    void onCameraNeverAskAgain() {
        showSettingsDialog();
    }


    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> onSettingsCancelled(dialog, which));
        builder.setPositiveButton(R.string.setting, (dialog, which) -> openSettings(dialog, which));
        // The dialog cannot be dismissed without a choice: cancel closes this screen, and the
        // other button opens the app's settings.
        builder.setCancelable(false);
        builder.show();
    }

    private void onSettingsCancelled(DialogInterface dialog, int which) {
        finish();
    }

    private void openSettings(DialogInterface dialog, int which) {
        openAppSettings();
    }

    /**
     * The "package:" URI points the system settings at this app's own details page.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull  String[] permissions, @androidx.annotation.NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that the annotated methods above run for the matching request
        // code.
        GeoFenceMultiplePermissions.onRequestPermissionsResult(GeoFenceMultipleActivity.this, requestCode, grantResults);
    }

    /**
     * Returns true only if every listed permission is granted; an empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permission) {
		for(String s : permission) {
			if(androidx.core.content.ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}



}
