// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation), written for this project.
package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentManager;

/** Transaction options; the app only hands it on. Holds the manager it works on. */
public class ExtraTransaction {

    final FragmentManager fragmentManager;

    ExtraTransaction(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
