/*
 * Loads paged search results of the "user" type for a given id and reports them to a
 * SeekDetailsLoader view. bindView, reached through attachView, must run before loadSeekDetails to
 * set the view and the seek service. The user token is passed in on each call rather than stored.
 * A response code of 0 delivers the data page; any other code is reported as a failure with the
 * code and message.
 */
package com.melvitra.kcwc.me.addfriend.presenter;

import com.melvitra.kcwc.me.addfriend.base.SeekDetailsLoader;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.mvp.model.SeekService;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SeekDetailsPresenter2 extends WrapPresenter {

	private SeekDetailsLoader view;
	private SeekService seekService;

	@Override
	public void attachView(Object loader) {
		bindView((SeekDetailsLoader)loader);
	}

	public void bindView(SeekDetailsLoader view) {
		this.view = view;
		this.seekService = ServiceFactory.getSeekService();
	}

	/**
	 * 按用户类型分页加载搜索结果
	 */
	public void loadSeekDetails(String userToken,String id,int page) {
		// Only the token, the id and the page vary between calls; the type "user" and the empty
		// third argument are fixed.
		HttpClientUtil.subscribeWithAction(seekService.getsDispatchList(userToken, "user","",id, page),
						new Observer<SeekDetailsBean>() {
							@Override
							public void onNext(SeekDetailsBean data) {
								// This response type carries code and msg rather than statusCode
								// and statusMessage.
								if (data.code == 0)
									view.onPageSuccess(data.data);
								else view.onPageFailure(data.code + "", data.msg);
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
