/*
 * Each call sends token("") with its own arguments through the integral service and passes the
 * reply to showData unchanged, null included. getGoodsList and payOrder go through request, and
 * the other four through send. A purchase flows from getSaleList to buyPoints, then payOrder, then
 * getIsPayStatus, with the order id chosen by the caller. attachView must run first to set the
 * service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.IntegralConversionGoodDetailsBean;
import com.melvitra.kcwc.mvp.model.IntegralDiamondListBean;
import com.melvitra.kcwc.mvp.model.IntegralExchangeBean;
import com.melvitra.kcwc.mvp.model.IntegralPurchaseBean;
import com.melvitra.kcwc.mvp.model.IntegralService;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.mvp.view.IntegralDataView;
import com.melvitra.kcwc.pay.a.WeChatPayChannel;

/**
 * The points mall: goods to exchange points for, points on sale, and the purchase orders with
 * their WeChat payment. Every reply goes to the view's showData; the view tells them apart by type.
 */
public class IntegralMallPresenter extends ReplyPresenter<IntegralDataView> {
    private IntegralService mService;

    @Override
    public void attachView(IntegralDataView view) {
        super.attachView(view);
        mService = ServiceFactory.getIntegralService();
    }

    public void getGoodsList(int page) {
        // page is passed as given; this presenter keeps no paging state.
        request(mService.getGoodsList(token(""), page), new Reply<IntegralConversionGoodDetailsBean>() {
            @Override
            public void onData(IntegralConversionGoodDetailsBean data) {
                mView.showData(data);
            }
        });
    }

    public void exchange(int goodsId, int num) {
        // goodsId and num go to the server unchecked, so a zero or negative count is the server's
        // to refuse.
        send(mService.exchange(token(""), goodsId, num), new Reply<IntegralExchangeBean>() {
            @Override
            public void onData(IntegralExchangeBean data) {
                mView.showData(data);
            }
        });
    }

    public void getSaleList(int page) {
        send(mService.getSaleList(token(""), page), new Reply<IntegralDiamondListBean>() {
            @Override
            public void onData(IntegralDiamondListBean data) {
                mView.showData(data);
            }
        });
    }

    public void buyPoints(int saleId) {
        send(mService.buyPoints(token(""), saleId), new Reply<IntegralPurchaseBean>() {
            @Override
            public void onData(IntegralPurchaseBean data) {
                mView.showData(data);
            }
        });
    }

    public void payOrder(String orderId) {
        // The pay type is fixed to WeChatPayChannel.PAY_TYPE_APP, so the OrderPayParam returned is
        // for that channel.
        request(mService.payOrder(token(""), orderId, WeChatPayChannel.PAY_TYPE_APP), new Reply<OrderPayParam>() {
            @Override
            public void onData(OrderPayParam data) {
                mView.showData(data);
            }
        });
    }

    /** The server's pay result of a points order (code 0: paid). */
    public void getIsPayStatus(String orderId) {
        // The reply goes to showData as a BaseArryBean, and the view reads its code to tell
        // whether the order was paid.
        send(mService.getIsPayStatus(token(""), orderId), new Reply<BaseArryBean>() {
            @Override
            public void onData(BaseArryBean data) {
                mView.showData(data);
            }
        });
    }
}
