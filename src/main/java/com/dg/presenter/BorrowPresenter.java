/*
 * Lets a BorrowMoneyView list a team's borrow records and submit a new borrow request. The list
 * comes from an authorized GET filtered by date and keyword. Submitting builds a form of team,
 * user, amount, date and an optional remark. That form is posted either plainly or as a multipart
 * upload with a proof file, depending on whether proofPath is empty. Both routes hit the same
 * endpoint and report through showResult or showError.
 */
package com.dg.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.BorrowMoney.BorrowMoneyPresenter;
import com.dg.contract.BorrowMoney.BorrowMoneyView;
import com.dg.entiy.BaseModel;
import com.dg.entiy.BorrwoMoneyModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BorrowPresenter implements BorrowMoneyPresenter {

    private BorrowMoneyView view;

    public BorrowPresenter(BorrowMoneyView view) {
        this.view = view;

        view.onResult(this);
    }

    @Override
    public void filterBorrow(String teamId, String borrowDate, String keyWord, boolean needLoading) {
        // needLoading false skips the indicator, but both callbacks still call hideLoading.
        if (needLoading) {
            view.showLoading();
        }

        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("borrowDate", borrowDate);
        map.put("keyWord", keyWord);

        HttpUtils.getAuthorized("api/userBorrow/getUserBorrow/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                BorrwoMoneyModel model = gson.fromJson(o.toString(), BorrwoMoneyModel.class);
                // The view receives the list model parsed from the payload's string form.
                view.showBorrowMoney(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    @Override
    public void submitBorrow(String teamId, String userId, String borrowMoney, String borrowDate, String proofPath, String remark) {
        // Amount and date are passed as strings exactly as given; nothing here checks or formats
        // them.
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("userId", userId);
        map.put("borrowMoney", borrowMoney);
        map.put("borrowDate", borrowDate);

        // A null or empty remark leaves the key out of the form.
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }

        File file = null;

        // Only a non-empty path creates a File. Whether the file exists is not checked here, so a
        // path to a missing file still takes the upload branch.
        if (!TextUtils.isEmpty(proofPath)) {
            file = new File(proofPath);
        }

        // Without a proof file the form is posted plainly, otherwise as a multipart upload
        if (file == null) {
            HttpUtils.postFormAuthorized("api/userBorrow/addUserBorrow/v1", map, new ModelCallback() {
                @Override
                public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                    view.hideLoading();

                    BaseModel model = gson.fromJson(o.toString(), BaseModel.class);
                    view.showResult(model);
                }

                @Override
                public void handleFailure(String message) {
                    view.hideLoading();

                    view.showError(message);
                }
            });
        } else {
            Log.e("parmes", map.toString());
            Log.e("file", "" + file.getAbsolutePath());

            // The file goes under the part name proofFile, alongside the same text fields as the
            // plain form.
            HttpUtils.postSingleFile("api/userBorrow/addUserBorrow/v1", "proofFile", file, map, new ModelCallback() {
                @Override
                public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                    view.hideLoading();

                    BaseModel model = gson.fromJson(o.toString(), BaseModel.class);
                    view.showResult(model);
                }

                @Override
                public void handleFailure(String message) {
                    view.hideLoading();

                    view.showError(message);
                }
            });
        }
    }
}
