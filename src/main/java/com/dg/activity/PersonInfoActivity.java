/*
 * Shows one team member's profile and sends the user on to screens that act on that member.
 * teamId, userId and the "py" flag come from the launching Intent. On each resume, the presenter
 * stored by onResult is asked for data, and the callbacks onTeamInfoLoaded and onSelectLoaded
 * store personData, payWayList and contractModel. onViewClicked and the popup menu read that
 * stored state, so most targets do nothing until personData is filled. The pay-record entry also
 * needs payWayList and, for "包工", contractModel.
 */
package com.dg.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.ContractSelectContract;
import com.dg.dialog.DialogHelper;
import com.dg.entiy.SelectContractModel;
import com.dg.entiy.TeamPersoInfoModel;
import com.dg.presenter.TeamSiteUserPresenter;
import com.dg.view.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Despite the interface name, the activity is the screen side of the contract: it receives errors,
 * loaded data and the presenter object through the overridden callbacks.
 */
public class PersonInfoActivity extends BaseActivity implements ContractSelectContract.ContractSelectPresenter {

    @BindView(R.id.title)
    TextView title;


    /**
     * Set only by onResult; onResume skips its two requests while this is still null.
     */
    ContractSelectContract.ContractSelectView presenter;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.iv_userpic)
    ImageView iv_userpic;
    @BindView(R.id.tv_workType)
    TextView tv_workType;
    @BindView(R.id.tv_bankCard)
    TextView tv_bankCard;
    @BindView(R.id.tv_workway)
    TextView tv_workway;

    /**
     * Stays null until onTeamInfoLoaded gets a reply with a non-null payload; most click targets
     * check it first.
     */
    TeamPersoInfoModel.DataBean personData;
    String teamId, userId;

    PopupMenu popupMenu;
    @BindView(R.id.line_menu)
    LinearLayout line_menu;
    /**
     * Stays null until onSelectLoaded runs; the "包工" routes return silently while it is null.
     */
    SelectContractModel contractModel;
    /**
     * When the launching Intent carries "#" under "py", initListeners hides the menu row, so the
     * popup menu cannot be opened.
     */
    private String pyFlag;

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Runs on every resume, so profile and contract data are requested again after
            // returning from any screen started here.
            presenter.showDialog(teamId, userId);
            presenter.showDialogExtra(teamId, userId);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.perserioninfo));
        // Missing extras leave these null, and they are passed on unchanged in the Intents built
        // later.
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        pyFlag = getIntent().getStringExtra("py");
        if ("#".equals(pyFlag)) {
            line_menu.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initStatusBar() {
        com.gyf.barlibrary.ImmersionBar.with(this).c().a().e(true).a(false).c(true).a(R.color.btn_write).c(R.color.bottom_color).init();
    }

    @Override
    protected void initView() {
        super.initView();
        // The new object is not stored; the presenter field is filled only when onResult is
        // called.
        new TeamSiteUserPresenter(this);
        // This assigns a static field, so the value stays in effect for any later code that reads
        // it, not just this screen.
        DialogHelper.DialogConfig.width = 2;
        // These values are the strings onMenuItemSelected compares against.
        String[] nameList = {"1", "2","3"};
        popupMenu = new PopupMenu(this, nameList);
    }


    @OnClick({R.id.back_icon, R.id.line_back, R.id.line_lookattendance, R.id.tv_call,
            R.id.line_menu,R.id.line_1,R.id.line_2, R.id.line_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                if (personData != null) {
                    Intent intent = new Intent(PersonInfoActivity.this, PersoinWorkTYpeActivity.class);
                    intent.putExtra("item", personData);
                    startActivity(intent);
                }
                break;
            case R.id.line_2:
                if (personData != null) {
                    Intent intent2 = new Intent(PersonInfoActivity.this, RecordWorkTypeActivityNew.class);
                    intent2.putExtra("teamId", personData.getTeamId());
                    intent2.putExtra("userId", personData.getUserId());
                    startActivity(intent2);
                }
                break;
            case R.id.line_3:
                // The route depends on how many pay-way entries were parsed from the profile. None
                // shows a toast, one opens its calendar directly, and several open a list dialog
                // whose pick goes through openCalendarDetail. For example, "点工;包工" gives two
                // entries and so the dialog.
                if (payWayList.size() <= 0) {
                    ToastUtils.showShort(getResources().getString(R.string.no_recode_type));
                    return;
                } else if (payWayList.size() == 1) {
                    if ("点工".equals(payWayList.get(0))) {
                        Intent intent1 = new Intent(PersonInfoActivity.this, PointCalendarDetailActivity.class);
                        intent1.putExtra("teamId", teamId);
                        intent1.putExtra("userId", userId);
                        startActivity(intent1);
                    } else if ("包工".equals(payWayList.get(0))) {
                        if (contractModel == null) {
                            return;
                        }
                        // Exactly one contract opens its calendar by bag id. Zero or several
                        // contracts both go to the contract picker, which gets teamId and userId
                        // instead.
                        if (contractModel.getData().size() == 1) {
                            Intent intent2 = new Intent(PersonInfoActivity.this, BaoCalendarDetailActivity.class);
                            intent2.putExtra("bagProId", "" + contractModel.getData().get(0).getBagId());
                            startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(PersonInfoActivity.this, SelectContractActivity.class);
                            intent2.putExtra("teamId", teamId);
                            intent2.putExtra("userId", userId);
                            startActivity(intent2);
                        }
                    } else if ("月薪".equals(payWayList.get(0))) {
                        Intent intent1 = new Intent(PersonInfoActivity.this, MonthCalendarDetialActivity.class);
                        intent1.putExtra("teamId", teamId);
                        intent1.putExtra("userId", userId);
                        startActivity(intent1);
                    }
                } else {
                    DialogHelper.ListDialog.show(this, payWayList, (text, position) -> openCalendarDetail(text, position), true);
                }
                break;
            case R.id.line_back:
                if (personData != null) {
                    Intent intent1 = new Intent(PersonInfoActivity.this, SelectBankCardActivity.class);
                    intent1.putExtra("teamId", teamId);
                    intent1.putExtra("userId", userId);
                    intent1.putExtra("userName", "" + personData.getUserName());
                    startActivity(intent1);
                }
                break;
            case R.id.line_lookattendance:
                if (personData != null) {
                    Intent intent1 = new Intent(PersonInfoActivity.this, LookAttendActivity.class);
                    intent1.putExtra("item", personData);
                    startActivity(intent1);
                }
                break;
            case R.id.line_menu:
                // The selection listener is set again on each click of the menu row, after show
                // has been called.
                popupMenu.show(R.id.line_menu);
                popupMenu.setOnItemSelectedListener((item, value) -> onMenuItemSelected(item, value));
                break;

            case R.id.tv_call:
                // A missing profile or an empty phone number only shows a toast, and no dialer is
                // opened.
                if (personData == null || TextUtils.isEmpty(personData.getUserPhone())) {
                    ToastUtils.showShort(getResources().getString(R.string.no_contract));
                    return;
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in; the call itself
                    // waits for the user.
                    callPhone(personData.getUserPhone());
                    // Uses the ids from the loaded profile rather than the Intent extras.
                    presenter.showDialogDetail(personData.getTeamId(), personData.getUserId());
                }
                break;


        }
    }

    /**
     * Follows the same routing as the single-entry case in onViewClicked, driven by the text
     * picked in the list dialog; position is not used. Any text other than the three known labels
     * does nothing.
     */
    private void openCalendarDetail(String text, int position) {
        if ("点工".equals(text)) {
            Intent intent1 = new Intent(PersonInfoActivity.this, PointCalendarDetailActivity.class);
            intent1.putExtra("teamId", teamId);
            intent1.putExtra("userId", userId);
            startActivity(intent1);
        } else if ("包工".equals(text)) {
            if (contractModel == null) {
                return;
            }
            if (contractModel.getData().size() == 1) {
                Intent intent2 = new Intent(PersonInfoActivity.this, BaoCalendarDetailActivity.class);
                intent2.putExtra("bagProId", "" + contractModel.getData().get(0).getBagId());
                startActivity(intent2);
            } else {
                Intent intent2 = new Intent(PersonInfoActivity.this, SelectContractActivity.class);
                intent2.putExtra("teamId", teamId);
                intent2.putExtra("userId", userId);
                startActivity(intent2);
            }
        } else if ("月薪".equals(text)) {
            Intent intent1 = new Intent(PersonInfoActivity.this, MonthCalendarDetialActivity.class);
            intent1.putExtra("teamId", teamId);
            intent1.putExtra("userId", userId);
            startActivity(intent1);
        }
    }

    /**
     * Each value is tested on its own. "1" and "2" need a loaded profile, while "3" opens the
     * complaint screen using only the Intent ids.
     */
    private void onMenuItemSelected(PopupMenu.ItemType item, String value) {
        if ("1".equals(value)) {
            if (personData == null) {
                return;
            }
            Intent intent = new Intent(PersonInfoActivity.this, PersoinInfoExitActivity.class);
            intent.putExtra("dataBean", personData);
            startActivity(intent);
            // Finishes this screen after starting PersoinInfoExitActivity, so going back from
            // there does not land here.
            finish();
        }
        if ("2".equals(value)) {
            if (personData == null) {
                return;
            }
            Intent intent = new Intent(PersonInfoActivity.this, EvaluatetActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("teamId", teamId);
            intent.putExtra("userName", "" + personData.getUserName());
            intent.putExtra("userPic", "" + personData.getUserPic());
            startActivity(intent);
        }

        if ("3".equals(value)) {
            Intent intent = new Intent(PersonInfoActivity.this, ComplaintActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("teamId", teamId);
            startActivity(intent);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Filled from the profile's pay-way text and read by the line_3 branch of onViewClicked.
     */
    List<String> payWayList = new ArrayList<>();

    @Override
    public void onTeamInfoLoaded(TeamPersoInfoModel data) {
        // A null reply or null payload keeps any earlier personData and only shows a toast.
        if (data != null && data.getData() != null) {
            personData = data.getData();
            // The picture loads only when a URL is present, cropped to a circle with the default
            // head as placeholder; otherwise the view keeps its current image.
            if (!TextUtils.isEmpty(personData.getUserPic())) {
                Glide.with(this)
                        .load(personData.getUserPic())
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_default_head))
                        .into(iv_userpic);
            }

            tv_name.setText("" + personData.getUserName());
            tv_address.setText("" + personData.getUserPhone());

            tv_workType.setText("" + personData.getWorkTypeName());
            tv_workway.setText("" + personData.getPayWayText());
            if (personData.isBindBank()) {
                tv_bankCard.setText("已绑定");
            } else {
                tv_bankCard.setText("未绑定");
            }
            // Cleared first so that a repeated load replaces the entries instead of adding to
            // them.
            payWayList.clear();
            String payWayText = personData.getPayWayText();
            if (payWayText != null && payWayText.length() > 0) {
                // Entries are separated by ";", so "点工;月薪" yields two. String.split drops trailing
                // empty strings, so "点工;" yields one.
                String[] strings = payWayText.split(";");
                for (int i = 0; i < strings.length; i++) {
                    payWayList.add(strings[i]);
                }
            }

        } else {
            ToastUtils.showShort("个人信息不存在");
        }

    }

    @Override
    public void onSelectLoaded(SelectContractModel data) {
        // Stored as given, even if null; the "包工" routes read getData() from it.
        this.contractModel=data;
    }

    @Override
    public void onResult(ContractSelectContract.ContractSelectView presenter) {
        this.presenter = presenter;
    }


    //打电话
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is put into the tel: URI exactly as received, without reformatting.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personinfo;
    }
}
