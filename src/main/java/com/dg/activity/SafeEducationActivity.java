/*
 * Shows the photos of one signed safety-education record in a swipeable pager, with a
 * "current/total" counter. The record arrives as a serializable intent extra, and only the first
 * entry of its list is displayed. The edit button sends the record's user fields, the saved team
 * id and type "2" to EditSafeEduPaperActivity, then closes this screen.
 */
package com.dg.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.entiy.ContractUserListV2Model;
import com.dg.view.ViewPagerFixed;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class SafeEducationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * Looked up by findViewById in initView rather than bound, so it is null before initView runs.
     */
    ViewPagerFixed viewPager;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.safetyeducation));
    }

    @OnClick({R.id.back_icon, R.id.eiit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.eiit:
                // With no record there is nothing to pass to the editor, so the tap is ignored.
                if (signBean == null) {
                    return;
                }
                Intent intent = new Intent(this, EditSafeEduPaperActivity.class);
                intent.putExtra("userName", signBean.getUserName());
                intent.putExtra("userIdCard", signBean.getUserIdCard());
                intent.putExtra("userId", signBean.getUserId());
                intent.putExtra("teamId", SPUtils.getInstance().getString("teamId"));
                intent.putExtra("type", "2");
                startActivity(intent);
                // Finishing after the start removes this screen, so leaving the editor does not
                // come back here.
                finish();
                break;
        }
    }

    /**
     * Read from the extra named "contractId", although that extra holds the whole signed-record
     * bean.
     */
    ContractUserListV2Model.DataBean.OkSignListBean signBean;

    @Override
    protected void initView() {
        super.initView();
        signBean = (ContractUserListV2Model.DataBean.OkSignListBean) getIntent().getSerializableExtra("contractId");
        // The counter starts at "1/n", where n is the URL count of the first entry; an empty entry
        // list throws here.
        tv_text.setText("1/" + signBean.getList().get(0).getUrlList().size());
        viewPager = (ViewPagerFixed) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PhotoPagerAdapter(this, signBean.getList().get(0).getUrlList()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // Page indices are zero-based, so page 0 of 4 shows "1/4".
                tv_text.setText((i + 1) + "/" + signBean.getList().get(0).getUrlList().size());
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safeedycaphoto;
    }

    //内容适配器
    class PhotoPagerAdapter extends PagerAdapter {

        Context context;
        List<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX.UrlListBean> urlList;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        public PhotoPagerAdapter(Context context, List<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX.UrlListBean> urlList) {
            this.context = context;
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        public View createPage(ViewGroup container, int position) {

            PhotoView view = new PhotoView(container.getContext());
            // An empty URL still creates a blank page, so the page count stays equal to the list
            // size.
            if(!TextUtils.isEmpty(urlList.get(position).getUrl())) {
                Glide.with(context).load(urlList.get(position).getUrl()).into(view);
            }
            // -1 for both width and height is MATCH_PARENT, so each photo fills the pager.
            container.addView(view, -1, -1);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }
    }

}
