/*
 * The presenter loads types with no arguments and saves one from name, code and type Strings. The
 * view receives a TypeModel, a BaseModel result, errors and loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.TypeModel;

public interface TypeSelect {
    interface TypeSelectView extends ValueCallback2<TypeSelectPresenter>{
        void showType(TypeModel pi);
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface TypeSelectPresenter extends BaseMarker{
        void loadTypes();
        void saveType(String name,String code,String type);
    }
}
