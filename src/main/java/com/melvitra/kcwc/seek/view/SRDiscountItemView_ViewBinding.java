/*
 * Fills the discount row's view fields and resource values on construction and clears the view
 * references on unbind. ButterKnife.bind(this) in the row's initView creates it with the row as
 * both target and source, so lookups search the row's inflated children.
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

public class SRDiscountItemView_ViewBinding implements Unbinder {
	private SRDiscountItemView target;

	@UiThread
	public SRDiscountItemView_ViewBinding(SRDiscountItemView target) {
		// Uses the target itself as the root that is searched for child views.
		this(target, target);
	}

	@UiThread
	public SRDiscountItemView_ViewBinding(SRDiscountItemView target, View source) {
		this.target = target;

		// Each required lookup fails with an error naming the field if the id is missing or the
		// view has the wrong type.
		target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
		target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

		Context context = source.getContext();
		Resources res = context.getResources();
		target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
		target.c_price = ContextCompat.getColor(context, R.color.text_color68);
		// Dimensions are converted to whole pixels for the current display density.
		target.d_price = res.getDimensionPixelSize(R.dimen.sp15);
		target.img_radius = res.getDimensionPixelSize(R.dimen.dp4);
	}

	@Override
	@CallSuper
	public void unbind() {
		SRDiscountItemView target = this.target;
		// A second unbind throws, since the first call already nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Only view references are cleared; the int colors and sizes stay on the target.
		target.ivPic = null;
		target.tvTitle = null;
		target.tvDesc = null;
		target.divider = null;
	}
}
