/*
 * The presenter saves a signer from three Strings or requests one by tree_id. The view receives a
 * BaseModel result, errors, loading toggles and a signer callback.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PersoinSigerModel;

public interface PersonSigner {
    interface PersonSignerView extends ValueCallback2<PersonSignerPresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();

        /**
         * Besides the PersoinSigerModel, the view receives name and idcard as separate String
         * arguments.
         */
        void showSigner(PersoinSigerModel pi,String name,String idcard);
    }

    interface PersonSignerPresenter extends BaseMarker{
        void saveSigner(String realName,String company,String code);
        void requestSigner(String tree_id);
    }
}
