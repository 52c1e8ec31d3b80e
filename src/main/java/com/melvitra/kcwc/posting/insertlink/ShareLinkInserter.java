/*
 * Fetches link details from the server for the picked id and source and shows them as a
 * dismissible card. setContext and attachTo each create a fresh LinkDataPresenter bound to this
 * view. fetchLinkData asks that presenter to load, and the presenter calls showShareObj, which
 * builds the card from the stored id and source plus the response and then notifies an optional
 * ShareListener.
 */
package com.melvitra.kcwc.posting.insertlink;

import android.content.Context;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.posting.insertlink.model.DynamicLinkObj;
import com.melvitra.kcwc.posting.insertlink.model.DynamicShareObj;
import com.melvitra.kcwc.posting.insertlink.presenter.LinkDataPresenter;
import com.melvitra.kcwc.posting.insertlink.mvp.InsertLinkView;

public class ShareLinkInserter extends BaseLinkInserter implements InsertLinkView {

	/**
	 * fetchLinkData uses it without a check, so setContext or attachTo must run first.
	 */
	private LinkDataPresenter linkPresenter;
	private ShareListener shareListener;

	public interface ShareListener {

		void onShared(DynamicShareObj shareObj);
	}

	@Override
	public void setContext(Context context) {
		super.setContext(context);
		linkPresenter = new LinkDataPresenter();
		linkPresenter.setView(this);
	}

	@Override
	public void attachTo(ViewGroup container, Context context) {
		super.attachTo(container, context);

		// Recreated on every attach, so the presenter points at this view again after a detach.
		linkPresenter = new LinkDataPresenter();
		linkPresenter.setView(this);
	}

	@Override
	public void detach() {
		if (linkPresenter != null) {
			linkPresenter.detachView();
		}
		super.detach();
	}

	@Override
	public void fetchLinkData(int resultId, String source) {
		linkPresenter.loadLinkData(resultId, source);
	}

	@Override
	public void showMessage(String msg) {

	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public void showLoadingTasksError() {

	}

	@Override
	public void setLoadingIndicator(boolean active) {

	}

	@Override
	public void showShareObj(DynamicShareObj shareObj) {
		// Without a container the card is skipped, but the listener still receives the result.
		if (null != container) {

			// The id and source come from the base fields stored before the fetch, not from
			// shareObj.
			DynamicLinkObj model = new DynamicLinkObj(getLinkResult(), getSourceModel(), shareObj);
			showLinkWithListener(model, new BaseRVAdapter.EventCallback() {
				@Override
				public void onEvent(int eventType, Object... params) {
					// Any card event dismisses the link and clears the stored id and source.
					hideLink();
				}
			});
		}
		if (null != shareListener) {
			shareListener.onShared(shareObj);
		}
	}

	public void setShareListener(ShareLinkInserter.ShareListener listener) {
		this.shareListener = listener;
	}

}
