/*
 * Pager adapter built on the given FragmentManager that reports a fixed count of two pages to its
 * ViewPager.
 */
package com.dg.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
