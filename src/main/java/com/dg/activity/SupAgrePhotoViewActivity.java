/*
 * Pages through the image URLs of one supplementary agreement, taken from the "item" extra, with a
 * counter of the form "current/total". Each page is a zoomable PhotoView filled through Glide. The
 * pager is looked up by id rather than bound, and the counter is updated on every page change.
 */
package com.dg.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.entiy.AugreeModel;
import com.dg.view.ViewPagerFixed;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class SupAgrePhotoViewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * Not annotated for binding, so it is found by id in initView.
     */
    ViewPagerFixed viewPager;

    AugreeModel.DataBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supagrelook;
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        title.setText(getResources().getString(R.string.supagremmet));

    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        bean = getIntent().getParcelableExtra("item");
        // The counter starts at page 1 of the list size. The extra must be present, since it is
        // read without a null check.
        tv_text.setText(String.format("1/%s", bean.getFileJson().size()));
        viewPager = (ViewPagerFixed) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PhotoPagerAdapter(this, bean.getFileJson()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based; with three images, position 2 gives "3/3".
                tv_text.setText(String.format("%s/%s", position+1, bean.getFileJson().size()));

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Each page object is the PhotoView itself, which is why isViewFromObject compares by identity
     * and destroyItem removes the object from the container directly.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        Context context;
        List<String> urls;

        public PhotoPagerAdapter(Context context, List<String> urls) {
            this.urls = urls;
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        public View createPage(ViewGroup container, int position) {
            PhotoView view = new PhotoView(container.getContext());
            // An empty URL still gets a page and is still counted, but nothing is loaded into it.
            if (!TextUtils.isEmpty(urls.get(position))) {
                Glide.with(context).load(urls.get(position)).into(view);
            }
            // The page has to be added to the container here, because the pager shows only views
            // that instantiateItem has added.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

}
