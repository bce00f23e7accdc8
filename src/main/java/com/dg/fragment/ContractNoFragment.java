/*
 * Shows team members who have not signed a contract and drives the signing flow when one is
 * tapped. A tap stores the row in selectedBean, then checks runtime permissions, then whether the
 * face engine has been activated (the isActiveEngine preference). Only when both checks pass does
 * it open a bottom dialog to choose electronic or paper signing; the permission and activation
 * callbacks resume the same flow from selectedBean. Electronic signing either opens another screen
 * directly or goes through the presenter, and the SignContract callbacks open the next activity or
 * show a toast. Rows are pushed in from outside through showNotSignList.
 */
package com.dg.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.activity.ContracPerfecttActivity;
import com.dg.activity.ContractPaperActivity;
import com.dg.activity.HTWebViewActivity;
import com.dg.adapter.NotSignContractAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.contract.SignContract;
import com.dg.dialog.config.DialogConfig;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ContractUserListV2Model;
import com.dg.entiy.PersoinSigerModel;
import com.dg.presenter.ContractSignPresenter;
import com.dg.utils.DensityUtil;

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
 * 未签约
 */
@RuntimePermissions
public class ContractNoFragment extends BaseLoadingFragment implements SignContract.SignPresenter {

    /**
     * Filled by ContractNoFragment_ViewBinding, so it is null before binding and again after
     * unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set only in onResult; both dialog handlers call it, so onResult must have run before those
     * dialogs are used.
     */
    SignContract.SignView presenter;

    NotSignContractAdapter adapter;
    boolean firstLoad = true;
    /**
     * Read from shared preferences in initData, not from the arguments bundle that newInstance
     * fills; it is passed on to the paper-contract screen.
     */
    String teamId;
    /**
     * These two fields are set only when electronic signing is chosen for a row with state 1.
     */
    String userName;
    String userPic;
    /**
     * Row last tapped, kept so that the permission-granted and engine-activation callbacks, which
     * run later, can reopen the dialog for it.
     */
    ContractUserListV2Model.DataBean.NotSignListBean selectedBean;

    /**
     * All four must be granted before signing; if any one is missing, the runtime request starts
     * instead.
     */
    protected String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

    public static ContractNoFragment newInstance(String teamId) {

        Bundle args = new Bundle();
        // Stored under the "teamId" argument key.
        args.putString("teamId",teamId);
        ContractNoFragment fragment = new ContractNoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contractno;
    }

