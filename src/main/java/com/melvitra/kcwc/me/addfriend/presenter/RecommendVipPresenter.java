/*
 * Loads recommended VIP users and recommended tags and reports both to an AddFriendTagLoader view.
 * bindView, reached through attachView, must run before either load method, since it sets the
 * view, the service and a user token captured once at that moment. loadRecommendVips pages results
 * the same way as the friend recommendations. loadRecommendTags passes the tag list on success. On
 * a non-zero status it does not report a failure; it hands the server's status message to
 * loadByKeyword instead.
 */
package com.melvitra.kcwc.me.addfriend.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.me.addfriend.base.AddFriendTagLoader;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AddFriendService;
import com.melvitra.kcwc.mvp.model.RecommendVipFriend;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.ResponsePageData;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RecommendVipPresenter extends WrapPresenter {
	AddFriendTagLoader view;
	AddFriendService service;


	String userToken;

	@Override
	public void attachView(Object loader) {
		bindView((AddFriendTagLoader)loader);
	}

	public void bindView(AddFriendTagLoader view) {
		this.view = view;
		service = ServiceFactory.getAddFriendService();
		userToken = UserUtil.getToken(KPlayCarApp.getAppContext());
	}

	/**
	 * 获取 推荐结果
	 */
	public void loadRecommendVips(int page) {
		// The page number is sent as a string, so page 3 goes out as "3".
		HttpClientUtil.subscribeWithAction(service.getRecommendVip(userToken, page + ""), new Observer<ResponseMessage<ResponsePageData<RecommendVipFriend>>>() {
			@Override
			public void onNext(ResponseMessage<ResponsePageData<RecommendVipFriend>> message) {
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
				view.showLoadingTasksError();
			}
		}, new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				// The consumer turns the indicator on when the request starts; onComplete turns it
				// off, while onError only shows the error state.
				view.setLoadingIndicator(true);
			}
		});
	}



	/**
	 * 获取 推荐标签
	 */
	public void loadRecommendTags() {
		HttpClientUtil.subscribeWithAction(service.getRecommendTags(userToken), new Observer<ResponseMessage<ResponsePageData<Tag>>>() {
			@Override
			public void onNext(ResponseMessage<ResponsePageData<Tag>> message) {
				if (message.statusCode == 0)
					view.loadByTags(message.data.getData());
				else view.loadByKeyword(message.statusMessage);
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
