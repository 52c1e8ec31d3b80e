/*
 * Connects HomeRecommendActivityView's list, label and more button to views in a source view. It
 * routes more-button clicks through a DebouncingOnClickListener to onViewClicked, and reads the
 * dp3 dimension into the target's dp1 field. unbind clears the view fields and the click listener;
 * the dimension value stays on the target.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class HomeRecommendActivityView_ViewBinding implements Unbinder {
  private HomeRecommendActivityView target;

  private View btnMoreView;

  @UiThread
  public HomeRecommendActivityView_ViewBinding(HomeRecommendActivityView target) {
    this(target, target);
  }

  @UiThread
  public HomeRecommendActivityView_ViewBinding(final HomeRecommendActivityView target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rv'", RecyclerView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // btn_more is both a field and a click target, so it is looked up once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Dimension lookups use the resources of the source view's context.
    Context context = source.getContext();
    target.dp1 = context.getResources().getDimensionPixelSize(R.dimen.dp3);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendActivityView target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.label = null;
    target.btnMore = null;

    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
