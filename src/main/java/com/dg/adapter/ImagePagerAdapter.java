/*
 * Pages a ViewPager through a fixed list of ImageViews, and each view serves as its own page key.
 */
package com.dg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {


    private ArrayList<ImageView> images;
    public ImagePagerAdapter(ArrayList<ImageView> list) {
        this.images = list;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.images.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each view is added to the container directly, so it must have no parent when its page is
        // created.
        container.addView(images.get(position));
        return images.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the same view it added.
        return view == object;
    }
}
