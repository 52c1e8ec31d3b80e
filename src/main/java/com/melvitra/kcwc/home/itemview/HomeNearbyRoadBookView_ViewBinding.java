/*
 * Connects HomeNearbyRoadBookView's rv, label, btnMore and dp1 to the inflated layout, and routes
 * btn_more clicks to onViewClicked, when ButterKnife.bind(this) runs in that view. unbind nulls
 * the view fields and detaches the click listener; dp1, a primitive, keeps its value.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class HomeNearbyRoadBookView_ViewBinding implements Unbinder {
  private HomeNearbyRoadBookView target;

  private View viewBtnMore;

  @UiThread
  public HomeNearbyRoadBookView_ViewBinding(HomeNearbyRoadBookView target) {
    this(target, target);
  }

  @UiThread
  public HomeNearbyRoadBookView_ViewBinding(final HomeNearbyRoadBookView target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rv'", RecyclerView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // btn_more serves as both the btnMore field and the click source, so one lookup is cast and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Resolved in pixels from the source view's resources.
    target.dp1 = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp3);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNearbyRoadBookView target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.label = null;
    target.btnMore = null;

    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
  }
}
