/*
 * Base fragment that combines ImmersionFragment status-bar handling with Fragmentation support.
 * onAttach stores the host and creates the loading dialog, and onCreateView inflates getLayoutId()
 * once and reuses that root view afterwards. onViewCreated binds ButterKnife views before calling
 * initView, initData and initListeners in that order. onCreate, onResume, onPause, onDestroyView,
 * onDestroy and the visibility callbacks also forward to fragmentDelegate, so an override that
 * skips super leaves the delegate uninformed.
 */
package com.dg.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dg.R;
import com.dg.view.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.ImmersionFragment;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseFragment extends ImmersionFragment implements ISupportFragment {

    protected Activity activity;

    protected Context context;

    protected FragmentActivity hostActivity;

    protected View rootView;

    protected LoadingDialog loadingDialog;

    private Unbinder unbinder;

    /**
     * One delegate per fragment; the lifecycle, visibility and result calls below are forwarded to
     * it.
     */
    final SupportFragmentDelegate fragmentDelegate = new SupportFragmentDelegate(this);

    // 获取布局资源
    protected abstract int getLayoutId();

    // 查找控件
    protected void initView() {
    }

    // 数据处理
    protected void initData() {
    }

    // 注册监听
    protected void initListeners() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        this.activity = (Activity) context;
        this.context = context;
        // Created here, so showLoading has a dialog from onAttach onward.
        loadingDialog = new LoadingDialog(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once and kept across onDestroyView, so coming back to
        // this fragment reuses the same view tree and its current contents.
        if (rootView == null) {
            // Because the parent is null, the layout root's layout_ attributes are not applied
            // against the container.
            rootView = inflater.inflate(getLayoutId(), null);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                // A view can have only one parent; detaching it from its old container avoids an
                // IllegalStateException when the framework adds it again.
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so the hooks see bound fields; initView runs before initData, which
        // runs before initListeners.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initListeners();
    }

    protected void openActivity(Class<?> targetActivity) {
        Intent intent = new Intent(context, targetActivity);
        context.startActivity(intent);
    }

    @Override
    public void d() {
        // Builds the ImmersionBar configuration with R.color.btn_write and R.color.bottom_color
        // and applies it with init().
        ImmersionBar.with(this).c().a().e(true).a(false).c(true).a(R.color.btn_write).c(R.color.bottom_color).init();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // Fallback for a nulled loadingDialog; it depends on context, which is set in
            // onAttach.
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public SupportFragmentDelegate h() {
        return fragmentDelegate;
    }

    @Override
    public ExtraTransaction i() {
        return fragmentDelegate.a();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        fragmentDelegate.onAttach(activity);
        // hostActivity is read from fragmentDelegate only after the activity has been passed to
        // it.
        hostActivity = fragmentDelegate.q();
    }

    /**
     * 创建时调用
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentDelegate.a(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return fragmentDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentDelegate.c(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentDelegate.b(outState);
    }

    /**
     * 对应Activity的 onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        fragmentDelegate.b();
    }

    /**
     * 对应Activity的 onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        fragmentDelegate.c();
    }

    @Override
    public void onDestroyView() {
        // The delegate is told before super.onDestroyView runs.
        fragmentDelegate.d();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        hideLoading();
        fragmentDelegate.e();
        super.onDestroy();
        // unbinder stays null if no view was ever created; bindings are released only here, while
        // rootView itself is kept across onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 当Fragment对用户可见性发生变化时被回调
     *
     * @param hidden true  -> 隐藏到后台
     *               false -> 显示到前台
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fragmentDelegate.a(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        fragmentDelegate.b(isVisibleToUser);
    }

    @Deprecated
    @Override
    public void a(Runnable runnable) {
        fragmentDelegate.a(runnable);
    }

    @Override
    public void b(Runnable runnable) {
        fragmentDelegate.b(runnable);
    }

    @Override
    public void a(Bundle bundle) {
        fragmentDelegate.d(bundle);
    }

    @Override
    public void b(@Nullable Bundle bundle) {
        fragmentDelegate.e(bundle);
    }

    @Override
    public void j() {
        fragmentDelegate.f();
    }

    @Override
    public void k() {
        fragmentDelegate.g();
    }

    @Override
    public final boolean l() {
        // Declared final, so subclasses cannot change the delegate's answer.
        return fragmentDelegate.h();
    }

    @Override
    public FragmentAnimator m() {
        return fragmentDelegate.i();
    }

    @Override
    public FragmentAnimator n() {
        return fragmentDelegate.j();
    }

    /**
     * 设置Fragment内的全局动画
     */
    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        fragmentDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public boolean o() {
        return fragmentDelegate.k();
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        fragmentDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        fragmentDelegate.onFragmentResult(requestCode, resultCode, bundle);
    }

    @Override
    public void c(Bundle bundle) {
        fragmentDelegate.f(bundle);
    }

    @Override
    public void d(Bundle findStack) {
        fragmentDelegate.g(findStack);
    }

}
