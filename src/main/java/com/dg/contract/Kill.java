/*
 * The presenter has three argument-free calls, cancel, list load and detail load, plus a submit
 * taking ten Strings and a List<File>. The view receives a TypeModel, a BaseModel result, and
 * KillModel lists through two separate callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.KillModel;
import com.dg.entiy.TypeModel;

import java.io.File;
import java.util.List;

public interface Kill {
    interface KillView extends ValueCallback2<KillPresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();

        void showType(TypeModel pi);

        void showKillList(List<KillModel> pi);

        /**
         * Takes the same List<KillModel> as showKillList; the view tells the two apart only by
         * which method is called.
         */
        void appendKillList(List<KillModel> pi);
    }

    interface KillPresenter extends BaseMarker{
        void cancelKill();
        void loadKillList();
        void loadKillDetail();
        /**
         * Ten String parameters precede bankIdCardList, so the compiler cannot catch a reordering
         * among them.
         */
        void submitKill(String bank_address,String bank_card_number,String bank_name,String bankPhoto,String file_id,String name,String phone,String reason,String remark,String vod_id,List<File> bankIdCardList);
    }
}
