/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, which creates and
 * reattaches them through the given FragmentManager.
 */
package com.dg.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FragmentListAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;


    public FragmentListAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        // The position must lie within the list, whose size getCount reports.
        return fragments.get(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // The inherited result reports every page as unchanged when the pager is notified of a
        // data change.
        return super.getItemPosition(object);
    }
}
