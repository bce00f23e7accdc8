/*
 * Package-private pager adapter that shows a list of ImageViews, one per page, and treats each
 * view as its own page object.
 */
package com.dg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

class ImageSlideAdapter extends PagerAdapter {

    private ArrayList<ImageView> images;
    public ImageSlideAdapter(ArrayList<ImageView> list){
        this.images = list;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, looked up again by position, so the list
        // must not change while pages are shown.
        container.removeView(this.images.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(images.get(position));
        return images.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
