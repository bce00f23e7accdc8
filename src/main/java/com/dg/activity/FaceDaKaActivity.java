/*
 * Screen for face-based clock-in. On creation it checks that the face engine's native libraries
 * are present in the app's native library directory and keeps the result in librariesAvailable,
 * which gates online activation. Clicks go through onViewClicked, either to other screens or to
 * activateOnline. Activation needs the phone-state permission first; if it is missing it is
 * requested, and the callback chain onRequestPermissionsResult, then handlePermissionResult, calls
 * activateOnline again once it is granted. The activation call runs on an IO thread and its result
 * code is shown as a toast on the main thread.
 */
package com.dg.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ActiveFileInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.VersionInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.view.SegmentControl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 刷脸打卡
 */
public class FaceDaKaActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.segment_control)
    SegmentControl segment_control;
    /**
     * Holds only "1" or "2", set by updateSegmentType from the segment control's selected index;
     * starts as "1", matching index 0.
     */
    String segmentType = "1";

    /**
     * Request code passed to requestPermissions in activateOnline; handlePermissionResult ignores
     * results that carry any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;//权限申请码
    private static final String[] phonePermissions = new String[]{Manifest.permission.READ_PHONE_STATE};//手机权限
    /**
     * File names that must all be present in nativeLibraryDir for checkLibrariesExist to return
     * true.
     */
    private static final String[] nativeLibraries = new String[]{"libarcsoft_face_engine.so", "libarcsoft_face.so", "libarcsoft_image_util.so"};//引擎库
    /**
     * Set in initData from checkLibrariesExist; when false, activateOnline shows a toast and
     * returns before asking for permissions or calling the engine.
     */
    boolean librariesAvailable = true;
    String teamId;
    String remark = "";
    String description = "";
    String extraInfo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_facedaka;
    }

    protected void initPresenter() {
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(getResources().getString(R.string.brush_facecard));
        // Null when the launching intent carries no teamId extra.
        teamId = getIntent().getStringExtra("teamId");
        //检查 so 是否存在
        librariesAvailable = checkLibrariesExist(nativeLibraries);
        getApplicationInfo();
        // Without the libraries the engine is not called at all here; with them, the engine
        // version is read into a local VersionInfo.
        if (!librariesAvailable) {
            ToastUtils.showShort("动态库没找到");
        } else {
            VersionInfo versionInfo = new VersionInfo();
            FaceEngine.getVersion(versionInfo);

        }
    }

    /**
     * 检查 so 是否存在
     */
    private boolean checkLibrariesExist(String[] libraries) {
        // listFiles returns null when nativeLibraryDir is not a readable directory, and that case
        // is treated like an empty directory.
        File[] libFiles = new File(getApplicationInfo().nativeLibraryDir).listFiles();
        if (libFiles == null || libFiles.length == 0) {
            return false;
        }
        List<String> libFileNames = new ArrayList<>();
        for (File file : libFiles) {
            libFileNames.add(file.getName());
        }
        // Every required name must be found: one miss makes exists false, and later hits cannot
        // restore it. Example: if the directory holds only libarcsoft_face.so, the first and third
        // names fail and the result is false. An empty libraries array returns true as long as the
        // directory is not empty.
        boolean exists = true;
        for (String lib : libraries) {
            exists &= libFileNames.contains(lib);
        }
        return exists;
    }


    /**
     * Dispatches the five bound clicks by view id; an id not listed in the switch does nothing.
     */
    @OnClick({R.id.back_icon, R.id.tv_face_daka, R.id.tv_face, R.id.bt_button, R.id.bt_rgister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_face_daka:
                openActivity(FaceArcActivity.class);
                break;
            case R.id.tv_face:
                openActivity(PersoinFaceMannagerActivity.class);
                break;
            case R.id.bt_button:
                activateOnline();
                break;
            case R.id.bt_rgister:    //注册人脸
                openActivity(RegisterArcFaceActivity.class);
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        segment_control.setOnSegmentControlClickListener(index -> updateSegmentType(index));
    }

    /**
     * Index 0 maps to "1" and any other index maps to "2", so index 1 and index 5 both give "2".
     */
    private void updateSegmentType(int index) {
        if (index == 0) {
            segmentType = "1";
        } else {
            segmentType = "2";
        }
    }

    /**
     * 在线激活引擎
     */
    public void activateOnline() {

        // The library check comes first so that a missing engine is reported without a permission
        // prompt, and the permission check comes before any engine call.
        if (!librariesAvailable) {
            ToastUtils.showShort("动态库没找到");
            return;
        }

        if (!checkPermissions(phonePermissions)) {
            // Returns without activating; activation resumes only through
            // onRequestPermissionsResult, which calls back into this method when every permission
            // was granted.
            ActivityCompat.requestPermissions(this, phonePermissions, PERMISSION_REQUEST_CODE);
            return;
        }

        // 在线激活引擎
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                FaceEngine.getRuntimeABI();
                long current = System.currentTimeMillis();
                int activeCode = FaceEngine.activeOnline(FaceDaKaActivity.this, "YOUR_APP_ID", "YOUR_SDK_KEY");
                emitter.onNext(activeCode);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer activeCode) {
                        // The result code is split three ways: 0 shows the success toast, 90114
                        // gets a message of its own, and every other code shows the failure toast.
                        if (activeCode == 0) {
                            ToastUtils.showShort("成功");
                        } else if (activeCode == 90114) {
                            ToastUtils.showShort("已经成功");
                        } else {
                            ToastUtils.showShort("失败");
                        }

                        // Activation file info is read after every result code, success or not.
                        ActiveFileInfo activeFileInfo = new ActiveFileInfo();
                        FaceEngine.getActiveFileInfo(FaceDaKaActivity.this, activeFileInfo);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 检查多个权限是否允许
     *
     * @param neededPermissions 必须的权限
     */
    protected boolean checkPermissions(String[] neededPermissions) {
        // Null or empty input counts as all granted and returns true without any system check.
        if (neededPermissions == null || neededPermissions.length == 0) {
            return true;
        }
        // The &= keeps checking the rest, but a single denied permission makes the result false.
        boolean allGranted = true;
        for (String neededPermission : neededPermissions) {
            allGranted &= ContextCompat.checkSelfPermission(this, neededPermission) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true, so an empty grantResults array, which Android gives when the request is
        // interrupted, counts as granted: activateOnline runs again, finds the permission still
        // missing and requests it again.
        boolean isAllGranted = true;
        for (int grantResult : grantResults) {
            isAllGranted &= (grantResult == PackageManager.PERMISSION_GRANTED);
        }
        handlePermissionResult(requestCode, isAllGranted);
    }

    /**
     * 权限申请回调处理
     *
     * @param requestCode 请求码
     * @param isAllGranted 是否全部被允许
     */
    void handlePermissionResult(int requestCode, boolean isAllGranted) {
        // Only results for PERMISSION_REQUEST_CODE are handled; on a full grant activateOnline is
        // entered again and this time passes its permission check.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (isAllGranted) {
                activateOnline();
            } else {
                ToastUtils.showShort("权限未定义");
            }
        }
    }
}
