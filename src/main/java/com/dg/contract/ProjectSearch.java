/*
 * The presenter offers three searches of growing width: title and remark, then those plus
 * vaddress, then an eight-String form that adds tree_id, type, status, next and from. The view has
 * callbacks for ProjectModel, SearchBagProjectModel and BaseModel.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ProjectModel;
import com.dg.entiy.SearchBagProjectModel;

public interface ProjectSearch {
    interface ProjectSearchView extends ValueCallback2<ProjectSearchPresenter>{
        void showResult(BaseModel pi);
        void showProject(ProjectModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();

        void showSearchResult(SearchBagProjectModel pi);
    }

    interface ProjectSearchPresenter extends BaseMarker{
        void searchProjects(String title,String remark);
        void searchProjectsByStatus(String title,String remark,String vaddress);
        /**
         * All eight parameters are Strings. vaddress is fourth here but third in
         * searchProjectsByStatus, so positions do not carry over between the two.
         */
        void searchProjectsAdvanced(String title,String remark,String tree_id,String vaddress,String type,String status,String next,String from);
    }
}
