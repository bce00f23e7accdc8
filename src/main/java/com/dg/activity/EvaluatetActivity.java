/*
 * Lets the user give a worker a star rating and a comment for a team. On start it shows the
 * worker's photo and name and asks the presenter for an earlier evaluation; if one exists,
 * onPjLoaded fills in stars and comment and locks the form behind the edit button. The rating bar
 * keeps starNumber and the satisfaction label in step, and either the edit button in its "完成"
 * (Done) state or tv_evaluate submits userId, starNumber, teamId and the comment, with no check
 * that the comment is non-empty. A success response shows its message and closes the screen.
 */
package com.dg.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.PjContract;
import com.dg.presenter.AppraisePresenter;
import com.dg.entiy.BaseModel;
import com.dg.entiy.Pjmodel;

public class EvaluatetActivity extends BaseActivity implements PjContract.PjPresenter{
  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.iv_head)
  ImageView iv_head;

  @BindView(R.id.rating_bar)
  AppCompatRatingBar rating_bar;

  @BindView(R.id.tv_myd)
  TextView tv_myd;

  @BindView(R.id.tv_name)
  TextView tv_name;

  @BindView(R.id.et_content)
  EditText et_content;

  @BindView(R.id.edit)
  TextView edit;

  @BindView(R.id.tv_evaluate)
  TextView tv_evaluate;
  private String userId;
  private String teamId;

  PjContract.PjView presenter;

  /**
   * Sent as is when the user never moves the rating bar and no earlier evaluation was loaded.
   */
  private String starNumber="3";


  @Override
  protected void initListeners() {
    super.initListeners();
    title.setText("评价");
    String userPic=getIntent().getStringExtra("userPic");
    userId=getIntent().getStringExtra("userId");
    teamId=getIntent().getStringExtra("teamId");
    String userName=getIntent().getStringExtra("userName");
    if (!TextUtils.isEmpty(userPic)){
      // Crops the photo to a circle; with no photo URL iv_head is left unchanged.
      Glide.with(this)
              .load(userPic)
              .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
              .into(iv_head);
    }
    tv_name.setText(String.format("您对“%s”此次工作的评价是",userName));

    // Needs presenter to have been delivered through onResult already; the reply arrives in
    // onPjLoaded.
    presenter.showDialog(userId,teamId);

  }

  @OnClick({R.id.back_icon, R.id.edit,R.id.tv_evaluate})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_icon:
          finish();
        break;

      case R.id.edit:
        String editString=edit.getText().toString().trim();
        // The edit button is also a mode switch: with the text Done it submits, otherwise it
        // unlocks the comment, shows tv_evaluate and changes its own text to Done.
        if (editString.equals("完成")){
          String content=et_content.getText().toString().trim();
          presenter.showPjInfo(userId,starNumber,teamId,content);
        }else {
          edit.setText("完成");
          tv_evaluate.setVisibility(View.VISIBLE);
          et_content.setEnabled(true);
        }
        break;

      case R.id.tv_evaluate:
        String content=et_content.getText().toString().trim();
        presenter.showPjInfo(userId,starNumber,teamId,content);

        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_evaluate;
  }

  @Override
  protected void initData() {
    super.initData();
    rating_bar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));
  }

  private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // The value sent is truncated while the label uses the exact rating, e.g. 3.5 sends "3" but
    // shows the label for the 3-to-4 range.
    starNumber=(int) rating+"";
    // Ratings at or below 1, including 0, get the lowest label.
    if (rating <= 1.0f) {
      tv_myd.setText("非常不满意");
    } else if (1.0f < rating && rating <= 2.0f) {
      tv_myd.setText("不满意");
    } else if (2.0f < rating && rating <= 3.0f) {
      tv_myd.setText("一般");
    } else if (3.0f < rating && rating <= 4.0f) {
      tv_myd.setText("比较满意");
    } else if (4.0f < rating && rating <= 5.0f) {
      tv_myd.setText("非常满意");
    }
  }

  @Override
  protected void initView() {
    super.initView();
    new AppraisePresenter(this);
  }

  @Override
  public void onError(String error) {
    ToastUtils.showShort(error);
  }

  @Override
  public void onBaseLoaded(BaseModel model) {
    ToastUtils.showShort(model.getUserMsg());
    finish();
  }

  @Override
  public void onPjLoaded(Pjmodel model) {
    Pjmodel.DataBean dataBean=model.getData();
    // Only a loaded evaluation with an id switches the screen to read-only; otherwise the form
    // stays open for a first rating.
    if (dataBean!=null&&dataBean.getId()!=null){
      edit.setVisibility(View.VISIBLE);
      tv_evaluate.setVisibility(View.GONE);
      et_content.setEnabled(false);
      starNumber=dataBean.getStarNumber()+"";
      // If the value changes, the rating listener added in initData also runs and updates
      // starNumber and the label.
      rating_bar.setRating(dataBean.getStarNumber());
      et_content.setText(String.format("%s",dataBean.getComment()));
    }
  }

  @Override
  public void onResult(PjContract.PjView presenter) {
    this.presenter=presenter;
  }
}
