/*
 * Binds the detail screen's views from a root view into the activity's fields and routes clicks on
 * eight views to the activity's single onViewClicked handler. The constructor looks up every view
 * by id and casts it to the field's type. It keeps each clicked view in a field of its own so that
 * unbind can later detach that view's listener. unbind is valid once per instance: it clears the
 * target reference, nulls every view field on the activity, and removes the listeners.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.ClickSpanTextView;
import com.melvitra.kcwc.view.IndicatorView;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.OvalImageView;
import com.melvitra.kcwc.view.bannerview.AutoScaleViewPager;
import com.melvitra.kcwc.view.ratingbar.MyRatingBarNoclick;

public class NodeEvaluationDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null after unbind, so it doubles as the flag that rejects a second unbind.
	 */
	private NodeEvaluationDetailActivity target;

	/**
	 * Each of these eight fields holds a view that got a click listener, so unbind can remove it;
	 * btn_publish_comment and btn_share are held only here, because the activity has no field for
	 * them.
	 */
	private View viewAvatar;

	private View viewName;

	private View viewAttention;

	private View viewNode;

	private View viewComment;

	private View viewPraised;

	private View viewPublishComment;

	private View viewShare;

	@UiThread
	public NodeEvaluationDetailActivity_ViewBinding(NodeEvaluationDetailActivity target) {
		// Uses the window's decor view as the lookup root, so any id anywhere in the activity's
		// layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NodeEvaluationDetailActivity_ViewBinding(final NodeEvaluationDetailActivity target,
			View source) {
		this.target = target;

		View view;
		// ButterKnife's required lookup fails with an exception that quotes the description string
		// when the id is absent or has the wrong type, so a layout change surfaces here at bind
		// time.
		target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'",
				AutoScaleViewPager.class);
		target.layoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
		target.indicatorCover = Utils.findRequiredViewAsType(source, R.id.indicator_cover,
				"field 'indicatorCover'", IndicatorView.class);
		// The view is found once as a plain View and then cast, so the field and the listener
		// share one instance; the description names both uses so a failure says which binding
		// broke.
		view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
		target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'",
				AvatarBadgeView.class);
		viewAvatar = view;
		// ButterKnife's debouncing listener drops a click that comes in rapid succession after
		// another, and every handler here calls the same onViewClicked, which must tell the views
		// apart by v.getId().
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
		target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
		viewName = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
		target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
		target.layoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
		target.ivModel = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'ivModel'", ImageView.class);
		target.ivMaster = Utils.findRequiredViewAsType(source, R.id.iv_master, "field 'ivMaster'", ImageView.class);
		target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'",
				SimpleDraweeView.class);
		target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", MyRatingBarNoclick.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClicked'");
		target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'",
				TextView.class);
		viewAttention = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
				ClickSpanTextView.class);
		target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rbTotalStar = Utils.findRequiredViewAsType(source, R.id.rb_total_star, "field 'rbTotalStar'",
				MyRatingBarNoclick.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
		view = Utils.findRequiredView(source, R.id.layout_node, "field 'layoutNode' and method 'onViewClicked'");
		target.layoutNode = Utils.castView(view, R.id.layout_node, "field 'layoutNode'",
				LinearLayout.class);
		viewNode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.commentRb = Utils.findRequiredViewAsType(source, R.id.commentRb, "field 'commentRb'", RadioButton.class);
		target.likeRb = Utils.findRequiredViewAsType(source, R.id.likeRb, "field 'likeRb'", RadioButton.class);
		target.commentRg = Utils.findRequiredViewAsType(source, R.id.commentRg, "field 'commentRg'", RadioGroup.class);
		target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'",
				FrameLayout.class);
		target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'",
				ObservableScrollView.class);
		target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
		target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'",
				TextView.class);
		viewComment = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'",
				RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_praised, "field 'btnPraised' and method 'onViewClicked'");
		target.btnPraised = Utils.castView(view, R.id.btn_praised, "field 'btnPraised'",
				TextView.class);
		viewPraised = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.layoutBottomBar = Utils.findRequiredViewAsType(source, R.id.layout_bottom_bar, "field 'layoutBottomBar'",
				LinearLayout.class);
		// No cast is needed here because only the click method is bound to this view.
		view = Utils.findRequiredView(source, R.id.btn_publish_comment, "method 'onViewClicked'");
		viewPublishComment = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
		viewShare = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is copied to a local before the field is nulled, so the rest of the method
		// still reaches the activity while a second call sees null and throws.
		NodeEvaluationDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the activity's view fields drops its references to the view tree, so the views
		// are not retained through these fields.
		target.ivCover = null;
		target.layoutHeader = null;
		target.indicatorCover = null;
		target.ivAvatar = null;
		target.tvName = null;
		target.ivSex = null;
		target.tvAge = null;
		target.layoutSex = null;
		target.ivModel = null;
		target.ivMaster = null;
		target.ivBrandLogo = null;
		target.rbStar = null;
		target.tvDate = null;
		target.btnAttention = null;
		target.tvContent = null;
		target.ivPic = null;
		target.tvTitle = null;
		target.rbTotalStar = null;
		target.tvDesc = null;
		target.layoutNode = null;
		target.commentRb = null;
		target.likeRb = null;
		target.commentRg = null;
		target.frameLayout = null;
		target.svContent = null;
		target.tvCommentCount = null;
		target.btnComment = null;
		target.layoutComment = null;
		target.btnPraised = null;
		target.layoutBottomBar = null;

		// Each anonymous listener captures the activity, so the listener is removed before the
		// view is released; all eight fields are non-null here because the constructor either set
		// each one or threw.
		viewAvatar.setOnClickListener(null);
		viewAvatar = null;
		viewName.setOnClickListener(null);
		viewName = null;
		viewAttention.setOnClickListener(null);
		viewAttention = null;
		viewNode.setOnClickListener(null);
		viewNode = null;
		viewComment.setOnClickListener(null);
		viewComment = null;
		viewPraised.setOnClickListener(null);
		viewPraised = null;
		viewPublishComment.setOnClickListener(null);
		viewPublishComment = null;
		viewShare.setOnClickListener(null);
		viewShare = null;
	}
}
