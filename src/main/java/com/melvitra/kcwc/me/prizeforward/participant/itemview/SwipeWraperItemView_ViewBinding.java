/*
 * Connects SwipeWraperItemView's two view fields and routes clicks on the delete label to its
 * onViewClicked method. unbind clears the fields, removes the click listener and can run only
 * once.
 */
package com.melvitra.kcwc.me.prizeforward.participant.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MySwipeMenuLayout;

public class SwipeWraperItemView_ViewBinding implements Unbinder {
	private SwipeWraperItemView target;

	private View clickView;

	@UiThread
	public SwipeWraperItemView_ViewBinding(SwipeWraperItemView target) {
		this(target, target);
	}

	@UiThread
	public SwipeWraperItemView_ViewBinding(final SwipeWraperItemView target, View source) {
		this.target = target;
		target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ParticipantItemView.class);
		target.swipeDeleteWraper = Utils.findRequiredViewAsType(source, R.id.swipe_delete_wraper, "field 'swipeDeleteWraper'", MySwipeMenuLayout.class);

		clickView = Utils.findRequiredView(source, R.id.swipe_delete_tv, "method 'onViewClicked'");
		// The debouncing listener drops clicks that arrive in quick succession, so one tap gives
		// one delete event.
		clickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SwipeWraperItemView target = this.target;
		// Throws on a second call, since the first sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layoutContent = null;
		target.swipeDeleteWraper = null;

		// Removing the listener drops its reference to the target, which the listener captured
		// when created.
		clickView.setOnClickListener(null);
		clickView = null;
	}
}
