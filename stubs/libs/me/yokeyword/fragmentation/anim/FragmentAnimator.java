// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation.anim), written for this project.
package me.yokeyword.fragmentation.anim;

/** Enter/exit animation resources of fragment transactions; 0 means none. */
public class FragmentAnimator {

    int enter;
    int exit;
    int popEnter;
    int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
