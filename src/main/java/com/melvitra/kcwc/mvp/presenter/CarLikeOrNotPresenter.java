/*
 * Sends like, dislike and special-like operations for an item to CarOperateService.postCarLike.
 * Each call carries the token and uid read from KPlayCarApp at the moment of the call. The
 * variants differ only in two fixed arguments: 1 or 0 in the second slot, and 0 or 1 in the
 * fourth, which only postCarSpeciallike sets to 1. id, operateType, type, content and media pass
 * through unchanged. The two view overloads report to the CarOperateView stored by attachView,
 * while the ResultListener overloads report only to the given listener and never touch mView.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarLikeResultModel;
import com.melvitra.kcwc.mvp.model.CarOperateService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarOperateView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CarLikeOrNotPresenter extends WrapPresenter<CarOperateView> {

    CarOperateView mView;
    /**
     * The service is assigned by a field initializer when the presenter is built, so attachView
     * only has to store the view, unlike the other presenters.
     */
    CarOperateService likeService = ServiceFactory.getCarLikeService();
    @Override
    public void attachView(CarOperateView view) {
        this.mView=view;
    }

    /**
     * View variant of a like. Status 0 sends data to showSuccess, any other status sends
     * statusMessage to showFail, and a stream error calls showLoadingTasksError. The indicator is
     * switched off only in onComplete.
     */
    public void postCarLike(String id,String type,int operateType,String content,String media){
        String token = KPlayCarApp.getInstance().getToken();
        String uid = KPlayCarApp.getInstance().getUid();

        // Arguments in order: id, 1 in the like/dislike slot, operateType, 0 in the slot
        // postCarSpeciallike sets to 1, then type, content, media, token and uid.
        HttpClientUtil.subscribeWithAction(likeService.postCarLike(id, 1, operateType,0, type, content, media,token,uid),new Observer<ResponseMessage<CarLikeResultModel>>(){
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<CarLikeResultModel> carFriendListModelResponseMessage) {
                if(carFriendListModelResponseMessage.statusCode==0) {
                    mView.showSuccess(carFriendListModelResponseMessage.data);
                }else{
                    mView.showFail(carFriendListModelResponseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },
        new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Identical to the view overload of postCarLike except that the second argument to the service
     * is 0.
     */
    public void postCarDislike(String id,String type,int operateType,String content,String media){
        String token = KPlayCarApp.getInstance().getToken();
        String uid = KPlayCarApp.getInstance().getUid();

        // The service method is still postCarLike. Only the 0 in the second slot separates this
        // request from a like.
        HttpClientUtil.subscribeWithAction(likeService.postCarLike(id, 0, operateType,0, type, content, media,token,uid),new Observer<ResponseMessage<CarLikeResultModel>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<CarLikeResultModel> carFriendListModelResponseMessage) {
                        if(carFriendListModelResponseMessage.statusCode==0) {
                            mView.showSuccess(carFriendListModelResponseMessage.data);
                        }else{
                            mView.showFail(carFriendListModelResponseMessage.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }


    /**
     * Listener variant of a like. Status 0 calls onValue with data, and any other status calls
     * onText with statusMessage. A stream error calls onText with the exception message, which can
     * be null. onComplete does nothing, so the listener gets no completion signal.
     */
    public void postCarLike(String id,String type,int operateType,String content,String media,final ResultListener<CarLikeResultModel> runBack){
        String token = KPlayCarApp.getInstance().getToken();
        String uid = KPlayCarApp.getInstance().getUid();

        HttpClientUtil.subscribeWithAction(likeService.postCarLike(id, 1, operateType,0, type, content, media,token,uid),new Observer<ResponseMessage<CarLikeResultModel>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<CarLikeResultModel> carFriendListModelResponseMessage) {
                        if(carFriendListModelResponseMessage.statusCode==0) {
                            runBack.onValue(carFriendListModelResponseMessage.data);
                        }else{
                            runBack.onText(carFriendListModelResponseMessage.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        runBack.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                },
                new Consumer<Object>() {
                    // This action sits where the view overloads turn the indicator on. Here it
                    // calls onFailure with an empty string instead, so a listener's onFailure runs
                    // wherever HttpClientUtil runs this action, not only on failures.
                    @Override
                    public void accept(Object o) throws Exception {
                        runBack.onFailure("");
                    }
                });
    }

    /**
     * Listener variant of postCarDislike. It sends 0 in the second slot and reports through
     * onValue, onText and onFailure exactly as the listener postCarLike does.
     */
    public void postCarDislike(String id,String type,int operateType,String content,String media,final ResultListener<CarLikeResultModel> runBack){
        String token = KPlayCarApp.getInstance().getToken();
        String uid = KPlayCarApp.getInstance().getUid();

        HttpClientUtil.subscribeWithAction(likeService.postCarLike(id, 0, operateType,0, type, content, media,token,uid),new Observer<ResponseMessage<CarLikeResultModel>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<CarLikeResultModel> carFriendListModelResponseMessage) {
                        if(carFriendListModelResponseMessage.statusCode==0) {
                            runBack.onValue(carFriendListModelResponseMessage.data);
                        }else{
                            runBack.onText(carFriendListModelResponseMessage.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        runBack.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        runBack.onFailure("");
                    }
                });
    }

    /**
     * Special like: it sends 1 in both the second and the fourth slot. Otherwise it matches the
     * listener postCarLike, including the onFailure("") call from the action.
     */
    public void postCarSpeciallike(String id,String type,int operateType,String content,String media,final ResultListener<CarLikeResultModel> runBack){
        String token = KPlayCarApp.getInstance().getToken();
        String uid = KPlayCarApp.getInstance().getUid();

        HttpClientUtil.subscribeWithAction(likeService.postCarLike(id, 1, operateType,1, type, content, media,token,uid),new Observer<ResponseMessage<CarLikeResultModel>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<CarLikeResultModel> carFriendListModelResponseMessage) {
                        if(carFriendListModelResponseMessage.statusCode==0) {
                            runBack.onValue(carFriendListModelResponseMessage.data);
                        }else{
                            runBack.onText(carFriendListModelResponseMessage.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        runBack.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        runBack.onFailure("");
                    }
                });
    }


}
