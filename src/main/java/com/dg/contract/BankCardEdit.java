/*
 * The presenter offers loadBankCard plus updateBankCard and addBankCard, which share the same
 * six-String parameter list. The view gets a UserBank, a BankList, a BaseModel result, errors and
 * loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBank;

public interface BankCardEdit {
    interface BankCardEditView extends ValueCallback2<BankCardEditPresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();

        void showUserBank(UserBank pi);

        void showBankList(BankList pi);

        void hideEmpty();
    }

    interface BankCardEditPresenter extends BaseMarker{
        void loadBankCard();

        /**
         * Same parameters in the same order as addBankCard. Because the signatures match, only the
         * method name tells an update from an add.
         */
        void updateBankCard(String realName,String bankName,String bankCardNumber,String phone,String bankPhoto,String code);

        void addBankCard(String realName,String bankName,String bankCardNumber,String phone,String bankPhoto,String code);
    }
}
