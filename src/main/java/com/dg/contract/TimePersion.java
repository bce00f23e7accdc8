/*
 * The presenter loads by tree_id, vaddress and cover with a refresh flag, or filters by tree_id
 * and date with a load flag. The view receives TimePersionModel and CategoryModel results, errors
 * and loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.CategoryModel;
import com.dg.entiy.TimePersionModel;

public interface TimePersion {
    interface TimePersionView extends ValueCallback2<TimePersionPresenter>{
        void showTimePersion(TimePersionModel pi);
        /**
         * Carries a next String alongside the CategoryModel.
         */
        void showCategory(CategoryModel pi,String next);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface TimePersionPresenter extends BaseMarker{
        void loadTimePersion(String tree_id,String vaddress,String cover,boolean refresh);
        void filterTimePersion(String tree_id,String date,boolean load);
    }
}
