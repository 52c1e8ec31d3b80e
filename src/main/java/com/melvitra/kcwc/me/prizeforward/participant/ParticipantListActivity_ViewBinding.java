/*
 * Binds ParticipantListActivity's views from a root view, attaches click handlers, and later
 * clears both on unbind. The constructor looks up each required view by id, casts it into the
 * activity's fields and routes clicks on the two sort views to onViewClicked. unbind nulls those
 * fields and removes the listeners, and it may be called only once.
 */
package com.melvitra.kcwc.me.prizeforward.participant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;

public class ParticipantListActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private ParticipantListActivity target;
  // Clickable views kept so their listeners can be cleared in unbind().
  private View view0;
  private View view1;
  @UiThread
  public ParticipantListActivity_ViewBinding(ParticipantListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipantListActivity_ViewBinding(final ParticipantListActivity target, View source) {
    this.target = target;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    View view;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onViewClicked'");
    target.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", TextView.class);
    view0 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_icon, "field 'btnSortIcon' and method 'onViewClicked'");
    target.btnSortIcon = Utils.castView(view, R.id.btn_sort_icon, "field 'btnSortIcon'", ImageView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rvParticipant = Utils.findRequiredViewAsType(source, R.id.rv_participant, "field 'rvParticipant'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", BGARefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantListActivity target = this.target;
    // A second unbind throws here instead of touching listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.btnSort = null;
    target.btnSortIcon = null;
    target.rvParticipant = null;
    target.layoutRefresh = null;
    target.emptyLayout = null;

    // Clearing the listeners drops the anonymous classes that hold a reference to target.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}
