/*
 * Base fragment that inflates its layout once, keeps that view across view recreation, binds it
 * with ButterKnife and runs data, view and listener hooks in that order. It holds a LoadingDialog
 * made on attach, and d() configures ImmersionBar with a 0.2f value, R.color.btn_write and several
 * flags. All ISupportFragment methods and lifecycle callbacks forward to a single
 * SupportFragmentDelegate built with this fragment, so the delegate receives attach, create,
 * resume, pause, hide, visibility and destroy events in the order the fragment does.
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

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseLoadingFragment extends com.gyf.barlibrary.ImmersionFragment implements me.yokeyword.fragmentation.ISupportFragment {

    protected Activity activity;
    protected Context context;
    private Unbinder unbinder;
    protected LoadingDialog loadingDialog;
    protected FragmentActivity supportActivity;
    protected View rootView;

    /**
     * Created with the fragment object, so it exists before any lifecycle callback forwards to it.
     */
    final me.yokeyword.fragmentation.SupportFragmentDelegate supportDelegate = new me.yokeyword.fragmentation.SupportFragmentDelegate(this);

    /**
     * Inflated once in onCreateView; subclasses must return a valid layout id.
     */
    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void initData() {

    }

    protected void initListeners() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        this.context = context;
        // Each attach replaces the dialog; showLoading only builds one when this is null.
        loadingDialog = new LoadingDialog(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached rootView survives onDestroyView, so recreation returns the same tree without
        // inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        } else {
            // A view may have only one parent, so the reused tree is removed from its old
            // container before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding precedes the hooks so ButterKnife fields are ready when initData, initViews and
        // initListeners run. It happens again whenever onViewCreated runs, including for the
        // reused rootView.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initViews();
        initListeners();
    }

    /**
     * Relies on the context stored in onAttach, so it works only once the fragment is attached.
     */
    protected void openActivity(Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }


    /**
     * Starts an ImmersionBar for this fragment, applies a chain of settings that includes 0.2f and
     * R.color.btn_write, and finishes with init.
     */
    @Override
    public void d() {
        com.gyf.barlibrary.ImmersionBar.with(this)
                .c()
                .b()
                .c(0.2f)
                .a()
                .e(true)
                .a(false)
                .a(R.color.btn_write)
                .c(true)
                .init();
    }


    /**
     * Covers the case where onAttach has not set a dialog; context must then already be non-null.
     */
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    /**
     * No-op when no dialog exists, so onDestroy may call it unconditionally.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns the one delegate this fragment keeps for its whole life.
     */
    @Override
    public me.yokeyword.fragmentation.SupportFragmentDelegate h() {
        return supportDelegate;
    }

    @Override
    public me.yokeyword.fragmentation.ExtraTransaction i() {
        return supportDelegate.a();
    }


    /**
     * The delegate receives the activity after super; supportActivity is then read from its q(),
     * so it is null until this has run.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        supportDelegate.onAttach(activity);
        supportActivity = supportDelegate.q();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportDelegate.a(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        supportDelegate.c(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        supportDelegate.b(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        supportDelegate.b();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportDelegate.c();
    }

    /**
     * The delegate is told before super here, while the other lifecycle forwards run after super.
     */
    @Override
    public void onDestroyView() {
        supportDelegate.d();
        super.onDestroyView();
    }

    /**
     * Dismisses the dialog, then informs the delegate and super; ButterKnife bindings outlive
     * onDestroyView and are released last, only if onViewCreated set unbinder.
     */
    @Override
    public void onDestroy() {
        hideLoading();
        supportDelegate.e();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        supportDelegate.a(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        supportDelegate.b(isVisibleToUser);
    }

    @Override
    @Deprecated
    public void a(Runnable runnable) {
        supportDelegate.a(runnable);
    }

    @Override
    public void b(Runnable runnable) {
        supportDelegate.b(runnable);
    }

    @Override
    public void a(Bundle bundle) {
        supportDelegate.d(bundle);
    }

    @Override
    public void b(@Nullable Bundle bundle) {
        supportDelegate.e(bundle);
    }

    @Override
    public void j() {
        supportDelegate.f();
    }

    @Override
    public void k() {
        supportDelegate.g();
    }

    @Override
    public final boolean l() {
        return supportDelegate.h();
    }

    @Override
    public FragmentAnimator m() {
        return supportDelegate.i();
    }

    @Override
    public FragmentAnimator n() {
        return supportDelegate.j();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public boolean o() {
        return supportDelegate.k();
    }

    @Override
    public void setFragmentResult(int requestCode, Bundle bundle) {
        supportDelegate.setFragmentResult(requestCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        supportDelegate.onFragmentResult(requestCode, resultCode, bundle);
    }

    @Override
    public void c(Bundle bundle) {
        supportDelegate.f(bundle);
    }

    @Override
    public void d(Bundle bundle) {
        supportDelegate.g(bundle);
    }

}
