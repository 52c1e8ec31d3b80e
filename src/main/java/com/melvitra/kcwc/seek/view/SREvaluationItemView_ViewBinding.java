/*
 * Assigns the evaluation row's nine view fields plus its highlight color, date color and image
 * radius, and nulls the view fields on unbind. ButterKnife.bind(this) in the row's initView
 * creates it with the row as both target and source view, so every lookup searches the row's
 * inflated layout. The resource values are read here, before the row's initView applies img_radius
 * to ivPic.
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

public class SREvaluationItemView_ViewBinding implements Unbinder {
	private SREvaluationItemView target;

	@UiThread
	public SREvaluationItemView_ViewBinding(SREvaluationItemView target) {
		// The target doubles as the root for child lookups.
		this(target, target);
	}

	@UiThread
	public SREvaluationItemView_ViewBinding(SREvaluationItemView target, View source) {
		this.target = target;

		// Each required lookup fails with an error naming the field when the id is missing or the
		// view is not of the given class.
		target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
		target.labelRecommend = Utils.findRequiredViewAsType(source, R.id.label_recommend, "field 'labelRecommend'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
		target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
		target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
		// divider is looked up as a plain View, with no type check.
		target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
		target.labelUseful = Utils.findRequiredViewAsType(source, R.id.label_useful, "field 'labelUseful'", TextView.class);

		Context context = source.getContext();
		Resources res = context.getResources();
		// ContextCompat resolves the color against the given context.
		target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
		target.c_date = ContextCompat.getColor(context, R.color.text_color17);
		// The dimension is converted to whole pixels for the display density.
		target.img_radius = res.getDimensionPixelSize(R.dimen.dp4);
	}

	@Override
	@CallSuper
	public void unbind() {
		SREvaluationItemView target = this.target;
		// Calling unbind a second time throws, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Only view references are cleared; the color and size ints remain on the target.
		target.ivPic = null;
		target.labelRecommend = null;
		target.tvTitle = null;
		target.tvDate = null;
		target.tvReadCount = null;
		target.tvCommentCount = null;
		target.tvPraiseCount = null;
		target.divider = null;
		target.labelUseful = null;
	}
}
