/*
 * The presenter loads by an int page, the only numeric parameter among these contracts. The view
 * has empty-state toggles instead of loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.SiteSelectModel;

public interface SiteSelect {
    interface SiteSelectView extends ValueCallback2<SiteSelectPresenter>{
        void showSites(SiteSelectModel pi);
        void showError(String pi);
        void showEmpty();
        void hideEmpty();
    }

    interface SiteSelectPresenter extends BaseMarker{
        void loadSites(int page);
    }
}
