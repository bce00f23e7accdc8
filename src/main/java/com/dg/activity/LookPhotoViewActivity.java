/*
 * Pages through the pictures of the PhotoLookModel extra "item", starting at the "position" extra
 * (default 0), with a 1-based counter over the list size. Each page is a zoomable PhotoView built
 * by the inner adapter and filled by Glide. The page-change listener keeps the counter in step
 * with the visible page.
 */
package com.dg.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.base.BasePageListener;
import com.dg.entiy.PhotoLookModel;
import com.dg.view.ViewPagerFixed;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class LookPhotoViewActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    /**
     * Not bound by annotation. It is looked up in initView only after the picture list is known to
     * be non-empty, and stays null otherwise.
     */
    ViewPagerFixed viewPager;
    @BindView(R.id.tv_text)
    TextView tv_text;
    PhotoLookModel photoModel;
    private int position;

    @Override
    protected void initView() {
        super.initView();
        title.setText("详情图片");
        photoModel = (PhotoLookModel) getIntent().getSerializableExtra("item");
        position = getIntent().getIntExtra("position", 0);
        // With no model, a null list or an empty list, the screen shows only the title: no adapter
        // and no counter text.
        if (photoModel == null || photoModel.getPicUrlList() == null || photoModel.getPicUrlList().size() <= 0) {
            return;
        }
        // position + 1 is computed before the string concatenation, so position 2 of five pictures
        // shows "3/5".
        tv_text.setText(position + 1 + "/" + photoModel.getPicUrlList().size());
        viewPager = (ViewPagerFixed) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PhotoPagerAdapter(this, photoModel.getPicUrlList()));
        viewPager.addOnPageChangeListener(new BasePageListener() {
            @Override
            public void onPageSelected(int index) {
                tv_text.setText(index + 1 + "/" + photoModel.getPicUrlList().size());
            }
        });
        // Runs after the adapter and listener are set, so the pager opens on the requested
        // picture.
        viewPager.setCurrentItem(position);

    }

    class PhotoPagerAdapter extends PagerAdapter {

        Context context;
        List<PhotoLookModel.PicUrl> picUrls;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            return createPageView(container, position);
        }

        public PhotoPagerAdapter(Context context, List<PhotoLookModel.PicUrl> mlistUrl) {
            this.context = context;
            picUrls = mlistUrl;
        }

        @Override
        public int getCount() {
            return picUrls.size();
        }

        /**
         * Builds a new PhotoView for each page, adds it at full size to the container, and returns
         * it as the page key. An empty URL leaves that page blank, but it is still added.
         */
        public View createPageView(ViewGroup container, int position) {
            PhotoView view = new PhotoView(container.getContext());
            if (!TextUtils.isEmpty(picUrls.get(position).getUrl()))
                Glide.with(context).load(picUrls.get(position).getUrl()).into(view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so removing it undoes exactly
            // that page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check works because each page key is the page's own view.
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lookphoto;
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_icon) {
            finish();
        }
    }
}
