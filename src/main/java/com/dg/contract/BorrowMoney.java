/*
 * The presenter offers a six-String submit and a filter that ends in a boolean load. The view gets
 * a BorrwoMoneyModel, a BaseModel result, errors and loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.BorrwoMoneyModel;

public interface BorrowMoney {
    interface BorrowMoneyView extends ValueCallback2<BorrowMoneyPresenter>{
        void showBorrowMoney(BorrwoMoneyModel pi);
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface BorrowMoneyPresenter extends BaseMarker{
        void submitBorrow(String title,String price,String date,String remark,String phone,String tree_id);
        /**
         * Parameter order here is next, title, tree_Id, while submitBorrow puts tree_id last. All
         * are Strings, so mismatched positions still compile.
         */
        void filterBorrow(String next,String title,String tree_Id,boolean load);
    }
}
