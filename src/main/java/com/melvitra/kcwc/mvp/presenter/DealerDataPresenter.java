package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.StoreCarModel;
import com.melvitra.kcwc.mvp.model.StoreGalleryDetailModel;
import com.melvitra.kcwc.mvp.model.StoreShowCarDetailModel;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.DealerDataView;

/**
 * A dealer's cars on show (StoreCarModel) and one of its gallery entries
 * (StoreGalleryDetailModel), handed to the view's showData.
 */
public class DealerDataPresenter extends ReplyPresenter<DealerDataView> {
    private VehicleService mService;

    @Override
    public void attachView(DealerDataView view) {
        super.attachView(view);
        mService = ServiceFactory.getVehicleService();
    }

    public void getShowCars(String storeId) {
        request(mService.getStoreShowCars(storeId), new Reply<StoreCarModel>() {
            @Override
            public void onData(StoreCarModel data) {
                mView.showData(data == null ? new StoreCarModel() : data);
            }
        });
    }

    public void getStoreGalleryDetail(String galleryId, String token) {
        request(mService.getStoreGalleryDetail(galleryId, token), new Reply<StoreGalleryDetailModel>() {
            @Override
            public void onData(StoreGalleryDetailModel data) {
                mView.showData(data == null ? new StoreGalleryDetailModel() : data);
            }
        });
    }

    /**
     * One car a store shows, by the store car's id or by car id (series id when isSeries is 1)
     * and store id; empty text stands for "not given".
     */
    public void getShowCarDetail(String id, String carId, String isSeries, String storeId, String token) {
        request(mService.getStoreShowCarDetail(id, carId, isSeries, storeId, token), new Reply<StoreShowCarDetailModel>() {
            @Override
            public void onData(StoreShowCarDetailModel data) {
                mView.showData(data == null ? new StoreShowCarDetailModel() : data);
            }
        });
    }
}
