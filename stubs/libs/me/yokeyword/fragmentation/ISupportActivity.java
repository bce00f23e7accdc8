// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation), written for this project: only the
// members the app's activities implement. The single-letter names are those the app's code uses.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** Activity side of Fragmentation: the app's base activities forward each call to their delegate. */
public interface ISupportActivity {

    /** The activity's delegate. */
    SupportActivityDelegate o();

    /** A transaction with extra options. */
    ExtraTransaction p();

    /** Back press after the fragments had their turn (onBackPressedSupport). */
    void f();

    /** The animator in use. */
    FragmentAnimator q();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    /** A new default animator. */
    FragmentAnimator r();

    void post(Runnable runnable);
}
