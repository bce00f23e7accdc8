// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation), written for this project: only the
// members the app's base fragments implement. The single-letter names are those the app's code uses.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** Fragment side of Fragmentation: the app's base fragments forward each call to their delegate. */
public interface ISupportFragment {

    /** getSupportDelegate(). */
    SupportFragmentDelegate h();

    /** extraTransaction(). */
    ExtraTransaction i();

    /** enqueueAction(Runnable). */
    void a(Runnable runnable);

    /** post(Runnable). */
    void b(Runnable runnable);

    /** onEnterAnimationEnd(Bundle). */
    void a(Bundle savedInstanceState);

    /** onLazyInitView(Bundle): the first time the fragment is visible. */
    void b(Bundle savedInstanceState);

    /** onSupportVisible(). */
    void j();

    /** onSupportInvisible(). */
    void k();

    /** isSupportVisible(). */
    boolean l();

    /** onCreateFragmentAnimator(). */
    FragmentAnimator m();

    /** getFragmentAnimator(). */
    FragmentAnimator n();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    /** onBackPressedSupport(): true when the fragment handled the back press. */
    boolean o();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** onNewBundle(Bundle). */
    void c(Bundle args);

    /** putNewBundle(Bundle). */
    void d(Bundle newBundle);
}
