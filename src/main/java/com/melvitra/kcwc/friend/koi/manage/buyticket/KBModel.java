/*
 * Talks to BuyTicketApi for the ticket flow. It fetches the lottery settings, creates an order and
 * loads its details in one chain, loads details for an existing order, and fetches parameters for
 * either payment API. Each method subscribes through HttpClientUtil.subscribe, records the
 * Disposable in mSubscriptions and reports to a ResultListener. Status 0 with data calls onValue.
 * A null data body, a non-zero status or a transport error calls onText.
 */
package com.melvitra.kcwc.friend.koi.manage.buyticket;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.friend.koi.manage.buyticket.order.OrderInfo;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class KBModel extends BaseModel {

    /**
     * Field initializers run after the BaseModel constructor returns, so mActivity is read here
     * only once super(mFragment) has run. The token then stays fixed for the life of the model.
     */
    public String token = UserUtil.getToken(mActivity);

    public KBModel(Fragment mFragment) {
        super(mFragment);
    }

    /**
     * Called by BuyTicketFragment when the dialog opens. The request carries no parameters, since
     * getLotterySet takes none.
     */
    public void getlotteryset(final ResultListener<BuyTicketApi.LotterySetInfo> listener) {
        Observable<ResponseMessage<BuyTicketApi.LotterySetInfo>> api = BuyTicketApi.getService().getLotterySet();
        HttpClientUtil.subscribe(api, new Observer<ResponseMessage<BuyTicketApi.LotterySetInfo>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<BuyTicketApi.LotterySetInfo> responseMessage) {
                // Uses the same mapping as the other methods. BuyTicketFragment treats any onText
                // from here as fatal and closes its dialog.
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(responseMessage.data);
                    }
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    // 创建订单
    public void createorder(String nums, final ResultListener<OrderInfo> listener) {
        // nums holds the ticket count as text, for example "3". cid is sent with the fixed value 4
        // on every order.
        HashMap<String, String> paramsMap = buildParamsMap();
        paramsMap.put("nums", nums);
        paramsMap.put("cid", "4");

        // Two requests run in sequence: createOrder, then getOrderDetails for the returned id.
        // concatMap waits for the creation response before it issues the second request, so the
        // listener gets a single result describing the new order. Both the creation request and
        // the concatMap function run on the io scheduler. Which thread the observer callbacks run
        // on is left to HttpClientUtil.subscribe.
        HttpClientUtil.subscribe(BuyTicketApi.getService().createOrder(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .concatMap(new Function<ResponseMessage<BuyTicketApi.CreateOrderResult>, Observable<ResponseMessage<OrderInfo>>>() {
                    @Override
                    public Observable<ResponseMessage<OrderInfo>> apply(ResponseMessage<BuyTicketApi.CreateOrderResult> createOrderForTicketResponseMessage) throws Exception {
                        // Throwing inside the function turns a failed creation into onError. The
                        // server's status message, or the empty-data text, then reaches the
                        // listener through onText, and no details request is made.
                        if (createOrderForTicketResponseMessage.statusCode != 0) {
                            throw new Exception(createOrderForTicketResponseMessage.statusMessage);
                        }
                        if (createOrderForTicketResponseMessage.data == null) {
                            throw new Exception("网络错误，数据为空");
                        }
                        // A fresh map from buildParamsMap is used here, so nums and cid are not
                        // sent with the details request.
                        HashMap<String, String> paramsMap = buildParamsMap();
                        paramsMap.put("id", createOrderForTicketResponseMessage.data.orderId);
                        return BuyTicketApi.getService().getOrderDetails(paramsMap);
                    }
                }), new Observer<ResponseMessage<OrderInfo>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // This one Disposable covers the whole chain, so disposing it stops whichever of
                // the two requests is in flight.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<OrderInfo> responseMessage) {
                // These status checks apply to the details response only, because the creation
                // response is checked in the concatMap step.
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(responseMessage.data);
                    }
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 订单详情
     */


    public void orderdetails(String orderId, final ResultListener<OrderInfo> listener) {

        // Loads an existing order by id, using the same mapping as the chained lookup in
        // createorder, for callers that already hold an order id.
        HashMap<String, String> paramsMap = buildParamsMap();
        paramsMap.put("id", orderId);
        Observable<ResponseMessage<OrderInfo>> api = BuyTicketApi.getService().getOrderDetails(paramsMap);
        HttpClientUtil.subscribe(api, new Observer<ResponseMessage<OrderInfo>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<OrderInfo> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(responseMessage.data);
                    }
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void getWxayapi(String orderId, final ResultListener<OrderPayParam> listener) {

        // Requests payment parameters for the order with trade_type always set to APP. The
        // OrderPayParam result goes to onValue unchanged.
        HashMap<String, String> paramsMap = buildParamsMap();
        paramsMap.put("id", orderId);
        paramsMap.put("trade_type", "APP");
        Observable<ResponseMessage<OrderPayParam>> api = BuyTicketApi.getService().getPayApi(paramsMap);
        HttpClientUtil.subscribe(api, new Observer<ResponseMessage<OrderPayParam>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<OrderPayParam> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(responseMessage.data);
                    }
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void getalipayapi(String orderId, final ResultListener<String> listener) {

        // Unlike getWxayapi, the result is a single String and no trade_type is sent. An empty
        // string with status 0 is non-null, so it still reaches onValue.
        HashMap<String, String> paramsMap = buildParamsMap();
        paramsMap.put("id", orderId);
        Observable<ResponseMessage<String>> api = BuyTicketApi.getService().getAlipayApi(paramsMap);
        HttpClientUtil.subscribe(api, new Observer<ResponseMessage<String>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<String> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(responseMessage.data);
                    }
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }



}
