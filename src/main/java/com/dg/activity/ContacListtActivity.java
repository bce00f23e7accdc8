/*
 * Lists a signer's contracts, taken from the Serializable "item" extra, and lets the user view or
 * sign them or start a new contract. initView creates the adapter and the presenter, initListeners
 * fills the adapter from the extra, and initData attaches the row click handler, so initView has
 * to run before the other two. Tapping a row opens an image list, a PDF viewer or a dialog whose
 * sign button calls the presenter, whose reference arrives through onResult. The tv_re button
 * opens a bottom dialog that hands off to the info-completion or paper contract screen and closes
 * this one.
 */
package com.dg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.ContractStatusAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.PersonSigner;
import com.dg.dialog.config.ConfirmDialog;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ContractUserListV2Model;
import com.dg.entiy.PersoinSigerModel;
import com.dg.presenter.ReSignContractPresenter;
import com.dg.utils.DensityUtil;

import java.io.Serializable;

public class ContacListtActivity extends BaseActivity implements PersonSigner.PersonSignerView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView with no data; rows arrive later from setList in initListeners.
     */
    ContractStatusAdapter adapter;
    ConfirmDialog bottomDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recentcontact;
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("合同列表");
        // If the extra is missing, signedListBean is null and the next line throws; the same bean
        // is read later by showSigner and both option handlers.
        signedListBean = (ContractUserListV2Model.DataBean.OkSignListBean) getIntent().getSerializableExtra("item");
        adapter.setList(signedListBean.getList());
    }

    @OnClick({R.id.back_icon, R.id.tv_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_re:
                showOptionsDialog();
                break;
        }
    }

    @Override
    public void showResult(BaseModel baseModel) {

    }


    @Override
    protected void initData() {
        super.initData();

        // Routes by version and state: version 1 opens all URLs as images, version 2 with state 1
        // asks first through a dialog, other version 2 rows open the first URL as a PDF, and any
        // other version does nothing.
        adapter.setOnItemClickListener((baseAdapter, view, i) -> {

            // 合同 URL 数据
            ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX listBeanX =
                (ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX)
                    adapter.getItem(i);

            if (listBeanX.getVersion() == 1) {
                Intent intent = new Intent(this, LookPicListActivity.class);
                intent.putExtra("item",
                    (Serializable)
                        listBeanX.getUrlList());
                startActivity(intent);
            } else if (listBeanX.getVersion() == 2) {
                if (listBeanX.getState() == 1) {
                    showContractDialog(listBeanX);
                } else {
                    Intent intent = new Intent(this, ContractpdfLookActivity.class);
                    // Only the first URL is used; appending an empty string turns a null URL into
                    // the text "null" rather than passing null.
                    intent.putExtra("proofPic", (listBeanX.getUrlList().get(0).getUrl() + ""));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Touches that reach the activity are also forwarded to bottomDialog when it is set.
        if (bottomDialog!=null) {
            bottomDialog.onTouchOutside();
        }

        return super.onTouchEvent(event);
    }

    /**
     * Filled only by onResult; signContract needs it to be non-null.
     */
    PersonSigner.PersonSignerPresenter presenter;
    ContractUserListV2Model.DataBean.OkSignListBean signedListBean;


    @Override
    protected void initView() {
        super.initView();
        //把自己加入队列
        ActivityRegistry.add(this);

        // 创建 presenter
        new ReSignContractPresenter(this);


        // The adapter starts with a null list; rows come from initListeners, which therefore has
        // to run after this method.
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager1);
        adapter = new ContractStatusAdapter(R.layout.item_contactlist, null, this);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in initView so the registry no longer holds this activity.
        ActivityRegistry.remove(this);
    }

    /**
     * 点击签署
     */
    @Override
    public void showSigner(PersoinSigerModel bean, String userIdCard, String pic) {

        // The second argument goes out under the contractNo key, signerId comes from the result's
        // data and the user name from the list bean; each value has an empty string appended, so
        // null becomes the text "null".
        Intent intent = new Intent(ContacListtActivity.this, HTWebViewActivity.class);
        intent.putExtra("userPic", pic + "");
        intent.putExtra("contractNo", userIdCard + "");
        intent.putExtra("signerId", bean.getData() + "");
        intent.putExtra("userName", signedListBean.getUserName() + "");
        startActivity(intent);
    }

    @Override
    public void onResult(PersonSigner.PersonSignerPresenter presenter) {
        this.presenter = presenter;
    }

    private void showOptionsDialog() {
        // Offers three actions: tv_1 opens info completion, tv_2 opens the paper contract screen,
        // tv_3 only dismisses.
        Dialog dialog = new Dialog(ContacListtActivity.this, R.style.BottomDialog);
        View view6 = LayoutInflater.from(ContacListtActivity.this).inflate(R.layout.dialog_content_circle, null);
        TextView tv1 = (TextView) view6.findViewById(R.id.tv_1);
        TextView tv2 = (TextView) view6.findViewById(R.id.tv_2);
        TextView tv3 = (TextView) view6.findViewById(R.id.tv_3);

        tv1.setOnClickListener(v -> openPerfectInfo(dialog, v));

        tv2.setOnClickListener(v -> openPaperActivity(dialog, v));

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view6);
        // Read after setContentView: the view was inflated with no parent, so it has layout params
        // only once the dialog has attached it.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view6.getLayoutParams();
        // Dialog width is the screen width minus 16 dp; on a 1080 px wide screen where 16 dp is 48
        // px, that gives 1032 px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(ContacListtActivity.this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(ContacListtActivity.this, 8f);
        view6.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    private void openPerfectInfo(Dialog dialog, View v) {

        Intent intent = new Intent(this, ContracPerfecttActivity.class);  // 完善信息
        intent.putExtra("signerId", "");
        intent.putExtra("userId", signedListBean.getUserId() + "");
        intent.putExtra("userPic", signedListBean.getUserPic() + "");
        intent.putExtra("userId", "" + signedListBean.getUserId());
        intent.putExtra("teamId", signedListBean.getTeamId());
        intent.putExtra("userName", signedListBean.getUserName() + "");
        startActivity(intent);
        dialog.dismiss();
        // finish removes this list, so going back from the info screen does not land on it.
        finish();
    }

    private void openPaperActivity(Dialog dialog, View v) {

        Intent intent = new Intent(this, ContractPaperActivity.class); // 纸质合同
        intent.putExtra("userName", signedListBean.getUserName());
        intent.putExtra("userIdCard", signedListBean.getUserIdCard());
        intent.putExtra("userId", signedListBean.getUserId() + "");
        intent.putExtra("type", "1");
        intent.putExtra("teamId", signedListBean.getTeamId());
        startActivity(intent);
        dialog.dismiss();
        // As in openPerfectInfo, the list closes once the paper screen starts.
        finish();
    }

    private void showContractDialog(ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX bean) {
        //弹出提示
        Dialog dialog = new Dialog(ContacListtActivity.this, R.style.BottomDialog);
        // Shown for version 2 rows in state 1: the close icon dismisses, tv_1 views the PDF, tv_2
        // signs.
        View inflate = LayoutInflater.from(ContacListtActivity.this).inflate(R.layout.dialog_contract_circle, null);
        TextView tv1 = inflate.findViewById(R.id.tv_1);
        TextView tv2 = inflate.findViewById(R.id.tv_2);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.ic_colose);
        imageView.setOnClickListener(view -> dismissDialog(dialog, view));

        tv1.setOnClickListener(view -> openPdfLook(bean, dialog, view));

        tv2.setOnClickListener(v -> signContract(bean, dialog, v));

        dialog.setContentView(inflate);

        // Same width and margin sizing as the options dialog, but centered and without a window
        // animation.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(ContacListtActivity.this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(ContacListtActivity.this, 8f);
        inflate.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

    }

    /**
     * Static because it only needs the dialog; the clicked view is ignored.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void openPdfLook(ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX bean, Dialog dialog, View view) {
        Intent intent = new Intent(ContacListtActivity.this, ContractpdfLookActivity.class);
        // Throws if the row has no URLs, since only the first one is opened.
        intent.putExtra("proofPic", (bean.getUrlList().get(0).getUrl() + ""));
        startActivity(intent);
        dialog.dismiss();
    }

    private void signContract(ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX bean, Dialog dialog, View v) {

        // Uses the row's ID card and contract number but the picture of the list's signer;
        // presenter stays null until onResult runs, and the call then throws.
        presenter.saveSigner(bean.getUserIdCard(), bean.getContractNo(), signedListBean.getUserPic());
        dialog.dismiss();
    }

}
