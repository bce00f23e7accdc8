/*
 * Sets out a view interface for entering, loading and reloading a certificate record, and a
 * presenter interface typed on it through ValueCallback2 whose callbacks deliver KillModel lists,
 * a TypeModel, an EditCertificateModel or a BaseModel.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.EditCertificateModel;
import com.dg.entiy.KillModel;
import com.dg.entiy.TypeModel;

import java.io.File;
import java.util.List;

public interface CertificateContract {

    public interface CertificateView extends BaseMarker {
        void showMessage(String message);
        /**
         * Ten same-typed strings precede the list of files to attach, so a swapped argument
         * compiles silently and only the declared order keeps them apart.
         */
        void submitCertificate(String id, String model, String type, String name, String spec, String serial, String vlonCode,
                               String vion, String town, String note, List<File> file);
        void loadCertificate();
        void reloadCertificate();
        void hideLoading();
    }

    public interface CertificatePresenter extends ValueCallback2<CertificateView> {
        /**
         * The view declares the same showMessage and hideLoading signatures, so one class
         * implementing both interfaces satisfies each pair with a single method.
         */
        void showMessage(String message);
        void onKillListLoaded(List<KillModel> killList);
        void onTypeLoaded(TypeModel typeModel);
        void onKillListSaved(List<KillModel> saveKillList);
        void onCertificateEdited(EditCertificateModel detail);
        void onBaseLoaded(BaseModel response);
        void showLoading();
        void hideLoading();
    }
}
