/*
 * Wires HomeNearbyCouponView's @BindView, @BindDimen and @OnClick members to its inflated
 * children; ButterKnife.bind(this) in that view constructs it with the view as both target and
 * source. The constructor assigns rv and label, hooks btn_more to onViewClicked and reads dp1, and
 * unbind later clears those references once.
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

public class HomeNearbyCouponView_ViewBinding implements Unbinder {
  private HomeNearbyCouponView target;

  private View viewBtnMore;

  @UiThread
  public HomeNearbyCouponView_ViewBinding(HomeNearbyCouponView target) {
    this(target, target);
  }

  @UiThread
  public HomeNearbyCouponView_ViewBinding(final HomeNearbyCouponView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout mismatch fails at construction rather than later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rv'", RecyclerView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    viewBtnMore = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.dp1 = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp3);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNearbyCouponView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.label = null;

    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
  }
}
