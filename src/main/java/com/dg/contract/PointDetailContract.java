/*
 * A single-message view is paired with a presenter, typed on it through ValueCallback2, that has
 * refresh, reset and callbacks for a PointDetailModel, a BaseModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PointDetailModel;

public interface PointDetailContract {

    public interface PointDetailView extends BaseMarker {
        void showMessage(String message);
    }

    public interface PointDetailPresenter extends ValueCallback2<PointDetailView> {
        void refresh();
        void reset();
        void onError(String message);
        void onPointDetailLoaded(PointDetailModel response);
        void onBaseLoaded(BaseModel response);
    }
}
