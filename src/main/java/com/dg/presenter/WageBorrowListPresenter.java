/*
 * Loads a team's salary borrow list for a date with an authorized GET and passes the parsed
 * SalaryBorrowModel or the error message to a SalaryBorrowView.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.SalaryBorrow.SalaryBorrowPresenter;
import com.dg.contract.SalaryBorrow.SalaryBorrowView;
import com.dg.entiy.BaseModel;
import com.dg.entiy.SalaryBorrowModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WageBorrowListPresenter implements SalaryBorrowPresenter {

    private SalaryBorrowView view;

    public WageBorrowListPresenter(SalaryBorrowView view) {
        this.view = view;

        // Hands this presenter to the view so it can call loadSalaryBorrow.
        view.onResult(this);
    }

    @Override
    public void loadSalaryBorrow(String teamId, String borrowDate) {
        // No loading indicator is shown or hidden around this request; the view only hears back
        // through showSalaryBorrow or showError.
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("borrowDate", borrowDate);

        HttpUtils.getAuthorized("api/userBorrow/getWageBorrowList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                SalaryBorrowModel model = gson.fromJson(o.toString(), SalaryBorrowModel.class);
                view.showSalaryBorrow(model);
            }

            @Override
            public void handleFailure(String message) {
                view.showError(message);
            }
        });
    }
}
