/*
 * Guides a team's first-time face clock-in setup: it loads the team's fences, downloads the
 * offline map for their city and syncs the team's faces. The login button unlocks only when the
 * faces are synced and the map is present. Clicks go to onViewClicked, which sends requests
 * through presenter; replies come back through onFenceLoaded and onTimePersonLoaded, and map
 * progress arrives in onDownload. The flags isFace, isGenFence, noFenceData and mapDownloaded,
 * with cityCode and the stored "isSMap" and "lastUpdateTime" preferences, carry state between
 * these callbacks. The face engine is started in initView and released in onDestroy.
 */
package com.dg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.base.PersonDatabaseManager;
import com.dg.contract.FenceContract;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.TimePersionModel;
import com.dg.face.FaceServer;
import com.dg.greenbean.FaceRegisterInfo;
import com.dg.greenbean.GenFenceInfo;
import com.dg.presenter.GeofenceListPresenter;

import java.util.List;

public class FaceClockSetActivity extends BaseActivity implements OfflineMapManager.OfflineMapDownloadListener, FenceContract.FencePresenter {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_face_num)
    TextView tv_face_num;
    @BindView(R.id.tv_tbcg)
    TextView tv_tbcg;
    @BindView(R.id.tv_mapsucess)
    TextView tv_mapsucess;
    @BindView(R.id.tv_map_num)
    TextView tv_map_num;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_download_map)
    TextView tv_download_map;
    @BindView(R.id.tv_xm_set)
    TextView tv_xm_set;
    @BindView(R.id.tv_area_set)
    TextView tv_area_set;
    @BindView(R.id.tv_jcset)
    TextView tv_jcset;
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * Team id read from the launching intent; it is sent with each request and stamped on every
     * saved fence.
     */
    String teamId;
    /**
     * Stored under "lastUpdateTime" by onTimePersonLoaded, the same key FaceLocalActivity reads
     * back for its tab-2 request.
     */
    private String pendingUpdateTime;
    /**
     * Created anew on each map-download click; onDownload reuses it to restart a download after an
     * error, pause or stop.
     */
    OfflineMapManager offlineMapManager;
    /**
     * City code of the first fence in the last non-empty fence reply; it stays empty until then,
     * which blocks the map download.
     */
    String cityCode;
    /**
     * Set from the intent, and again after a non-empty face list is synced; together with
     * mapDownloaded it gates login.
     */
    boolean isFace;
    /**
     * True when fences are already on the phone, either from the intent or after a non-empty fence
     * reply; it turns the fence button into a no-op.
     */
    boolean isGenFence;
    /**
     * Set when a fence reply has no entries; the fence button then asks the user to contact the
     * project admin instead of requesting again.
     */
    boolean noFenceData = false;
    /**
     * Becomes true when the "isSMap" value matches cityCode, or when a download ends with status 4
     * or reports 1002 (map already downloaded).
     */
    boolean mapDownloaded = false;

    /**
     * Assigned only in onResult; every request made through it, including the one in
     * initListeners, relies on onResult having run first.
     */
    FenceContract.FenceView presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_colock_set;
    }


    @Override
    public void initView() {
        // Built with this activity as its callback target; the instance is not kept here, and
        // presenter is filled only through onResult.
        new GeofenceListPresenter(this);
        // Paired with release in onDestroy.
        FaceServer.getInstance().initEngine(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("首次配置");
        teamId = getIntent().getStringExtra("teamId");
        isFace = getIntent().getBooleanExtra("isFace", false);
        isGenFence = getIntent().getBooleanExtra("isGenFence", false);

        // If faces are already synced, the sync-success label is shown; otherwise the face count
        // label stays hidden until onTimePersonLoaded shows it.
        if (isFace) {
            tv_tbcg.setVisibility(View.VISIBLE);
        } else {
            tv_face_num.setVisibility(View.GONE);
        }
        if (isGenFence) {
            tv_xm_set.setVisibility(View.GONE);
            tv_area_set.setVisibility(View.VISIBLE);
        } else {
            tv_xm_set.setVisibility(View.VISIBLE);
            tv_area_set.setVisibility(View.GONE);
        }
        // Fence data is requested on every open, whatever isGenFence says, so onFenceLoaded can
        // fill cityCode and check the map.
        presenter.showMessage(teamId);
        // Login starts disabled; showMapPresent or onTimePersonLoaded enables it once both the
        // faces and the map are ready.
        tv_login.setEnabled(false);
        tv_login.setSelected(false);


    }

    @OnClick({R.id.back_icon, R.id.tv_download, R.id.tv_download_map, R.id.tv_jcset, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_download:
                // Once isFace is set, a second face sync is refused.
                if (isFace) {
                    ToastUtils.showShort("已同步");
                    return;
                }
                // Face sync needs a recorded map download first. "isSMap" is written on download
                // status 4 or 1002.
                String mapCode = SPUtils.getInstance().getString("isSMap");
                if (TextUtils.isEmpty(mapCode)) {
                    ToastUtils.showShort("请先同步地图");
                    return;
                }

                // The time is taken before the request is sent and written when the reply arrives.
                pendingUpdateTime = TimeUtils.getNowString();
                // Passes empty strings where FaceLocalActivity's tab-2 request passes the stored
                // "lastUpdateTime".
                presenter.showFenceStatus(teamId, "", "", true);
                break;
            case R.id.tv_download_map:
                // cityCode comes only from a non-empty fence reply, so the map cannot be fetched
                // before the fences have loaded.
                if (TextUtils.isEmpty(cityCode)) {
                    ToastUtils.showShort("请先设置打卡区域");
                    return;
                }
                // This activity is both the context and the download listener, so progress and
                // status arrive in onDownload.
                offlineMapManager = new OfflineMapManager(this, this);
                try {
                    offlineMapManager.downloadByCityCode(cityCode);
                } catch (AMapException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("地图下载失败");
                }
                break;
            case R.id.tv_jcset:
                // noFenceData is checked first, so an empty fence reply takes priority over an
                // isGenFence value taken from the intent.
                if (noFenceData) {
                    ToastUtils.showShort("请联系项目管理员设置!");
                    return;
                }
                if (isGenFence) {
                    ToastUtils.showShort("已同步");
                    return;
                }
                // Asks for the fences again, the same request initListeners sends.
                presenter.showMessage(teamId);
                break;
            case R.id.tv_login:
                // Reachable only once login is enabled; it opens the geofence screen for the same
                // team and closes this one.
                Intent intent = new Intent(this, GeoFenceMultipleActivity.class);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
                this.finish();
                break;

        }
    }

    @Override
    public void onFenceLoaded(GenFenceModel model) {
        // The first fence's city code chooses the offline map, and each fence gets teamId set
        // before all of them are saved together.
        List<GenFenceInfo> list = model.getData();
        if (list != null && list.size() > 0) {
            cityCode = list.get(0).getCitycode();
            PersonDatabaseManager manager = PersonDatabaseManager.getInstance(this);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setTeamId(teamId);
            }
            manager.saveFences(list);
            tv_xm_set.setVisibility(View.GONE);
            tv_area_set.setVisibility(View.VISIBLE);
            isGenFence = true;
            // If the stored "isSMap" equals this city, the map counts as present; an empty value
            // or another city shows the prompt instead. For example, "isSMap" of "010" with
            // cityCode "010" calls showMapPresent, while cityCode "020" shows the prompt.
            String code = SPUtils.getInstance().getString("isSMap");
            if (TextUtils.isEmpty(code)) {
                tv_map_num.setVisibility(View.VISIBLE);
                tv_mapsucess.setVisibility(View.GONE);
                tv_map_num.setText("请先设置打卡区域");
            } else {
                if (cityCode.equals(code)) {
                    showMapPresent();

                } else {
                    tv_map_num.setVisibility(View.VISIBLE);
                    tv_mapsucess.setVisibility(View.GONE);
                    tv_map_num.setText("请先设置打卡区域");
                }
            }

        } else {
            // With no fences the prompts are shown again, and noFenceData stops tv_jcset from
            // requesting more.
            tv_map_num.setVisibility(View.VISIBLE);
            tv_mapsucess.setVisibility(View.GONE);
            tv_map_num.setText("请先设置打卡区域");
            tv_xm_set.setVisibility(View.VISIBLE);
            noFenceData = true;
            tv_area_set.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTimePersonLoaded(TimePersionModel model) {
        List<FaceRegisterInfo> list = model.getData();
        if (list != null && list.size() > 0) {
            tv_face_num.setVisibility(View.VISIBLE);
            // The "numSucess" and "numError" counters are reset before any record is synced, so
            // each batch counts from zero.
            SPUtils.getInstance().put("numSucess", 0);
            SPUtils.getInstance().put("numError", 0);
            showLoading();
            for (int i = 0; i < list.size(); i++) {
                // Each record goes out with its index and the list size (for example 2 and 5),
                // together with both labels and loadingDialog.
                FaceServer.getInstance().syncWithProgress(this, list.get(i), list.size(), i, tv_face_num, tv_tbcg, loadingDialog);
            }
            isFace = true;
            // Login unlocks here only if the map is already downloaded. Otherwise showMapPresent
            // unlocks it once the map is on the phone.
            if (mapDownloaded) {
                tv_login.setEnabled(true);
                tv_login.setBackgroundResource(R.drawable.login_bg);
            }


        } else {
            ToastUtils.showShort("班组下无员工！");
        }
        // Written even when the list is empty or null, so the stored time moves forward whenever a
        // reply arrives.
        SPUtils.getInstance().put("lastUpdateTime", pendingUpdateTime);
    }

    @Override
    public void onCheckUpdate(boolean hasNew, String info) {
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
    }

    /** Shows this city's map as on the phone, and unlocks login when the faces are synced too. */
    private void showMapPresent() {
        tv_map_num.setVisibility(View.GONE);
        // Once this flag is set, a later face sync in onTimePersonLoaded can unlock login by
        // itself.
        mapDownloaded = true;
        tv_mapsucess.setVisibility(View.VISIBLE);
        if (isFace) {
            tv_login.setEnabled(true);
            tv_login.setSelected(true);
            tv_login.setBackgroundResource(R.drawable.login_bg);
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onDownload(int status, int completeCode, String downName) {
        // completeCode is shown over a fixed 100: 37 gives "正在下载37/100". The label is rewritten
        // for every status, finished ones included.
        tv_map_num.setText(String.format("正在下载%d/%s", completeCode, "100"));
        // Offline map status codes; after an error, a pause or a stop the download is restarted;
        // 1002 means the city's map is already on the phone.
        switch (status) {
            case 4:
                hideLoading();
                // Storing cityCode under "isSMap" is what lets tv_download start a face sync and
                // lets onFenceLoaded recognise the map on a later visit.
                SPUtils.getInstance().put("isSMap", cityCode);
                showMapPresent();
                Log.i("download", "下载成功");
                break;
            case 0:
                // The loading dialog shown here is hidden again only on status 4 or 1002.
                showLoading();
                Log.e("download", "正在下载");
                break;
            case -1:
                Log.e("download", "解压失败错误，数据有可能有问题，所以重新下载");
                try {
                    // Restarts the download through the same manager; an exception thrown here is
                    // only logged.
                    offlineMapManager.downloadByCityCode(cityCode);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                Log.e("download", "等待下载");
                break;
            case 1:
                Log.e("download", "正在解压");
                break;
            case 1002:
                Log.e("download", "开始下载失败，已下载该城市地图");
                hideLoading();
                SPUtils.getInstance().put("isSMap", cityCode);
                showMapPresent();
                break;
            case 3:
                Log.e("download", "暂停下载");
                try {
                    offlineMapManager.downloadByCityCode(cityCode);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                Log.e("download", "停止下载");
                try {
                    offlineMapManager.downloadByCityCode(cityCode);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResult(FenceContract.FenceView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FaceServer.getInstance().release();
    }


}
