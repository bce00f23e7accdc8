/*
 * Base fragment that inflates its layout once, keeps that view across view recreation, binds it
 * with ButterKnife and then runs three init hooks in a fixed order. It also holds a LoadingDialog
 * created on attach, and d() sets up ImmersionBar with R.color.bottom_color. Every
 * ISupportFragment method and the lifecycle callbacks forward to one SupportFragmentDelegate built
 * with this fragment, so the delegate sees attach, create, resume, pause, hide, visibility and
 * destroy events as the fragment gets them.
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

public abstract class BaseFragment2 extends com.gyf.barlibrary.ImmersionFragment implements me.yokeyword.fragmentation.ISupportFragment {

    protected Activity activity;
    protected Context context;
    private Unbinder unbinder;
    protected View rootView;
    protected LoadingDialog loadingDialog;
    protected FragmentActivity supportActivity;

    /**
     * Built when the fragment object is constructed, so it already exists when the first lifecycle
     * callback forwards to it.
     */
    final me.yokeyword.fragmentation.SupportFragmentDelegate supportDelegate = new me.yokeyword.fragmentation.SupportFragmentDelegate(this);

    /**
     * Resource id inflated once in onCreateView; subclasses must return a valid layout.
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
        // The host context must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.context = context;
        // A new dialog is made on every attach; showLoading creates one only when this is still
        // null.
        loadingDialog = new LoadingDialog(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a later onCreateView returns the same tree instead
        // of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        } else {
            // A view can have only one parent, so the reused tree is detached from its previous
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
        // Binding comes first so fields bound by ButterKnife are set when the hooks run; data,
        // then views, then listeners. This repeats every time onViewCreated runs, including for a
        // reused rootView.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initViews();
        initListeners();
    }

    /**
     * Uses the context stored in onAttach, so it must not be called before the fragment is
     * attached.
     */
    protected void openActivity(Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }


    /**
     * Starts an ImmersionBar for this fragment, runs a chain of settings, one of which takes
     * R.color.bottom_color, and applies them with init.
     */
    @Override
    public void d() {
        com.gyf.barlibrary.ImmersionBar.with(this)
                .c()
                .a()
                .a(false)
                .c(R.color.bottom_color)
                .init();
    }


    /**
     * Fallback for when no dialog was set on attach; context must be non-null at that point.
     */
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog exists, which lets onDestroy call it unconditionally.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Hands out the single delegate instance that this fragment keeps for its whole life.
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
     * The delegate gets the activity after super, and supportActivity is read from its q() right
     * after, so that field stays null until this callback has run.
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
     * Here the delegate is called before super, whereas the other lifecycle forwards run after
     * super.
     */
    @Override
    public void onDestroyView() {
        supportDelegate.d();
        super.onDestroyView();
    }

    /**
     * The dialog is dismissed first, then the delegate and super are told; ButterKnife bindings
     * stay live past onDestroyView and are released last, only if onViewCreated ever set unbinder.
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
