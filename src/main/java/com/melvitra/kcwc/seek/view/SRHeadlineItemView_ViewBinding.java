/*
 * Finds the headline row's five child views and assigns them, along with its highlight color, date
 * color and image radius, then nulls the view fields on unbind. ButterKnife.bind(this) in the
 * row's initView builds it with the row as both target and source.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class SRHeadlineItemView_ViewBinding implements Unbinder {
	private SRHeadlineItemView target;

	@UiThread
	public SRHeadlineItemView_ViewBinding(SRHeadlineItemView target) {
		// The target itself is the root that is searched for children.
		this(target, target);
	}

	@UiThread
	public SRHeadlineItemView_ViewBinding(SRHeadlineItemView target, View source) {
		this.target = target;

		// Fails with an error naming the field if the id is absent or the view is of another
		// class.
		target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
		target.labelRecommend = Utils.findRequiredViewAsType(source, R.id.label_recommend, "field 'labelRecommend'", TextView.class);
		target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

		Context context = source.getContext();
		Resources res = context.getResources();
		target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
		// ContextCompat resolves colors against the source view's context.
		target.c_date = ContextCompat.getColor(context, R.color.text_color17);
		target.img_radius = res.getDimensionPixelSize(R.dimen.dp4);
	}

	@Override
	@CallSuper
	public void unbind() {
		SRHeadlineItemView target = this.target;
		// A second unbind throws, since the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Only views are cleared; the int colors and radius remain set.
		target.ivPic = null;
		target.tvTitle = null;
		target.tvType = null;
		target.labelRecommend = null;
		target.divider = null;
	}
}
