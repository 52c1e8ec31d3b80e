/*
 * Loads one page of the koubei list and hands the outcome to a MessageStorePresenterView. setView
 * has to run before loadKoubeiList, because it stores the view and obtains the CarDiscoveryService
 * that the load calls; attachView only casts its argument and delegates to setView. Each request's
 * Disposable goes to the inherited WrapPresenter subscription store. A response then reaches the
 * view as onPageSuccess or onPageFailure, and a transport error reaches it as onPageFailure.
 */
package com.melvitra.kcwc.cardiscovery.praise;

import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.model.KoubeiListModel;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarDiscoveryService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class KoubeiListPresenter extends WrapPresenter {
    private MessageStorePresenterView view;
    private CarDiscoveryService service;


    @Override
    public void attachView(Object view) {
        setView((MessageStorePresenterView) view);
    }

    public void setView(MessageStorePresenterView view) {
        this.view = view;
        service = ServiceFactory.getCarDiscoveryService();
    }


    public void loadKoubeiList(String token, String seriesID, int page, int pageSize,String carType) {


        String carId = null;
        String modelId = null;
        // The single seriesID fills exactly one of the two ids sent to the service, and the other
        // stays null. For a motorcycle carType with seriesID "12", carId is "12" and modelId is
        // null; for any other type it is the reverse.
        if(VehicleTypes.isMoto(carType))
        {

            carId = seriesID;
        }
        else
        {

            modelId = seriesID;
        }

        Observable<ResponseMessage<KoubeiListModel>> observable =  service.getKoubeiList(token, modelId, carId, page, pageSize,carType);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<KoubeiListModel>>() {


            public void onSubscribe(Disposable d) {
                // Passed to the inherited subscription store rather than kept here, so the
                // presenter's subscription handling covers this request.
                addSubscription(d);
            }

            public void onNext(ResponseMessage<KoubeiListModel> message) {
                handleResponse(message);
            }

            // Network errors are logged and passed to the view as a page failure.
            public void onError(Throwable e) {
                e.printStackTrace();
                // An empty code string marks a failure with no server status, unlike the numeric
                // codes that handleResponse sends.
                view.onPageFailure("", e.getMessage());
            }

            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<KoubeiListModel> message) {
                // Any nonzero statusCode counts as failure and is sent as text with the server
                // message; only 0 delivers message.data, which is not null-checked here.
                if(message.statusCode != 0) {
                    view.onPageFailure(message.statusCode + "", message.statusMessage);
                } else{
                    view.onPageSuccess(message.data);
                }
            }
        });
    }
}
