/*
 * Fetches the ticket list for an activity and creates a ticket order through the ticket service,
 * reporting each outcome to the attached BuyTicketView. attachView must run before either request,
 * since it sets both the view and the service they use. Each request goes through
 * HttpClientUtil.subscribe with an observer that registers its disposable with the base presenter,
 * and with a consumer that turns the loading indicator on.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BuyTicketModel;
import com.melvitra.kcwc.mvp.model.Order;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TicketService;
import com.melvitra.kcwc.mvp.view.BuyTicketView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BuyTicketlPresenter extends WrapPresenter<BuyTicketView> {
	private BuyTicketView mView;
	/**
	 * Stays null until attachView runs, so calling loadTickets or createOrder before that fails on
	 * this field.
	 */
	private TicketService mService = null;

	@Override
	public void attachView(BuyTicketView view) {
		this.mView = view;
		this.mService = ServiceFactory.getTicketService();
	}

	/**
	 * 购买门票信息
	 * @param activityId
	 * @param isWeixin
	 * @param channelId
	 */
	public void loadTickets(String activityId, String isWeixin, String channelId){
		HttpClientUtil.subscribe(mService.buyTicketList(activityId,isWeixin,channelId),
				new Observer<ResponseMessage<BuyTicketModel>>() {
					@Override
					public void onComplete() {
						mView.setLoadingIndicator(false);
					}

					@Override
					public void onSubscribe(Disposable disposable) {
						addSubscription(disposable);
					}

					@Override
					public void onError(Throwable e) {
						mView.showLoadingTasksError();
					}

					@Override
					public void onNext(ResponseMessage<BuyTicketModel> result) {
						// Any status other than 0 is dropped here, so the view gets neither
						// tickets nor an error message.
						if(result.statusCode == 0){
							mView.showBuyTickets(result.data);
						}
					}
				},new Consumer() {
					@Override
					public void accept(Object o) throws Exception {
						mView.setLoadingIndicator(true);
					}
				});
	}

	/**
	 * 生成购买门票订单
	 * @param params
	 */
	public void createOrder(HashMap<String,Object> params){
		// Writes into the caller's map: a map passed in with two entries comes back with five, and
		// any of these three keys already present is overwritten.
		params.put("token", UserUtil.getToken(mView.getContext()));
		params.put("trade_type","APP");
		params.put("machine_type","android");
		HttpClientUtil.subscribe(mService.generateOrder(params),new Observer<ResponseMessage<Order>>() {
			@Override
			public void onComplete() {
				mView.setLoadingIndicator(false);
			}

			@Override
			public void onSubscribe(Disposable disposable) {
				addSubscription(disposable);
			}

			@Override
			public void onError(Throwable e) {
				mView.showLoadingTasksError();
			}

			@Override
			public void onNext(ResponseMessage<Order> result) {
				if(result.statusCode == 0){
					// Only the order id is passed on; a status of 0 means success, and any other
					// status sends the server's message to the view instead.
					mView.generateOrderSuccess(result.data.orderId);
				}else{
					mView.generateOrderFailure(result.statusMessage);
				}
			}
		},new Consumer() {
			@Override
			public void accept(Object o) throws Exception {
				mView.setLoadingIndicator(true);
			}
		});
	}

}
