/*
 * The view has an argument-less loadTrain, and its presenter, typed on it through ValueCallback2,
 * receives a ProjectTrainModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.ProjectTrainModel;

public interface ProjectTrainContract {

    public interface ProjectTrainView extends BaseMarker {
        void loadTrain();
    }

    public interface ProjectTrainPresenter extends ValueCallback2<ProjectTrainView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onTrainLoaded(ProjectTrainModel response);
    }
}