    @Override
    protected void initData() {
        super.initData();

        // The presenter is built with this fragment as its callback target; no reference to it is
        // kept here, and the field is filled only through onResult.
        new ContractSignPresenter(this);
        // Assigns a static field, so the value applies to every user of DialogConfig, not just
        // this fragment.
        DialogConfig.width = 2;

        teamId = SPUtils.getInstance().getString("teamId");
        // Starts with a null list; rows arrive later through showNotSignList.
        adapter = new NotSignContractAdapter(R.layout.item_contractno, null,getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }


    public void showNotSignList(List<ContractUserListV2Model.DataBean.NotSignListBean> notSignList) {

        // A null list, or a call made before initData has built the adapter, is ignored and leaves
        // the current rows unchanged.
        if (notSignList == null) return;
        if (adapter == null) return;

        adapter.setList(notSignList);

    }

    // 判断权限集合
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

        // The lambda's adapter parameter is the clicked list adapter and shadows the field of the
        // same name.
        adapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (adapter, view, position) -> {


            // Stored before the checks so that the permission and activation callbacks can resume
            // with the same row.
            selectedBean = (ContractUserListV2Model.DataBean.NotSignListBean) adapter.getItem(position);

            // If any permission is missing, the request starts and this tap ends;
            // onCameraPermissionGranted continues the flow once the user allows.
            if (!hasPermissions(getActivity(),requiredPermissions)){
                ContractNoPermissions.requestPermissions(ContractNoFragment.this);
                return;
            }

            // The key is shared with ContractOkFragment, which reads and writes it too, so
            // activating the engine in either fragment lets the other skip activation.
            if (!SPUtils.getInstance().getBoolean("isActiveEngine",false)){
                activateEngine();
                return;
            }
            // If the adapter gives no item for this position, nothing opens.
            if (selectedBean==null) return;
            showSignTypeDialog(selectedBean);//签约


        });

    }


    @Override
    public void onResult(SignContract.SignView presenter) {
        this.presenter = presenter;
    }

    //获取个人印章结果回调
    @Override
    public void onSignerLoaded(PersoinSigerModel data, String contractNo, String userPic, String userName) {
        // The "" + prefix turns a null contract number into the text "null"; the signer id comes
        // from data.getData().
        Intent intent = new Intent(getActivity(), HTWebViewActivity.class);
        intent.putExtra("contractNo",""+contractNo);
        intent.putExtra("signerId",""+data.getData());
        intent.putExtra("userName",userName);
        intent.putExtra("userPic",userPic);
        startActivity(intent);
    }

    //无权限结果回调
    @Override
    public void startSign() {
        ToastUtils.showShort("无权签约电子合同!");
    }

    //获取结果回调
    @Override
    public void onSignSaved(BaseModel model, String userId) {
        // Only userId is forwarded; the model argument is not read.
        Intent intent = new Intent(getActivity(), ContracPerfecttActivity.class);
        intent.putExtra("userId",""+userId);
        startActivity(intent);
    }

    //提交结果回调
    @Override
    public void submitSign(String siteId,String photo,String idCard) {
        // siteId is sent as userId and idCard under the userName key; each "" + prefix turns a
        // null argument into the text "null".
        Intent intent = new Intent(getActivity(), ContracPerfecttActivity.class);
        intent.putExtra("userPic",""+photo);
        intent.putExtra("userId",""+siteId);
        intent.putExtra("userName",""+idCard);
        startActivity(intent);
    }

    //错误回调
    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Bottom sheet with three actions (electronic, paper, close); each action dismisses the dialog
     * after it acts.
     */
    private void showSignTypeDialog(ContractUserListV2Model.DataBean.NotSignListBean bean) {

        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_circle, null);

        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        tv_1.setText("签订电子合同");

        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        tv_2.setText("签订纸质合同");

        TextView tv_3 = contentView.findViewById(R.id.tv_3);

        tv_1.setOnClickListener(v -> {

            // State 1 opens a second dialog to choose how to sign electronically; any other state
            // asks the presenter for signing details, using the site id from preferences.
            if (bean.getState() == 1) {
                userName = bean.getUserName();
                userPic = bean.getUserPic();
                showSignModeDialog(bean);
            } else {

                String siteId = SPUtils.getInstance().getString("siteId");
                presenter.showSignDetail(siteId,bean.getUserId(),bean.getUserPic(),bean.getUserName());
            }

            dialog.dismiss();
        });

        tv_2.setOnClickListener(v -> {
            // Opens the paper-contract screen with type fixed to "1" and the team id read in
            // initData.
            Intent intent = new Intent(getActivity(), ContractPaperActivity.class);
            intent.putExtra("userName",  bean.getUserName());
            intent.putExtra("userIdCard",  bean.getUserIdCard());
            intent.putExtra("userId",  ""+bean.getUserId());
            intent.putExtra("type", "1");
            intent.putExtra("teamId", teamId);
            startActivity(intent);
            dialog.dismiss();
        });

        //关闭dialog
        tv_3.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setContentView(contentView);
        // Layout params are read only after setContentView: the view was inflated with no parent,
        // so it has none until the dialog attaches it, and the cast needs margin-capable params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Screen width minus 16dp; for example, on a 1080-px-wide screen where dp2px turns 16dp
        // into 48 px, the width is 1032 px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(getActivity(), 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(getActivity(), 8f);
        contentView.setLayoutParams(layoutParams);

        // A tap outside the dialog closes it without taking any action.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);// 添加动画
        dialog.show();//显示对话框

    }

    /**
     * Centered dialog with two electronic-signing choices; unlike showSignTypeDialog, it sets no
     * close handler and no window animation.
     */
    private void showSignModeDialog(ContractUserListV2Model.DataBean.NotSignListBean bean) {

        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contractselect_circle, null);

        TextView tv_1 = contentView.findViewById(R.id.tv_1);

        TextView tv_2 = contentView.findViewById(R.id.tv_2);

        tv_1.setOnClickListener(v -> {
            // Opens the completion screen with an empty signer id.
            Intent intent = new Intent(getActivity(), ContracPerfecttActivity.class);
            intent.putExtra("signerId", "");
            intent.putExtra("userId", bean.getUserId());
            intent.putExtra("userPic", bean.getUserPic());
            startActivity(intent);
            dialog.dismiss();
        });

        tv_2.setOnClickListener(v -> {
            // Uses the contract number of the first entry in the row's list, so that list must
            // hold at least one entry.
            presenter.showSignResult(bean.getUserIdCard(),bean.getList().get(0).getContractNo(),bean.getUserPic(),bean.getUserName());
            dialog.dismiss();

        });


        dialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(getActivity(), 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(getActivity(), 8f);
        contentView.setLayoutParams(layoutParams);

        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();//显示对话框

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
                        // The value is the int code that doActiveOnline boxed into an Integer.
                        onActiveResult((Integer) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception from activation arrives here; the flag is cleared, but the
                        // sign-type dialog still opens for the stored row.
                        hideLoading();
                        SPUtils.getInstance().put("isActiveEngine",false);
                        if (selectedBean==null) return;
                        showSignTypeDialog(selectedBean);//签约
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void onActiveResult(Integer activeCode) {
                        hideLoading();
                        // Codes 0 and 90114 both count as success: 0 shows the toast and stores
                        // true, while 1 stores false without a toast; either way the sign-type
                        // dialog then opens if a row is stored.
                        if (activeCode!=0 && activeCode!=90114){
                            SPUtils.getInstance().put("isActiveEngine",false);
                            if (selectedBean==null) return;
                            showSignTypeDialog(selectedBean);//签约
                        }else {
                            ToastUtils.showShort("激活成功,再次点击");
                            SPUtils.getInstance().put("isActiveEngine",true);
                            if (selectedBean==null) return;
                            showSignTypeDialog(selectedBean);//签约
                        }
                    }
                });
    }

    /**
     * Blocking activation call run on the Schedulers.io thread; it emits one value and never calls
     * onComplete, and any exception it throws reaches the observer's onError.
     */
    private void doActiveOnline(ObservableEmitter emitter){
        int activeCode = FaceEngine.activeOnline(getActivity(), "YOUR_ARCSOFT_APP_ID", "YOUR_ARCSOFT_SDK_KEY");
        emitter.onNext( activeCode);
    }


    /**
     * Reached through ContractNoPermissions once the listed permissions are granted; repeats the
     * engine check and dialog steps of the item click.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraPermissionGranted() {
        if (!SPUtils.getInstance().getBoolean("isActiveEngine",false)){
            activateEngine();
            return;
        }
        if (selectedBean==null) return;
        showSignTypeDialog(selectedBean);//签约
    }

    /**
     * Explains the request first; proceed asks the system again, and cancel leads to the denied
     * handler.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showPermissionRationale(final PermissionRequest request) {

        new android.app.AlertDialog.Builder(getActivity())
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialogInterface, which) -> request.proceed())
                .setNegativeButton("取消", (dialogInterface, which) -> request.cancel())
                .show();
    }

    /**
     * Denial and never-ask-again both end in the same settings dialog.
     */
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
     * button opens this app's system settings page.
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
                ContractNoFragment.this.openAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }


    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's details page in system settings.
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }

    /**
     * Hands the result to ContractNoPermissions, which calls the granted, denied or
     * never-ask-again method; without this forwarding, none of them would run.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ContractNoPermissions.onPermissionsResult(this, requestCode, grantResults);
    }
}
