/*
 * Binds the fragment's list and empty-state views from its inflated layout with Butter Knife,
 * failing at once if either id is missing or has the wrong type; unbind nulls both fields and
 * throws if it is called twice.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.paulz.calendar.schedule.ScheduleRecyclerView;
import com.melvitra.kcwc.R;

public class ActivityFilterFragment_ViewBinding implements Unbinder {
  private ActivityFilterFragment target;

  @UiThread
  public ActivityFilterFragment_ViewBinding(ActivityFilterFragment target, View source) {
    this.target = target;

    target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", ScheduleRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFilterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.rvActivity = null;
    target.emptyLayout = null;

  }
}
