/*
 * Pairs a view, typed to its presenter through ValueCallback2, with a presenter that binds a card
 * from four Strings or loads the bank list. The view can receive a BankList, a UserBank, an error
 * string or an empty state.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BankList;
import com.dg.entiy.UserBank;

public interface BankCard {
    interface BankCardView extends ValueCallback2<BankCardPresenter>{
        void showBankList(BankList pi);
        void showError(String pi);
        void showEmpty();
        void showLoading();
        void hideLoading();

        void showUserBank(UserBank pi);
    }

    interface BankCardPresenter extends BaseMarker{
        /**
         * All four parameters are String, so a wrong argument order still compiles; callers must
         * keep realName, bankName, bankCardNumber, phone in this order.
         */
        void bindBankCard(String realName,String bankName,String bankCardNumber,String phone);

        void loadBankList();
    }
}
