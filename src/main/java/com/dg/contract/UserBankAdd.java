/*
 * The presenter saves a bank entry from six Strings led by id. Its verify and check calls take
 * identical realName and bankCardNumber parameters. The view receives a UserBankModel and two
 * separate BaseModel callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBankModel;

public interface UserBankAdd {
    interface UserBankAddView extends ValueCallback2<UserBankAddPresenter>{
        void showUserBank(UserBankModel pi);
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();

        void showVerifyResult(BaseModel pi);
    }

    interface UserBankAddPresenter extends BaseMarker{
        void saveUserBank(String id,String realName,String bankName,String bankCardNumber,String phone,String bankPhoto);
        /**
         * Same signature as checkUserBank; only the method name separates the two requests.
         */
        void verifyUserBank(String realName,String bankCardNumber);
        void checkUserBank(String realName,String bankCardNumber);
    }
}
