/*
 * Shows one centered text page per title in a ViewPager, creating a TextView when the pager asks
 * for a page and removing it when the pager destroys it.
 */
package com.dg.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TextPagerAdapter extends PagerAdapter {
    private List<String> titles;

    public TextPagerAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero pages.
        return (titles == null) ? 0 : titles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView tv = new TextView(container.getContext());
        tv.setText(titles.get(position));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        // Size 24 is in scale-independent pixels, the TextView default unit.
        tv.setTextSize(24);
        container.addView(tv);

        return tv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        TextView tv = (TextView) object;
        String tabName = tv.getText().toString();
        // A page is found again by its text, so after the list changes a title's page moves to its
        // new index, and a removed title returns POSITION_NONE so the pager drops it; with titles
        // A, B, C and B removed, the C page reports 1.
        int index = titles.indexOf(tabName);
        if (index >= 0) {
            return index;
        }

        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
