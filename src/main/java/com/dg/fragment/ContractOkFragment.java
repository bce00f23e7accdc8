/*
 * Lists the team's signed contracts and, when a row is tapped, opens ContacListtActivity with that
 * row as the "item" extra. Before opening, the tap checks runtime permissions and the shared
 * isActiveEngine preference; missing permissions start a request whose grant callback resumes the
 * flow. If the engine is not yet active, online activation runs first, and once it ends, with any
 * code or with an error, the sub list opens for the stored row. Rows are pushed in from outside
 * through showOkSignList.
 */
package com.dg.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.activity.ContacListtActivity;
import com.dg.adapter.SignedContractAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.entiy.ContractUserListV2Model;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 已签约
 */
@RuntimePermissions
public class ContractOkFragment extends BaseLoadingFragment {

    /**
     * Filled by ContractOkFragment_ViewBinding, so it is null before binding and again after
     * unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SignedContractAdapter adapter;

    /**
     * Row last tapped, kept for the later permission and activation callbacks, which send it as
     * the "item" extra.
     */
    ContractUserListV2Model.DataBean.OkSignListBean selectedBean;

    /**
     * All four must be granted before the sub list opens; if any is missing, the runtime request
     * starts instead.
     */
    protected String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

    public static ContractOkFragment newInstance() {

        Bundle args = new Bundle();
        // The arguments bundle is left empty; this fragment reads no arguments.
        ContractOkFragment fragment = new ContractOkFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contractok;
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts with a null list; rows arrive later through showOkSignList.
        adapter = new SignedContractAdapter(R.layout.item_contractok, null,getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    public void showOkSignList(List<ContractUserListV2Model.DataBean.OkSignListBean> okSignList) {
        // A null list, or a call made before initData has built the adapter, is ignored.
        if (okSignList==null) return;
        if (adapter==null) return;

        adapter.setList(okSignList);
    }

    //判断权限集合
    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        adapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (adapter, view, position) -> {

            // Stored before the checks so that the permission and activation callbacks can open
            // the sub list for the same row.
            selectedBean = (ContractUserListV2Model.DataBean.OkSignListBean) adapter.getItem(position);

            //判断是否授权
            if (!hasPermissions(getActivity(), requiredPermissions)){
                // This tap ends here; onCameraPermissionGranted continues once the user allows.
                ContractOkPermissions.requestPermissions(ContractOkFragment.this);
                return;
            }

            // The key is shared with ContractNoFragment, so activation done in either fragment
            // lets this check pass.
            if (!SPUtils.getInstance().getBoolean("isActiveEngine",false)){
                activateEngine();
                return;
            }
            //跳到子列表
            Intent intent = new Intent(getActivity(), ContacListtActivity.class);
            intent.putExtra("item", selectedBean);
            startActivity(intent);
        });

    }

    /**
     * Runs online activation on an IO thread and handles the result on the main thread, with the
     * loading view shown in the meantime.
     */
    public void activateEngine(){
        showLoading();
        //启动引擎
        Observable.create(emitter -> doActiveOnline(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onActiveResult((Integer) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an exception, its message is shown and the flag cleared, yet the sub
                        // list still opens.
                        hideLoading();
                        ToastUtils.showShort(e.getMessage());
                        SPUtils.getInstance().put("isActiveEngine",false);
                        //跳到子列表
                        Intent intent = new Intent(getActivity(), ContacListtActivity.class);
                        intent.putExtra("item", selectedBean);
                        startActivity(intent);
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void onActiveResult(Integer activeCode) {
                        hideLoading();
                        // Any returned code is stored as success: a non-zero code also sets the
                        // flag to true, so later taps skip activation.
                        SPUtils.getInstance().put("isActiveEngine",true);
                        //跳到子列表
                        Intent intent = new Intent(getActivity(), ContacListtActivity.class);
                        intent.putExtra("item", selectedBean);
                        startActivity(intent);
                    }
                });
    }

    private void doActiveOnline(ObservableEmitter emitter){
        // Blocking call on the Schedulers.io thread; it emits one value and never calls
        // onComplete, and an exception it throws reaches onError.
        int activeCode = FaceEngine.activeOnline(getActivity(), "YOUR_ARCSOFT_APP_ID", "YOUR_ARCSOFT_SDK_KEY");
        emitter.onNext( activeCode);
    }


    /**
     * Reached through ContractOkPermissions once the listed permissions are granted; repeats the
     * engine check and navigation of the item click.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraPermissionGranted() {
        if (!SPUtils.getInstance().getBoolean("isActiveEngine",false)){
            activateEngine();
            return;
        }
        //跳到子列表
        Intent intent = new Intent(getActivity(), ContacListtActivity.class);
        intent.putExtra("item", selectedBean);
        startActivity(intent);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showPermissionRationale(final PermissionRequest request) {

        // Proceed asks the system again; cancel leads to the denied handler.
        new android.app.AlertDialog.Builder(getActivity())
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialogInterface, which) -> request.proceed())
                .setNegativeButton("取消", (dialogInterface, which) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onPermissionDenied() {
        showPermissionSettingsDialog();
    }


    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onPermissionNeverAskAgain() {
        showPermissionSettingsDialog();
    }

    /**
     * Cannot be dismissed without a choice: cancel finishes the host activity, and the other
     * button opens this app's settings page.
     */
    private void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });

        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ContractOkFragment.this.openAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }


    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }

    /**
     * Forwarding to ContractOkPermissions is what triggers the granted, denied or never-ask-again
     * method.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ContractOkPermissions.onPermissionsResult(this, requestCode, grantResults);
    }
}
