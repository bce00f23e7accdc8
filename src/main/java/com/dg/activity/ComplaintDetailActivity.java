/*
 * Shows one complaint record passed in the "item" extra: its reason number, its remark and a grid
 * of its pictures. initListeners fills the views, gives the picture URLs to the adapter created in
 * initView and builds a PhotoLookModel from the same URLs. Tapping a grid cell opens
 * LookPhotoViewActivity with that model and the tapped position. Without the extra, only the title
 * is set.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.adapter.PictureAdapter;
import com.dg.base.BaseActivity;
import com.dg.entiy.MyComplaintModel;
import com.dg.entiy.PhotoLookModel;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list_view)
    GridView list_view;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_1)
    TextView tv_1;
    PictureAdapter imageAdapter;
    MyComplaintModel.DataBean.RecordsBean complaintRecord;
    /**
     * Starts with no pictures, and only gains its URL list when the record contains a picture
     * list.
     */
    PhotoLookModel photoModel = new PhotoLookModel();

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.detial));
        complaintRecord = (MyComplaintModel.DataBean.RecordsBean) getIntent().getSerializableExtra("item");
        // A missing extra returns early, leaving the reason, remark and grid empty.
        if (complaintRecord == null) {
            return;
        }
        // The reason is shown as a plain number, for example 2 becomes "2".
        tv_1.setText(String.format("%d", complaintRecord.getComplainReason()));
        // With %s, a null remark is shown as the text "null".
        tv_remark.setText(String.format("%s", complaintRecord.getComplainRemark()));
        // A null picture list ends setup here, so the grid stays empty and photoModel stays empty.
        if (complaintRecord.getPicList() == null || complaintRecord.getPicList().size() < 0) {
            return;
        }
        List<PhotoLookModel.PicUrl> picUrls = new ArrayList<>();
        // URLs are wrapped in the same order as the adapter's items, so a grid position points at
        // the same picture in the preview.
        for (int i = 0; i < complaintRecord.getPicList().size(); i++) {
            PhotoLookModel.PicUrl picUrl = new PhotoLookModel.PicUrl();
            picUrl.setUrl(complaintRecord.getPicList().get(i));
            picUrls.add(picUrl);
        }
        photoModel.setPicUrlList(picUrls);
        imageAdapter.setItems(complaintRecord.getPicList());
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        imageAdapter = new PictureAdapter(this);
        list_view.setAdapter(imageAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The tapped position is passed on so that the preview opens at the picture that was
        // tapped.
        list_view.setOnItemClickListener((parent, view, position, id) -> openPhotoPreview(parent, view, position, id));
    }

    private void openPhotoPreview(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, LookPhotoViewActivity.class);
        intent.putExtra("item", photoModel);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaintdetail;
    }
}
