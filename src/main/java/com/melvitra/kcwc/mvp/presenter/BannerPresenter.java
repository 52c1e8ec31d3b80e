/*
 * Wraps two ExhibitionService calls. getBanner pushes a city's banners straight into the attached
 * view, while getTicketBanner reports a ticket purchase banner through a caller-supplied
 * ResultListener instead of the view. Both register their disposables with addSubscription, so the
 * unDispose call in detachView covers either request. attachView must come first for getBanner,
 * whose result goes to mView.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BannerModel;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.BannerPresenterView;
import com.melvitra.kcwc.ticket.model.TicketSuccessInfo;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BannerPresenter extends WrapPresenter<BannerPresenterView> {

    private BannerPresenterView mView;
    private ExhibitionService mService = ServiceFactory.getExhibitionService();
    @Override
    public void attachView(BannerPresenterView view) {
        this.mView=view;
    }

    public void getBanner( String cityId){
        // The first argument is the fixed action string "get". The parsed model's data is passed
        // to the view without a status check.
        HttpClientUtil.subscribe(mService.getBanner("get", cityId), new Observer<BannerModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(BannerModel bannerModel) {
               mView.showBannerView(bannerModel.data);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * callBack must be non-null. Every outcome except completion is routed to it rather than to
     * mView, so this method works without an attached view.
     */
    public void getTicketBanner( String ticketId,String cityId, final ResultListener<TicketSuccessInfo> callBack){

        HttpClientUtil.subscribe(mService.getBuyTicketStatusBanner(  ticketId,cityId), new Observer<ResponseMessage<TicketSuccessInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ResponseMessage<TicketSuccessInfo> baseModel) {

             // Status 0 delivers data unchecked. Any other status yields the fixed text "data is
             // error", so the server's own status message is not passed on.
             if(baseModel.statusCode==0){
                 callBack.onValue(baseModel.data);
             }else{
                 callBack.onText("data is error");
             }

            }

            @Override
            public void onError(Throwable e) {
                // Transport or parse failures reach the listener as the throwable's message, which
                // Throwable allows to be null.
                callBack.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
