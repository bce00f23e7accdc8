/*
 * Edits one contracting-bag entry: it fills the form from an optional "item" intent extra, lets
 * the user pick a project and unit, and submits through a ProjectContract presenter. The presenter
 * is not created here as a field value; it arrives through onResult, and initListeners, the name
 * watcher and the submit path all need it set by then. Project data reaches onProjectLoaded, which
 * builds both option pickers. A search result picked from the RecyclerView replaces the editable
 * bag name with a read-only one. Submission validates name, salary, project and unit in that
 * order, and any BaseModel reply closes the screen.
 */
package com.dg.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.BagProjectAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.ProjectContract;
import com.dg.presenter.BagProjectPresenter;
import com.dg.entiy.BaoWorkModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ProjectModel;
import com.dg.entiy.SearchBagProjectModel;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditCbProjectActivity extends BaseActivity implements ProjectContract.ProjectPresenter {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_projectName)
    TextView tv_projectName;
    @BindView(R.id.et_bagName)
    EditText et_bagName;
    @BindView(R.id.et_bagName1)
    TextView et_bagName1;
    @BindView(R.id.et_bagSalary)
    EditText et_bagSalary;

    @BindView(R.id.tv_unitname)
    TextView tv_unitname;
    @BindView(R.id.sb_default)
    SwitchButton switchButton_1;
    @BindView(R.id.list_view)
    RecyclerView list_view;

    /**
     * Built only once project data arrives; until then tapping line_1 does nothing.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView projectPicker;
    /**
     * Null until a unit list is available; tapping the unit row then shows the please_cb_type
     * message instead.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView unitPicker;
    String bagName;
    String bagSalary;
    String proId;
    String proName;
    String unitName;
    /**
     * Sent to submitProject as "1" while the switch is checked and "2" otherwise; stays "1" when
     * no item extra was given.
     */
    String status="1";

    /**
     * Backs unitPicker, and onUnitSelected indexes into it, so it must always match the list the
     * picker was built from.
     */
    List<String> unitNames = new ArrayList<>();
    /**
     * Assigned only in onResult.
     */
    ProjectContract.ProjectView presenter;
    String teamId;
    String userId;
    BagProjectAdapter projectAdapter;
    BaoWorkModel.DataBean bagItem;
    /**
     * Set only from the item extra, so it stays null for a fresh entry and goes to submitProject
     * that way.
     */
    String bagId;
    // true while the editable bag name field is shown, false after a search result was picked
    boolean useInputName = true;

    @OnClick({R.id.back_icon, R.id.line_1, R.id.line_unitname, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                if (projectPicker != null)
                    projectPicker.show();
                break;
            case R.id.line_unitname:
                KeyboardUtils.hideSoftInput(this);
                if (unitPicker != null)
                    unitPicker.show();
                else
                    ToastUtils.showShort(getResources().getString(R.string.please_cb_type));
                break;
            case R.id.tv_login:
                // Reads the name from whichever of the two name fields is currently shown.
                if(useInputName) {
                    bagName = et_bagName.getText().toString().trim();
                }else{
                    bagName=et_bagName1.getText().toString().trim();
                }
                // Checks stop at the first failure with a toast and return, so submitProject runs
                // only when name, salary, proId and unitName are all non-empty after trimming.
                if (TextUtils.isEmpty(bagName)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_cb_name));
                    return;
                }
                bagSalary = et_bagSalary.getText().toString().trim();
                if (TextUtils.isEmpty(bagSalary)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_cb_unite));
                    return;
                }
                if (TextUtils.isEmpty(proId)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_cb_type));
                    return;
                }
                if (TextUtils.isEmpty(unitName)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_cb_unite_w));
                    return;
                }
                // A reply comes back through onBaseLoaded, which finishes the activity, or through
                // onError.
                presenter.submitProject(teamId,userId,bagName,bagSalary,proId,proName,unitName,status,bagId);
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.et_cb_projiect));
        // Without this extra the form starts blank, proId and unitName stay null, and the user
        // must pick a project before submitting.
        bagItem=(BaoWorkModel.DataBean)getIntent().getSerializableExtra("item");
        if(bagItem!=null){
            tv_projectName.setText(String.format("%s",bagItem.getProName()));
            et_bagName.setText(String.format("%s",bagItem.getBagName()));
            // Moves the cursor to the end of the prefilled name.
            et_bagName.setSelection(bagItem.getBagName().length());
            et_bagSalary.setText(String.format("%s",bagItem.getBagSalary()));
            tv_unitname.setText(String.format("%s",bagItem.getUnitName()));
            proId=bagItem.getProId();
            proName=bagItem.getProName();
            unitName=bagItem.getUnitName();
            // String.format turns whatever the getters return into text, so a null value becomes
            // the text "null".
            status=String.format("%s",bagItem.getStatus());
            bagId=String.format("%s",bagItem.getBagId());
            // setCheckedImmediately sets the switch state without its animation.
            if(status.equals("1")){
                switchButton_1.setCheckedImmediately(true);
            }else{
                switchButton_1.setCheckedImmediately(false);
            }

        }
        teamId=getIntent().getStringExtra("teamId");
        userId=getIntent().getStringExtra("userId");
        // Uses the team and user ids read just above, so the extras must be read before this call.
        presenter.showDialog(teamId,userId);
    }

    @Override
    protected void initData() {
        super.initData();
        // Keeps status in step with the switch through onSwitchChanged.
        switchButton_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSwitchChanged(buttonView, isChecked);
        });
        et_bagName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A cleared field still triggers a call, with an empty key.
                String key="";
                if (!TextUtils.isEmpty(s) && s.length()>0) {
                    key=s.toString();
                }
                // Runs on every change, so typing "abc" sends three calls with keys "a", "ab" and
                // "abc".
                presenter.showConfirmDialog(teamId,userId,key);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Items here are SearchBagProjectModel.DataBean. Picking one overwrites proId, proName,
        // unitName and the salary, hides the editable name and the result list, and shows the
        // chosen name read-only. unitPicker is not rebuilt, so it still offers the earlier
        // project's units.
        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
           SearchBagProjectModel.DataBean bean=(SearchBagProjectModel.DataBean)adapter.getData().get(position);
           tv_projectName.setText(String.format("%s",bean.getProName()));
           proName=bean.getProName();
           unitName=bean.getUnitName();
           proId=bean.getId();
           et_bagName.setVisibility(View.GONE);
           et_bagSalary.setText(String.format("%s",bean.getBagSalary()));
           tv_unitname.setText(String.format("%s",bean.getUnitName()));
           list_view.setVisibility(View.GONE);
           et_bagName1.setVisibility(View.VISIBLE);
           et_bagName1.setText(String.format("%s",bean.getBagName()));
           useInputName=false;
        });
        // Swaps back to the editable field. Copying the shown name into et_bagName fires the text
        // watcher, which starts a new search with that name.
        et_bagName1.setOnClickListener(v -> {
            et_bagName1.setVisibility(View.GONE);
            et_bagName.setVisibility(View.VISIBLE);
            String name1=et_bagName1.getText().toString();
            if(!TextUtils.isEmpty(name1)){
                et_bagName.setText(name1);
                et_bagName.setSelection(name1.length());
            }else{
                et_bagName.setText("");
            }
            et_bagName.requestFocus();
            useInputName=true;
        });
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            status="1";
        } else {
            status="2";
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // The new presenter is not stored here; the presenter field is assigned only in onResult.
        new BagProjectPresenter(this);
        // Starts with no data; projectAdapter must exist before initData attaches its item click
        // listener.
        projectAdapter=new BagProjectAdapter(R.layout.item_addprojiect,null);
        LinearLayoutManager managerGroup = new LinearLayoutManager(this);
        list_view.setLayoutManager(managerGroup);
        list_view.setAdapter(projectAdapter);

    }



    private void showProjectPicker(List<ProjectModel.DataBean> list) {
        // Only the first wheel index is used; the custom layout supplies its own finish and cancel
        // buttons, wired in bindProjectPickerView.
        projectPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            onProjectSelected(list, options1, option2, options3, v);
        })
                .setLayoutRes(R.layout.pickerview_custom_options,
                        v -> bindProjectPickerView(v))
                .isDialog(false).build();
        projectPicker.setPicker(list);
    }

    private void onProjectSelected(List list, int options1, int option2, int options3, View v) {
        ProjectModel.DataBean bean= (ProjectModel.DataBean) list.get(options1);
        tv_projectName.setText(""+bean.getProName());
        proId=bean.getId();
        proName=bean.getProName();
        // Units come as one semicolon-separated string: "ton;day" gives two options with "ton"
        // preselected, and an empty string gives one empty unit, which the submit check then
        // rejects with please_cb_unite_w.
        unitNames= Arrays.asList(bean.getUnitName().split(";"));
        if(unitNames!=null && unitNames.size()>0) {
            unitName=unitNames.get(0);
            tv_unitname.setText(unitName);
            // Rebuilds the unit picker so it only offers units of the chosen project.
            showUnitPicker(unitNames);
        }
    }

    private void  bindProjectPickerView(View v){
        TextView tvFinish=(TextView)v.findViewById(R.id.tv_finish);
        TextView ivCancel=(TextView)v.findViewById(R.id.iv_cancel);
        tvFinish.setOnClickListener(v1 -> {
            onProjectPickerConfirm(v1);
        });

        ivCancel.setOnClickListener(v1 -> {
            onProjectPickerCancel(v1);
        });
    }

    private void onProjectPickerCancel(View v1) {
        // Dismisses without returnData, so the current wheel position does not change the chosen
        // project.
        projectPicker.dismiss();
    }

    private void onProjectPickerConfirm(View v) {
        // returnData passes the current wheel positions to the select callback, here
        // onProjectSelected, before the picker closes.
        projectPicker.returnData();
        projectPicker.dismiss();
    }

    private void showUnitPicker(List<String> line) {
        // Replacing unitNames before building keeps onUnitSelected's index in line with what the
        // picker displays.
        this.unitNames=line;
        unitPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            onUnitSelected( options1, option2, options3, v);
        })
                .setLayoutRes(R.layout.pickerview_custom_options,
                        v -> bindUnitPickerView(v))
                .isDialog(false).build();
        unitPicker.setPicker(this.unitNames);
    }

    private void onUnitSelected(int options1, int option2, int options3, View v) {
        // options1 is the index of the chosen unit within unitNames.
        unitName=unitNames.get(options1);
        tv_unitname.setText(unitName);

    }

    private void  bindUnitPickerView(View v){
        TextView tvFinish=(TextView)v.findViewById(R.id.tv_finish);
        TextView ivCancel=(TextView)v.findViewById(R.id.iv_cancel);
        tvFinish.setOnClickListener(v1 -> {
            onUnitPickerConfirm(v1);
        });

        ivCancel.setOnClickListener(v1 -> {
            onUnitPickerCancel(v1);
        });
    }

    private void onUnitPickerCancel(View v1) {
        unitPicker.dismiss();
    }

    private void onUnitPickerConfirm(View v) {
        // Sends the chosen unit to onUnitSelected, then closes the picker.
        unitPicker.returnData();
        unitPicker.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcbproject;
    }

    @Override
    public void onError(String error) {
        // Empty error texts are not shown.
        if(!TextUtils.isEmpty(error)){
            ToastUtils.showShort(error);
        }
    }

    @Override
    public void onBaseLoaded(BaseModel m) {
        if(!TextUtils.isEmpty(m.getUserMsg())){
        }
        // Finishes on any BaseModel reply, whatever its message.
        finish();
    }

    @Override
    public void onProjectLoaded(ProjectModel model) {
        // The unit picker is built from the first project's units so the unit row works before a
        // project is chosen. unitName and proId are not set here, so the user still has to confirm
        // a choice.
        showProjectPicker(model.getData());
        if (model != null && model.getData() != null && model.getData().size()>0) {
            String str=model.getData().get(0).getUnitName();
            if(str!=null){
                List list= Arrays.asList(model.getData().get(0).getUnitName().split(";"));
                if(list!=null && list.size()>0) {
                        showUnitPicker(list);
                }
            }

        }
    }

    @Override
    public void onSearchResult(SearchBagProjectModel model) {


    }

    @Override
    public void onResult(ProjectContract.ProjectView presenter) {
        // The only place presenter is set; later calls to it depend on this having run.
        this.presenter=presenter;
    }
}
