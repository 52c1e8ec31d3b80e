/*
 * Binds the list screen's header views, list and tag layout into the activity, wires the back and
 * posting buttons to onViewClicked, and resolves the highlight colour. unbind may run once: it
 * nulls the view fields and removes both click listeners.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.MyGridView;

public class NodeEvaluationListActivity_ViewBinding implements Unbinder {
	private NodeEvaluationListActivity target;

	/**
	 * Kept only so unbind can remove the listeners from these two buttons, which have no field on
	 * the activity.
	 */
	private View viewPosting;

	private View viewBack;

	@UiThread
	public NodeEvaluationListActivity_ViewBinding(NodeEvaluationListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NodeEvaluationListActivity_ViewBinding(final NodeEvaluationListActivity target,
			View source) {
		this.target = target;

		View view;
		target.tvTotalStar = Utils.findRequiredViewAsType(source, R.id.tv_total_star, "field 'tvTotalStar'",
				TextView.class);
		target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'",
				RecyclerView.class);
		target.layoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
		target.tvEvaluationRate = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_rate,
				"field 'tvEvaluationRate'", TextView.class);
		target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'",
				TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.gvEvaluationSubitems = Utils.findRequiredViewAsType(source, R.id.gv_evaluation_subitems,
				"field 'gvEvaluationSubitems'", MyGridView.class);
		target.layoutEvaluationTags = Utils.findRequiredViewAsType(source, R.id.layout_evaluation_tags,
				"field 'layoutEvaluationTags'", FlowLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_posting, "method 'onViewClicked'");
		viewPosting = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		// The colour is resolved once, at bind time, from the context of the root view.
		Context context = source.getContext();
		target.c_orange = ContextCompat.getColor(context, R.color.text_color68);
	}

	@Override
	@CallSuper
	public void unbind() {
		NodeEvaluationListActivity target = this.target;
		// A second call throws; c_orange is an int and keeps its value after unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTotalStar = null;
		target.rvContent = null;
		target.layoutEmpty = null;
		target.tvEvaluationRate = null;
		target.tvRanking = null;
		target.tvTitle = null;
		target.gvEvaluationSubitems = null;
		target.layoutEvaluationTags = null;

		viewPosting.setOnClickListener(null);
		viewPosting = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
