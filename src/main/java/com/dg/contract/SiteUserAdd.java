/*
 * The presenter takes phone, realName and a boolean refresh. The view receives a SiteUserAddModel,
 * an error string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.SiteUserAddModel;

public interface SiteUserAdd {
    interface SiteUserAddView extends ValueCallback2<SiteUserAddPresenter>{
        void showSiteUserAdded(SiteUserAddModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface SiteUserAddPresenter extends BaseMarker{
        void addSiteUser(String phone,String realName,boolean refresh);
    }
}
