/*
 * The presenter exposes submit, update and filter calls with differing String parameters;
 * filterBao alone ends in a boolean load. The view has separate callbacks for a BaoModel, for
 * showResult and for showSubmitResult.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaoModel;
import com.dg.entiy.BaseModel;

public interface Bao {
    interface BaoView extends ValueCallback2<BaoPresenter>{
        void showBao(BaoModel pi);
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();

        /**
         * Takes the same BaseModel type as showResult, so the method chosen, not the payload type,
         * tells the view which outcome arrived.
         */
        void showSubmitResult(BaseModel pi);
    }

    interface BaoPresenter extends BaseMarker{
        void submitBao(String buyername,String tree_id,String remark,String siteId);
        void updateBao(String buyername,String brand,String buyeraddress,String buyerphone,String buyerid,String buyersign);
        void filterBao(String tree_id,String remark,String from,boolean load);
    }
}
