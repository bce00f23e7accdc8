/*
 * Gives the view two dialogs and a project submission, with a presenter typed on it through
 * ValueCallback2 whose callbacks take a ProjectModel, a SearchBagProjectModel, a BaseModel or an
 * error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ProjectModel;
import com.dg.entiy.SearchBagProjectModel;

public interface ProjectContract {

    public interface ProjectView extends BaseMarker {
        void showDialog(String status, String message);
        void showConfirmDialog(String title, String message, String msg);
        /**
         * Nine same-typed strings, from code through to money; money arrives as text, so any
         * numeric conversion falls to the implementation.
         */
        void submitProject(String code, String company, String name, String person, String phone,
                            String address, String content, String account, String money);
    }

    public interface ProjectPresenter extends ValueCallback2<ProjectView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onProjectLoaded(ProjectModel response);
        void onSearchResult(SearchBagProjectModel response);
        void onBaseLoaded(BaseModel response);
    }
}
