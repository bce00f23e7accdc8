/*
 * Like the plain bank-card contract, but binding takes six Strings, adding bankPhoto and code. The
 * view reports a BaseModel result next to UserBank and BankList callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBank;

public interface BankCardBind {
    interface BankCardBindView extends ValueCallback2<BankCardBindPresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
        void showUserBank(UserBank pi);
        void showBankList(BankList pi);
    }

    interface BankCardBindPresenter extends BaseMarker{
        /**
         * Six String parameters in a fixed order: realName, bankName, bankCardNumber, phone,
         * bankPhoto, code. Swapping any two compiles silently.
         */
        void bindBankCard(String realName,String bankName,String bankCardNumber,String phone,String bankPhoto,String code);

        void loadBankList();
    }
}
