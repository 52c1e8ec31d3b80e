/*
 * Loads pages of recommended friends for the logged-in user and reports them to an
 * AddFriendPageLoader view. attachView or bindView must run first, because it stores the view,
 * fetches the add-friend service and reads the user token that every request then uses. The token
 * is read only at bind time, so a later login change is not seen until bindView runs again. Each
 * request goes through HttpClientUtil with an observer that turns status 0 into a page result and
 * any other status into a failure, and with a consumer that switches the loading indicator on.
 */
package com.melvitra.kcwc.me.addfriend.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.me.addfriend.base.AddFriendPageLoader;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AddFriendService;
import com.melvitra.kcwc.mvp.model.RecommendFriend;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.ResponsePageData;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Describe:   推荐朋友 Presenter
 */
public class RecommendFriendPresenter extends WrapPresenter {
	AddFriendPageLoader view;

	AddFriendService service;

	org.reactivestreams.Subscription subscriptions;

	String userToken;

	@Override
	public void attachView(Object loader) {
		bindView((AddFriendPageLoader)loader);
	}

	public void bindView(AddFriendPageLoader view) {
		this.view = view;
		service = ServiceFactory.getAddFriendService();
		userToken = UserUtil.getToken(KPlayCarApp.getAppContext());
	}

	/**
	 * 获取 推荐结果
	 */
	public void loadRecommendFriends(int page) {
		// The page number is sent as a string, so page 2 goes out as "2".
		HttpClientUtil.subscribeWithAction(service.getRecommendFriends(userToken, page + ""), new Observer<ResponseMessage<ResponsePageData<RecommendFriend>>>() {
			@Override
			public void onNext(ResponseMessage<ResponsePageData<RecommendFriend>> message) {
				if (message.statusCode == 0)
					view.onPageSuccess(message.data);
				else view.onPageFailure(message.statusCode + "", message.statusMessage);
			}

			@Override
			public void onComplete() {
				view.setLoadingIndicator(false);
			}

			@Override
			public void onSubscribe(Disposable disposable) {
				addSubscription(disposable);
			}

			@Override
			public void onError(Throwable e) {
				// An error only shows the error state; the loading indicator is switched off in
				// onComplete alone.
				view.showLoadingTasksError();
			}
		}, new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				view.setLoadingIndicator(true);
			}
		});
	}


}
