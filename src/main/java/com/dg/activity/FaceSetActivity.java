/*
 * Screen for the face clock-in settings of one team. It starts the face engine and the local
 * person store, asks a presenter for the team's fence details, and reacts to the presenter's
 * callbacks. The presenter reaches the activity through onResult, which stores it; initListeners
 * and later clicks call it, so it must arrive before them. Loaded fences replace the stored ones
 * and trigger a clock-up event a second later. Loaded persons are each downloaded and registered
 * with the face server, and saved persons are compared with the local store to count those not yet
 * synced.
 */
package com.dg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.base.PersonDatabaseManager;
import com.dg.contract.FenceTimeContract;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.PlayClockUpEvent;
import com.dg.entiy.TimePersionModel;
import com.dg.face.FaceServer;
import com.dg.greenbean.FaceRegisterInfo;
import com.dg.greenbean.GenFenceInfo;
import com.dg.presenter.GeofenceUserListPresenter;

import java.util.Iterator;
import java.util.List;

public class FaceSetActivity extends BaseActivity implements FenceTimeContract.FenceTimePresenter {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_num)
    TextView tv_num;


    /**
     * Team id read from the launching intent in initListeners; it tags saved fences, filters local
     * faces, and is passed to the presenter and to FaceLocalActivity.
     */
    String teamId;
    PersonDatabaseManager dataStore;
    // Removes from the first list every entry whose user id also appears in the second list.
    public static List<FaceRegisterInfo> subtractFaces(List<FaceRegisterInfo> as, List<FaceRegisterInfo> bs) {
        // Works in place through the iterator, so removing during the walk is legal; the returned
        // list is the same object as as. For as with ids 1, 2, 3 and bs with id 2, the result is
        // 1, 3, and every duplicate of a matching id in as is removed.
        Iterator<FaceRegisterInfo> aIter = as.iterator();
        while (aIter.hasNext()) {
            FaceRegisterInfo a = aIter.next();
            for (FaceRegisterInfo b : bs) {
                if (a.getUserId().equals(b.getUserId())) {
                    aIter.remove();
                    // One match is enough, and break prevents a second remove on the same element,
                    // which the iterator would reject.
                    break;
                }
            }
        }
        return as;
    }

    @OnClick({R.id.back_icon,R.id.line_5,R.id.line_yj,R.id.line_evaiate})
    @SuppressLint("MissingPermission")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_yj:
                // The offline map screen and the evaluation request both need a connection;
                // without one, only a short toast is shown.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("无网络");
                }else {
                    Intent intent = new Intent(getApplicationContext(),
                            OfflineMapActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.line_evaiate:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("无网络");
                }else {
                    // The request goes to the presenter with the current team id.
                    presenter.showMessage(teamId);
                }

                break;
            case R.id.line_5:
                // Forwards the team id so FaceLocalActivity works on the same team.
                Intent intent=new Intent(this,FaceLocalActivity.class);
                intent.putExtra("teamId",teamId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResult(FenceTimeContract.FenceTimeView presenter) {
        // The stored reference is what every later request on this screen goes through.
        this.presenter=presenter;
    }

    FenceTimeContract.FenceTimeView presenter;
    @Override
    public void initView() {
        new GeofenceUserListPresenter(this);
        // Started here and released in onDestroy; downloadAndRegister in onTimePersonLoaded uses
        // the same singleton.
        FaceServer.getInstance().initEngine(this);

        dataStore=PersonDatabaseManager.getInstance(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("刷脸打卡设置");
        teamId = getIntent().getStringExtra("teamId");
        // Needs presenter to be set already, and teamId to have been read on the line above.
        presenter.showFenceDetail(teamId,"","",true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_set;
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onFenceLoaded(GenFenceModel model) {
        List<GenFenceInfo> list=model.getData();
        // Only a non-empty list replaces the stored fences; a null or empty list keeps the old
        // ones, yet the success toast and the event below still run.
        if (null!=list&&list.size()>0){
            dataStore.deleteAllFences();
            for (int i=0;i<list.size();i++){
                // Each fence is stamped with this screen's team id before saving.
                list.get(i).setTeamId(teamId);
            }
            dataStore.saveFences(list);
        }

        ToastUtils.showShort("更新成功");
        // The no-argument Handler posts to the current thread's looper, so the event is sent 1000
        // ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PlayClockUpEvent(0));
            }
        }, 1000);
    }

    @Override
    public void onTimePersonLoaded(TimePersionModel model) {
        List<FaceRegisterInfo> list=model.getData();
        // Each person is handed to the face server in list order, and the toast is shown once the
        // loop has handed over all of them.
        for (int i=0;i<list.size();i++){
            FaceServer.getInstance().downloadAndRegister(this,list.get(i));
        }

        ToastUtils.showShort("同步成功");
    }

    @Override
    public void onTimePersonSaved(TimePersionModel model) {
        // subtractFaces removes from the model's own list every person already stored locally for
        // this team, leaving the unsynced set. For 5 server persons of whom 3 are stored locally,
        // 2 remain and the label reads 未同步2.
        List<FaceRegisterInfo> ls= subtractFaces(model.getData(),dataStore.queryFacesByTeamId(teamId));
        if (ls.size()==0){
            tv_num.setVisibility(View.INVISIBLE);
        }else {
            tv_num.setVisibility(View.VISIBLE);
            // %s turns the int count into its decimal text.
            tv_num.setText(String.format("未同步%s",ls.size()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FaceServer.getInstance().release();
    }
}
