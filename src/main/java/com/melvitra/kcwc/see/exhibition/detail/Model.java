/*
 * Loads an exhibition's detail and banner images through the exhibition service and reports each
 * result to a ResultListener. Each request is subscribed through HttpClientUtil, and its
 * disposable is passed to addSubscription. Server responses go through checkState, which routes
 * them to either a value or a text message. getExhibitionDetail must run before getExhibitBanner,
 * because the banner request reads the exhibition_id that the detail call stores. A successful
 * detail also becomes the application's currentExhibition.
 */
package com.melvitra.kcwc.see.exhibition.detail;

import android.app.Activity;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitSeeBannerModel;
import com.melvitra.kcwc.mvp.model.ExhibitionDetailModel;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * desc   : 展会详情Model
 */
public class Model extends BaseModel {
    /**
     * Field initializers run after super(activity) returns, so the token is read once when the
     * Model is built and does not change if the user later logs in or out.
     */
    public String         token = UserUtil.getToken(mActivity);
    /**
     * server_city and adcode stay null unless the application object is a KPlayCarApp, and they
     * are sent as null in that case.
     */
    public String         server_city;
    public String         adcode;
    /**
     * Stays 0 until getExhibitionDetail stores an id, and getExhibitBanner sends whatever value is
     * here at that time.
     */
    public int            exhibition_id;

    public Model(Activity activity) {
        super(activity);
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            server_city = ((KPlayCarApp) mActivity.getApplication()).serverCity;
            adcode = ((KPlayCarApp) mActivity.getApplication()).adcode;
        }
    }

    /**
     * Stores the id first so that later banner requests use the same exhibition, then requests the
     * detail with the city, adcode and token captured at construction.
     */
    public void getExhibitionDetail(int id,final ResultListener<ExhibitionDetailModel> listener){
        exhibition_id = id;
        HttpClientUtil.subscribe(ServiceFactory.getExhibitionService().getExhibitionDetail(exhibition_id,server_city,adcode,"wap",token), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Object value) {
                handleDetailResponse((ResponseMessage) value);
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures reach the listener as text; the exception message can be
                // null.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            void handleDetailResponse(ResponseMessage<ExhibitionDetailModel> responseMessage){
                // checkState decides from the response whether onSuccess gets the payload or
                // onError gets a message.
                checkState(responseMessage, new CheckStateCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleDetail((ExhibitionDetailModel) data);
                    }

                    void handleDetail(ExhibitionDetailModel item){
                        // The listener is notified before the application-wide currentExhibition
                        // is updated.
                        listener.onValue(item);

                        if (mActivity.getApplication() instanceof KPlayCarApp) {
                            ((KPlayCarApp) mActivity.getApplication()).currentExhibition =
                                    item.exhibition;
                        }
                    }

                    @Override
                    public void onError(String message) {
                        listener.onText(message);
                    }
                });
            }
        });
    }

    public void getExhibitBanner(final ResultListener<ArrayList<Image>> listener) {
        // Uses the exhibition_id left by the last getExhibitionDetail call, or 0 if none has run.
        HttpClientUtil.subscribe(ServiceFactory.getExhibitionService().getExhibitShowBanner(exhibition_id, 1), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Object value) {
                handleBannerResponse((ResponseMessage) value);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            void handleBannerResponse(ResponseMessage<ExhibitSeeBannerModel> responseMessage){
                checkState(responseMessage, new CheckStateCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleBanners((ExhibitSeeBannerModel) data);
                    }

                    void handleBanners(ExhibitSeeBannerModel item){
                         // A null or empty image list is reported through onText rather than as an
                         // empty value, so onValue only ever receives a non-empty list.
                         if(ListUtils.isListEmpty(item.imgelist)){
                             listener.onText("data is null");
                         }else{
                             listener.onValue(item.imgelist);
                         }
                    }

                    @Override
                    public void onError(String message) {
                        listener.onText(message);
                    }
                });
            }

        });
    }


}
