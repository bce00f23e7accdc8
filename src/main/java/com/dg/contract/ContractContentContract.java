/*
 * Groups a view interface for a name-and-info dialog and messages with a presenter interface typed
 * on it through ValueCallback2, carrying loading toggles and ContractContentModel and BaseModel
 * callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ContractContentModel;

public interface ContractContentContract {

    public interface ContractContentView extends BaseMarker {
        void showDialog(String name, String info);
        void showMessage(String message);
    }

    public interface ContractContentPresenter extends ValueCallback2<ContractContentView> {
        void showLoading();
        void hideLoading();
        /**
         * Same signature as the view's showMessage, so one class implementing both interfaces
         * covers both with a single method.
         */
        void showMessage(String message);
        void onContractLoaded(ContractContentModel response);
        void onBaseLoaded(BaseModel response);
    }
}
