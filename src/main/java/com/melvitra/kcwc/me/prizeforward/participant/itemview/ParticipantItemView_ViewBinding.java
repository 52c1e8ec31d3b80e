/*
 * Fills ParticipantItemView's annotated fields: each view is looked up by id in the source view
 * and cast to its type, and four colors and one pixel dimension are read from the source's
 * resources. unbind clears the view references and this binding's target, and must be called at
 * most once.
 */
package com.melvitra.kcwc.me.prizeforward.participant.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class ParticipantItemView_ViewBinding implements Unbinder {
	private ParticipantItemView target;

	@UiThread
	public ParticipantItemView_ViewBinding(ParticipantItemView target) {
		// Uses the item view itself as the view tree to search.
		this(target, target);
	}

	@UiThread
	public ParticipantItemView_ViewBinding(ParticipantItemView target, View source) {
		this.target = target;
		// Fails if the id is missing or the view has another type; the quoted field name is used
		// in that error.
		target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
		target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
		target.tvInviter = Utils.findRequiredViewAsType(source, R.id.tv_inviter, "field 'tvInviter'", TextView.class);
		target.tvFowardCount = Utils.findRequiredViewAsType(source, R.id.tv_foward_count, "field 'tvFowardCount'", TextView.class);
		target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);

		Context context = source.getContext();
		Resources res = context.getResources();
		target.c_ranking_red = ContextCompat.getColor(context, R.color.bg_14);
		target.c_ranking_orange = ContextCompat.getColor(context, R.color.bg_11);
		target.c_ranking_yellow = ContextCompat.getColor(context, R.color.bg_19);
		target.c_ranking_gray = ContextCompat.getColor(context, R.color.textash);
		// getDimensionPixelSize rounds the dimension to whole pixels.
		target.d_ranking = res.getDimensionPixelSize(R.dimen.dp18);
	}

	@Override
	@CallSuper
	public void unbind() {
		ParticipantItemView target = this.target;
		// A second unbind throws, because the first sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Only view references are nulled; the color and dimension ints keep their values.
		target.ivAvatar = null;
		target.tvNickname = null;
		target.tvDate = null;
		target.tvRanking = null;
		target.tvInviter = null;
		target.tvFowardCount = null;
		target.tvBonus = null;
	}
}
