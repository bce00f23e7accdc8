/*
 * The presenter's single request takes no arguments. The view declares only a FaceTokernModel
 * callback and an error callback, with no loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.FaceTokernModel;

public interface FaceToken {
    interface FaceTokenView extends ValueCallback2<FaceTokenPresenter>{
        void showFaceToken(FaceTokernModel pi);
        void showError(String pi);
    }

    interface FaceTokenPresenter extends BaseMarker{
        void requestFaceToken();
    }
}
