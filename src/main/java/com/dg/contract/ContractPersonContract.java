/*
 * Pairs the contract screen with the presenter that sends it: LaborContractView is typed on
 * LaborContractApi through ValueCallback2, wraps the request in showLoading and hideLoading,
 * reports text through showToast and receives a ContractModel.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.ContractModel;

/**
 * Labour-contract submission: the screens that fill in and sign a contract (LaborContractView)
 * and LaborContractPresenter, which sends it (LaborContractApi).
 */
public interface ContractPersonContract {

    interface LaborContractView extends ValueCallback2<LaborContractApi> {
        void showLoading();
        void hideLoading();
        void showToast(String msg);
        void onContractLoaded(ContractModel model);
    }

    interface LaborContractApi extends BaseMarker {
        /**
         * All arguments are Strings, so dates travel split into year, month and day parts, and
         * callers must format any numbers themselves.
         */
        void addLaborContract(String teamId, String userId, String startYear, String startMonth, String startDay,
                              String endYear, String endMonth, String endDay, String payCycle, String payRatio,
                              String settle, String payStandard, String otherWeal, String safeDesc,
                              String signPicPath, String preview, String userIds);
    }
}
