package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.PointCalendarContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PointCalendarModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one worker's point calendar for a team and queryDate.
 */
public class WagePointCalendarPresenter implements PointCalendarContract.PointCalendarView {

    private PointCalendarContract.PointCalendarPresenter view;
    /** The month asked for last; a reply for any other month is dropped. */
    private String lastQueryDate;

    public WagePointCalendarPresenter(PointCalendarContract.PointCalendarPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * All three arguments go out unchanged as query parameters. The spinner is always shown, and
     * it is hidden in both callbacks before the result or error reaches the view. A reply that
     * arrives after another month was asked for is not shown.
     */
    @Override
    public void showPointDetail(String teamId, String userId, String queryDate) {
        view.showLoading();
        lastQueryDate = queryDate;
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("userId", userId);
        parmes.put("queryDate", queryDate);
        HttpUtils.getAuthorized("api/wageStatistics/getWagePointCalendar/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                if (!queryDate.equals(lastQueryDate)) {
                    return;
                }
                PointCalendarModel result = gson.fromJson(request.toString(), PointCalendarModel.class);
                view.onPointCalendarLoaded(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }
}
