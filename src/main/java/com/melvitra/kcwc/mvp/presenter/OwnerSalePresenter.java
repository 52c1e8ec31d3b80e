/*
 * Loads owner-sale lists and details through one helper, show, which passes any non-null code-0
 * data to the view's single showData. The view has to tell the model types apart itself. Non-zero
 * codes are toasted through ReplyPresenter.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.OwnerSaleDataView;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Owner (private) sales: the list, one sale's detail (two page versions) and the detail of a
 * deleted sale. The view gets SaleListModel, SaleDetailModel or DeleteSaleDetailModel.
 */
public class OwnerSalePresenter extends ReplyPresenter<OwnerSaleDataView> {
    private ApiService mService;

    @Override
    public void attachView(OwnerSaleDataView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    /**
     * Generic over the reply's data type, so all four loaders share one callback. A code-0 reply
     * without data is dropped.
     */
    private <T> void show(Observable<ResponseMessage<T>> observable) {
        request(observable, new Reply<T>() {
            @Override
            public void onData(T data) {
                if (data != null) {
                    mView.showData(data);
                }
            }
        });
    }

    /**
     * params goes to the service unchanged; the caller chooses the keys.
     */
    public void loadOwnerSalesList(Map<String, String> params) {
        show(mService.getOwnerSaleList(params));
    }

    public void loadOwnerSalesDetail(String id, String token) {
        show(mService.getOwnerSaleDetail(id, token));
    }

    public void loadOwnerSalesDetailV2(String id, String token) {
        show(mService.getOwnerSaleDetailV2(id, token));
    }

    public void loadDeleteDetail(String id, String token) {
        show(mService.getDeleteSaleDetail(id, token));
    }
}
