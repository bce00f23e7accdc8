// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), written for this project (on androidx).
package com.gyf.barlibrary;

import androidx.fragment.app.Fragment;

/**
 * Fragment that sets up the bars when it becomes visible: the app's base fragments override d()
 * (initImmersionBar) with their own chain.
 */
public abstract class ImmersionFragment extends Fragment {

    /** initImmersionBar(). */
    public abstract void d();

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            d();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            d();
        }
    }
}
