/*
 * Splits bank-card handling into a view interface that loads and submits card data and a presenter
 * interface, typed on it through ValueCallback2, that receives a BankList, a UserBank, a BaseModel
 * or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBank;

public interface BankCardContract {

    public interface BankCardView extends BaseMarker {
        void loadBank();
        /**
         * All six values are strings, so a swapped pair still compiles; callers must keep the
         * declared order, from token through to bank code.
         */
        void submitBank(String token, String name, String bankName, String bankCard, String area, String bankCode);
    }

    public interface BankCardPresenter extends ValueCallback2<BankCardView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onBankListLoaded(BankList response);
        void onUserBankLoaded(UserBank response);
        void onBaseLoaded(BaseModel response);
    }
}
