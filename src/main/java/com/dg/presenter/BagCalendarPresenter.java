package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.BaoCalendar.BaoCalendarPresenter;
import com.dg.contract.BaoCalendar.BaoCalendarView;
import com.dg.entiy.BaoCalendarModel;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the wage-bag calendar for one bag project and query date.
 */
public class BagCalendarPresenter implements BaoCalendarPresenter {

    private BaoCalendarView view;
    /** The month asked for last; a reply for any other month is dropped. */
    private String lastQueryDate;

    public BagCalendarPresenter(BaoCalendarView view) {
        this.view = view;

        view.onResult(this);
    }

    /**
     * bagProId and queryDate are sent as given. hideLoading runs in both callbacks, and on success
     * it runs before the payload is parsed. A reply that arrives after another month was asked
     * for is not shown.
     */
    @Override
    public void loadBaoCalendar(String bagProId, String queryDate) {
        view.showLoading();
        lastQueryDate = queryDate;

        Map<String, String> map = new HashMap<>();
        map.put("bagProId", bagProId);
        map.put("queryDate", queryDate);

        HttpUtils.getAuthorized("api/wageStatistics/getWageBagCalender/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                if (!queryDate.equals(lastQueryDate)) {
                    return;
                }

                BaoCalendarModel model = gson.fromJson(o.toString(), BaoCalendarModel.class);
                view.showBaoCalendar(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
