/*
 * Implements ViewPager.OnPageChangeListener with all three callbacks empty; it is not abstract, so
 * subclasses override only what they need.
 */
package com.dg.base;

import androidx.viewpager.widget.ViewPager;

public class BasePageListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

}
