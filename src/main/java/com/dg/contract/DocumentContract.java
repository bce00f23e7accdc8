/*
 * The view takes a document id, an operation and an approval flag, and its presenter, typed on it
 * through ValueCallback2, receives a DocumentModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.DocumentModel;

public interface DocumentContract {


    public interface DocumentView extends  BaseMarker {
        void showDocument(String id, String operation, boolean isApproval);
    }

    public interface DocumentPresenter extends ValueCallback2<DocumentView> {
        void showLoading();
        void hideLoading();
        void onDocumentLoaded(DocumentModel response);
        void onError(String msg);
    }
}
