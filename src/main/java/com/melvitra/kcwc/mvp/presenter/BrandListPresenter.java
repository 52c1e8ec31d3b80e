package com.melvitra.kcwc.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.BrandDataView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Brand lists of the brand pickers; the view gets a List of Brand.
 */
public class BrandListPresenter extends ReplyPresenter<BrandDataView> {
    private VehicleService mService;

    @Override
    public void attachView(BrandDataView view) {
        super.attachView(view);
        mService = ServiceFactory.getVehicleService();
    }

    private void showBrands(Observable<ResponseMessage<List<Brand>>> observable) {
        request(observable, new Reply<List<Brand>>() {
            @Override
            public void onData(List<Brand> data) {
                mView.showData(data == null ? new ArrayList<Brand>() : data);
            }
        });
    }

    /**
     * Brands of the picker's vehicle type (its screen's "vehicle_type" extra, "car" without one);
     * isNeedAll "1" puts an "all brands" entry first.
     */
    public void getBrandsDatas(String token, String isNeedAll) {
        Context context = mView.getContext();
        String vehicleType = context instanceof Activity ? ((Activity) context).getIntent().getStringExtra("vehicle_type") : null;
        showBrands(mService.getBrands(token, isNeedAll, null, vehicleType == null ? "car" : vehicleType));
    }

    /**
     * Brands of the vehicle type ("car" or "moto"). Its callers pass "0", "1" or a region or show id
     * second, never a keyword, so it goes as is_need_all and no keyword narrows the brands.
     */
    public void getBrandsDatas(String token, String isNeedAll, String vehicleType) {
        showBrands(mService.getBrands(token, isNeedAll, null, vehicleType));
    }

    /**
     * Factory brands of the vehicle type.
     */
    public void loadBrandsDatas(String vehicleType) {
        showBrands(mService.getFactoryBrands(vehicleType, "0"));
    }

    public void loadBrandsDatas(String vehicleType, String isNeedAll) {
        showBrands(mService.getFactoryBrands(vehicleType, isNeedAll));
    }

    /**
     * Brands of one category (a hall, a series group ...), filtered by keyword.
     */
    public void loadSepBrandsDatas(String categoryId, String keyword) {
        showBrands(mService.getSepBrands(categoryId, keyword));
    }
}
