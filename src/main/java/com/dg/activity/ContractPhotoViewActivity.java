/*
 * Shows contract images in a swipeable pager with a "current/total" counter and lets the user open
 * or add a supplementary agreement. The image list comes from the "item" intent extra. The
 * agreement state is loaded through the presenter, which onResult supplies, using the "contractId"
 * extra. showAgree records whether agreements exist, and the click on tv_xy uses that flag to pick
 * the list screen or the upload screen.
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

import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.Agree;
import com.dg.entiy.AugreeModel;
import com.dg.entiy.SiteListSignModel;
import com.dg.presenter.SupplementContractPresenter2;
import com.dg.view.ViewPagerFixed;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ContractPhotoViewActivity extends BaseActivity implements Agree.AgreeView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_look_xy)
    TextView tv_xy;

    /**
     * The image list from the intent; the adapter keeps the same list, so the counter and the
     * pages agree on its size.
     */
    List<SiteListSignModel.DataBean.OkSignListBean.ContractPicBean> pictures;
    @BindView(R.id.tv_text)
    TextView tv_text;
    ViewPagerFixed pager;
    String contractId;

    Agree.AgreePresenter presenter;
    AugreeModel agreement;
    /**
     * This stays false until showAgree runs, so a tap before the result arrives opens the upload
     * screen.
     */
    boolean hasSupplement = false;
    private String userName;
    private String userIdCard;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contractphoto;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.contract));
        contractId = getIntent().getStringExtra("contractId");
        userName = getIntent().getStringExtra("userName");
        userIdCard = getIntent().getStringExtra("userIdCard");
        // loadAgree uses the presenter field, which only onResult sets, so the presenter must be
        // in place before this call.
        presenter.loadAgree(contractId);

    }

    @OnClick({R.id.back_icon,   R.id.tv_look_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_look_xy:
                // When agreements exist, the loaded model is passed on along with type "1";
                // otherwise only the contract and user extras go to the upload pager.
                if (hasSupplement) {
                    Intent intent = new Intent(this, SupAgreListActivity.class);
                    intent.putExtra("item", agreement);
                    intent.putExtra("type", "1");
                    intent.putExtra("contractId", contractId);
                    intent.putExtra("userName", userName);
                    intent.putExtra("userIdCard", userIdCard);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SupAgreePagerActivity.class);
                    intent.putExtra("contractId", contractId);
                    intent.putExtra("userName", userName);
                    intent.putExtra("userIdCard", userIdCard);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
        new SupplementContractPresenter2(this);
        // The unchecked cast assumes the extra holds this list type, and size() is called at once,
        // so a missing "item" extra fails here.
        pictures = (List<SiteListSignModel.DataBean.OkSignListBean.ContractPicBean>) getIntent().getSerializableExtra("item");
        tv_text.setText("1/" + pictures.size());
        pager = (ViewPagerFixed) findViewById(R.id.view_pager);
        pager.setAdapter(new ContractPhotoPagerAdapter(this, pictures));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at 0, so page 0 of 5 shows "1/5".
                tv_text.setText(position + 1 + "/" + pictures.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showAgree(AugreeModel item) {
        // A null model, null data or an empty list all count as having no supplementary agreement.
        if (item != null && item.getData() != null && item.getData().size() > 0) {
            hasSupplement = true;
            tv_xy.setText("查看补充协议");
        } else {
            tv_xy.setText("上传补充协议");
            hasSupplement = false;
        }
        agreement = item;
    }

    @Override
    public void onResult(Agree.AgreePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    /**
     * Each page is a PhotoView. instantiateItem returns that view itself as the page key, which is
     * why isViewFromObject compares by identity and destroyItem can remove the key directly.
     */
    class ContractPhotoPagerAdapter extends PagerAdapter {

        Context context;
        List<SiteListSignModel.DataBean.OkSignListBean.ContractPicBean> pictures;

        public ContractPhotoPagerAdapter(Context context, List<SiteListSignModel.DataBean.OkSignListBean.ContractPicBean> pictures) {
            this.context = context;
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        public View createPage(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // A picture with an empty URL is not loaded, so its page stays blank but still counts
            // toward the total.
            if (!TextUtils.isEmpty(pictures.get(position).getUrl())) {
                Glide.with(context).load(pictures.get(position).getUrl()).into(photoView);
            }
            // The two -1 values are MATCH_PARENT, so each photo fills the pager in both
            // directions.
            container.addView(photoView, -1, -1);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
