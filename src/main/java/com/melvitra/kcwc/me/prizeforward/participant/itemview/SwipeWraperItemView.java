/*
 * Wraps a ParticipantItemView in a swipe menu whose delete action reports back to the list through
 * the event callback. The host may set the callback and bind data in either order, because both
 * paths forward the callback to the inner row. Whether swiping is possible comes from the first
 * bind payload.
 */
package com.melvitra.kcwc.me.prizeforward.participant.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantModel;
import com.melvitra.kcwc.view.MySwipeMenuLayout;

import org.apache.commons.lang.ArrayUtils;

public class SwipeWraperItemView extends FrameLayout implements BaseRVAdapter.ItemBinder, BaseRVAdapter.EventCallbackHost {
	@BindView(R.id.layout_content)
	ParticipantItemView layoutContent;
	@BindView(R.id.swipe_delete_wraper)
	MySwipeMenuLayout swipeDeleteWraper;
	ParticipantModel model;
	BaseRVAdapter.EventCallback eventCallback;
	/**
	 * Kept from the last bind so the delete click can report where the item sits.
	 */
	int position;

	@Override
	public void bind(final Object data, final int position, final Object[] payloads) {
		bindData((ParticipantModel) data, position, payloads);
	}

	public SwipeWraperItemView(final Context context) {
		super(context);
		initView();
	}

	public SwipeWraperItemView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SwipeWraperItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_swipe_wraper_participant, this);
		ButterKnife.bind(this);
	}

	public void bindData(final ParticipantModel model, final int position, final Object... payloads) {
		this.model = model;
		this.position = position;
		// Empty or null payloads disable swiping; otherwise payloads[0] must be a Boolean, e.g.
		// {true} enables it.
		boolean isEditable = ArrayUtils.isEmpty(payloads) ? false : (Boolean) payloads[0];
		swipeDeleteWraper.setSwipeEnable(isEditable);
		if (this.eventCallback != null) {
			this.layoutContent.setOnEventCallback(eventCallback);
		}
		// The same payloads reach the inner row, whose bindData does not read them.
		this.layoutContent.bindData(model, position, payloads);
	}

	@Override
	public void setOnEventCallback(final BaseRVAdapter.EventCallback listener) {
		this.eventCallback = listener;
		if (this.layoutContent != null) {
			this.layoutContent.setOnEventCallback(this.eventCallback);
		}
	}

	@OnClick(R.id.swipe_delete_tv)
	public void onViewClicked() {
		// Closes the menu before reporting, then sends event code 1 with the last bound model and
		// position.
		swipeDeleteWraper.closeMenu();
		if (this.eventCallback != null) {
			this.eventCallback.onEvent(1, model, position);
		}
	}
}
