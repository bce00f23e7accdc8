/*
 * Collects a name, salary, project and unit from the user and sends them to a
 * ProjectSearchPresenter, reacting to the presenter's replies through the ProjectSearchView
 * callbacks. Loading starts in initListeners with a project-list request, and showProject turns
 * the reply into a wheel picker. Choosing a project fills projectId, projectName and the unit
 * list, and builds a second picker for units. Typing a name runs a keyword search whose hits
 * appear in list_view; tapping a hit fills every field at once. The submit button validates the
 * shared fields, then calls searchProjectsAdvanced, and showResult closes the screen.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dg.R;
import com.dg.adapter.BagProjectAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.ProjectSearch.ProjectSearchPresenter;
import com.dg.contract.ProjectSearch.ProjectSearchView;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ProjectModel;
import com.dg.entiy.SearchBagProjectModel;
import com.dg.presenter.ProjectPresenter;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddCbProjectActivity extends BaseActivity implements ProjectSearchView {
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
     * Null until showProject delivers the project list, and rebuilt on every such delivery.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView projectPicker;
    /**
     * Read from the launching intent and passed unchanged to every presenter call.
     */
    String teamId, userId;
    /**
     * Assigned only in onResult; initData and initListeners dereference it, so onResult must have
     * run before either of them.
     */
    ProjectSearchPresenter presenter;

    BagProjectAdapter searchAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcbproject;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.add_cb_name));
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        // The reply arrives in showProject, which builds projectPicker.
        presenter.searchProjects(teamId, userId);
    }

    @OnClick({R.id.back_icon, R.id.line_1, R.id.line_unitname, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                // Hides the search suggestions so they do not sit under the picker.
                list_view.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(this);
                // the project list may not have been loaded yet
                if (projectPicker != null) {
                    projectPicker.show();
                }
                break;
            case R.id.line_unitname:
                KeyboardUtils.hideSoftInput(this);
                // unitPicker exists only after a project was confirmed in projectPicker, so the
                // prompt asks for a project first.
                if (unitPicker == null) {
                    ToastUtils.showShort(getResources().getString(R.string.please_cb_type));
                } else {
                    unitPicker.show();
                }
                break;
            case R.id.tv_login:
                // Reads whichever name field is on screen: the editable one, or the read-only one
                // filled from a search hit.
                if (useEditName) {
                    bagName = et_bagName.getText().toString().trim();
                } else {
                    bagName = et_bagName1.getText().toString().trim();
                }


                // Checks run in the order name, salary, project, unit; the first failure shows its
                // toast and breaks out, so at most one message appears per tap.
                if (TextUtils.isEmpty(bagName)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_cb_name));
                    break;
                }
                bagSalary = et_bagSalary.getText().toString().trim();
                if (TextUtils.isEmpty(bagSalary)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_cb_unite));
                    break;
                }
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_cb_type));
                    break;
                }
                if (TextUtils.isEmpty(unitName)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_cb_unite_w));
                    break;
                }
                // On success showResult toasts the server message and closes the activity;
                // showError only toasts, leaving the form as it was.
                presenter.searchProjectsAdvanced(teamId, userId, bagName, bagSalary, projectId, projectName, unitName, bagType);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        switchButton_1.setOnCheckedChangeListener((buttonView, isChecked) -> onBagTypeChanged(buttonView, isChecked));
        et_bagName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A cleared field yields an empty keyword, so the search is still sent rather than
                // skipped; every text change sends one request.
                String keyword = "";
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    keyword = s.toString();
                }
                presenter.searchProjectsByStatus(teamId, userId, keyword);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The cast selects the library's item-click listener type for the lambda.
        searchAdapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (adapter, view, position) -> onSearchItemSelected(adapter, view, position));

        et_bagName1.setOnClickListener(view -> showNameInput(view));
    }

    // bagType is "1" while the switch is checked, "2" otherwise
    String projectId, projectName, bagType = "1", bagSalary,bagName, unitName;

    private void onBagTypeChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            bagType = "1";
        } else {
            bagType = "2";
        }
    }

    /**
     * Fills the whole form from one hit; unitName is taken whole from the row, not split on ";" as
     * in onProjectOptionSelected, and unitPicker is left as it was.
     */
    private void onSearchItemSelected(BaseQuickAdapter adapter, View view, int position) {
        SearchBagProjectModel.DataBean dataBean = (SearchBagProjectModel.DataBean) adapter.getData().get(position);
        tv_projectName.setText(String.format("%s", dataBean.getProName()));
        projectName = dataBean.getProName();
        unitName = dataBean.getUnitName();
        projectId = dataBean.getId();

        // Swaps the editable name for the read-only one and sets useEditName false, so submit
        // reads et_bagName1.
        et_bagName.setVisibility(View.GONE);
        et_bagSalary.setText(String.format("%s", dataBean.getBagSalary()));
        tv_unitname.setText(String.format("%s", dataBean.getUnitName()));
        list_view.setVisibility(View.GONE);
        et_bagName1.setVisibility(View.VISIBLE);
        et_bagName1.setText(String.format("%s", dataBean.getBagName()));
        useEditName = false;

    }

    // true while the editable name field is shown instead of the selected name
    boolean useEditName = true;

    private void showNameInput(View view) {
        et_bagName1.setVisibility(View.GONE);
        et_bagName.setVisibility(View.VISIBLE);
        // Copying text into et_bagName fires its TextWatcher, so a keyword search for that name
        // follows.
        String bagName = et_bagName1.getText().toString();
        if (!TextUtils.isEmpty(bagName)) {
            et_bagName.setText(bagName);
            // Puts the cursor after the copied text.
            et_bagName.setSelection(bagName.length());
        } else {
            et_bagName.setText("");
        }
        et_bagName.requestFocus();
        useEditName = true;
    }

    @Override
    protected void initView() {
        super.initView();
        // Starting checked matches the default bagType of "1".
        switchButton_1.setCheckedImmediately(true);
        // The presenter is expected back through onResult rather than kept from this constructor.
        new ProjectPresenter(this);
        // Starts with no data; showSearchResult fills it.
        searchAdapter = new BagProjectAdapter(R.layout.item_addprojiect, null);
        LinearLayoutManager pairingServiceLayoutManager = new LinearLayoutManager(this);
        list_view.setLayoutManager(pairingServiceLayoutManager);
        list_view.setAdapter(searchAdapter);
    }

    private void showProjectPicker(List<ProjectModel.DataBean> projectList) {
        projectPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            onProjectOptionSelected(projectList, options1, options2, options3, v);
        })
                .setLayoutRes(R.layout.pickerview_custom_options, view -> setupProjectPickerButtons(view))
                .isDialog(false)
                .build();
        // Only the first wheel is used, so options1 indexes projectList.
        projectPicker.setPicker(projectList);
    }

    private void onProjectOptionSelected(List projectList, int options1, int options2, int options3, View v) {
        ProjectModel.DataBean projec = (ProjectModel.DataBean) projectList.get(options1);
        tv_projectName.setText(String.format("%s", projec.getProName()));
        projectId = projec.getId();
        projectName = projec.getProName();
        // A unit string of "m;kg;t" gives ["m","kg","t"] and preselects "m"; an empty string
        // splits to [""], leaving unitName empty so submit stops at the unit check.
        unitNames = Arrays.asList(projec.getUnitName().split(";"));
        unitName = unitNames.get(0);
        tv_unitname.setText(unitName);
        // A fresh unit picker is built for each chosen project.
        showUnitPicker(unitNames);
    }

    private void setupProjectPickerButtons(View view) {
        // The custom layout replaces the picker's own buttons, so confirm and cancel are wired
        // here.
        TextView finishTv = (TextView) view.findViewById(R.id.tv_finish);
        TextView cancel = (TextView) view.findViewById(R.id.iv_cancel);
        finishTv.setOnClickListener(v -> onProjectPickerConfirm(v));
        cancel.setOnClickListener(v -> onProjectPickerCancel(v));
    }

    private void onProjectPickerConfirm(View v) {
        // returnData passes the wheel's current position to onProjectOptionSelected before the
        // picker closes.
        projectPicker.returnData();
        projectPicker.dismiss();
    }

    private void onProjectPickerCancel(View v) {
        projectPicker.dismiss();
    }

    /**
     * Same list object given to unitPicker, so a wheel index maps straight to an entry here.
     */
    List<String> unitNames = new ArrayList<>();
    private com.bigkoo.pickerview.view.OptionsPickerView unitPicker;

    private void showUnitPicker(List<String> unitList) {
        unitPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            onUnitOptionSelected(options1, option2, options3, v);
        })
                .setLayoutRes(R.layout.pickerview_custom_options, view -> setupUnitPickerButtons(view))
                .isDialog(false)
                .build();
        unitPicker.setPicker(unitList);
    }

    private void onUnitOptionSelected(int options1, int option2, int options3, View v) {
        unitName = unitNames.get(options1);
        tv_unitname.setText(unitName);
    }

    private void setupUnitPickerButtons(View view) {
        TextView finishTv = (TextView) view.findViewById(R.id.tv_finish);
        TextView cancel = (TextView) view.findViewById(R.id.iv_cancel);
        finishTv.setOnClickListener(v -> onUnitPickerConfirm(v));
        cancel.setOnClickListener(v -> onUnitPickerCancel(v));

    }

    private void onUnitPickerConfirm(View v) {
        // Delivers the current wheel position to onUnitOptionSelected before closing.
        unitPicker.returnData();
        unitPicker.dismiss();
    }

    private void onUnitPickerCancel(View v) {
        unitPicker.dismiss();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showResult(BaseModel data) {
        ToastUtils.showShort(data.getUserMsg());
        finish();
    }

    @Override
    public void showProject(ProjectModel projectModel) {
        // Replaces any picker built from an earlier reply.
        showProjectPicker(projectModel.getData());

    }

    @Override
    public void showSearchResult(SearchBagProjectModel searchProjectModel) {
        // Replaces the adapter's rows; the list is shown only when there is at least one hit.
        searchAdapter.setList(searchProjectModel.getData());
        if (searchProjectModel.getData().size() > 0) {
            list_view.setVisibility(View.VISIBLE);
        } else {

            list_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(ProjectSearchPresenter presenter) {
        // Stores the presenter that all later requests go through.
        this.presenter = presenter;
    }
}
