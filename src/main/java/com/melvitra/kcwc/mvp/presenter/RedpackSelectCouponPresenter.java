/*
 * Fetches the coupons listed for a redpacket event and shows only those that are not marked as
 * expired. attachView sets the service and the view and must run before
 * getRedpackSelectCouponList. Each request's disposable is handed to addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpackSelectCouponModel;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RedpackSelectCouponView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RedpackSelectCouponPresenter extends WrapPresenter<RedpackSelectCouponView> {
    private RedpackSelectCouponView mView;
    private RedpacketService mService;


    @Override
    public void attachView(RedpackSelectCouponView view) {
        mService = ServiceFactory.getRedpacketService();
        mView = view;

    }

    public void getRedpackSelectCouponList(String token, int eventId) {
        HttpClientUtil.subscribe(mService.getRedpackSelectCouponList(token, eventId), new Observer<ResponseMessage<RedpackSelectCouponModel>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseMessage<RedpackSelectCouponModel> msg) {
                // When the status is not 0, the view is left unchanged and is not told that the
                // request failed.
                if (msg.statusCode == 0) {
                    RedpackSelectCouponModel model = msg.getData();
                    // Only coupons that have not expired are shown
                    ArrayList<RedpackSelectCouponModel.RedpackSelectCouponItem> list =
                            new ArrayList<>();
                    // An empty model list results in an empty list being passed to showCouponList.
                    for (RedpackSelectCouponModel.RedpackSelectCouponItem item : model.list) {
                        // Only a flag of exactly 1 excludes an item, so an item with a flag of 0,
                        // or any other value, is kept.
                        if (item.is_expiration != 1) {
                            list.add(item);
                        }
                    }
                    mView.showCouponList(list);
                }
            }
        });
    }

}
