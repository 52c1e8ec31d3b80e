/*
 * Wires RoadbookChoujiangActivity's Butter Knife fields and click handlers. The constructor looks
 * up six views by id in the given root, assigns them to the activity and routes clicks on the join
 * and cancel views to jionOnclick and cancelOnclick. unbind undoes this and can run only once.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class RoadbookChoujiangActivity_ViewBinding implements Unbinder {
  private RoadbookChoujiangActivity target;

  /**
   * The join and cancel views are kept here so that unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View joinView;

  private View cancelView;

  @UiThread
  public RoadbookChoujiangActivity_ViewBinding(RoadbookChoujiangActivity target) {
    // With no root given, the window's decor view is searched, so every bound id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadbookChoujiangActivity_ViewBinding(final RoadbookChoujiangActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.mLotteryTitle = Utils.findRequiredViewAsType(source, R.id.lottery_title, "field 'mLotteryTitle'", TextView.class);
    target.mLotteryPrice = Utils.findRequiredViewAsType(source, R.id.lottery_price, "field 'mLotteryPrice'", TextView.class);
    target.mLotterySalerNums = Utils.findRequiredViewAsType(source, R.id.lottery_saler_nums, "field 'mLotterySalerNums'", TextView.class);
    target.mLotteryUsers = Utils.findRequiredViewAsType(source, R.id.lottery_users, "field 'mLotteryUsers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lottery_joinTV, "field 'mjointv' and method 'jionOnclick'");
    target.mjointv = Utils.castView(view, R.id.lottery_joinTV, "field 'mjointv'", TextView.class);
    joinView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it is re-enabled, so a quick
    // double tap runs jionOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.jionOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_cancelTV, "field 'mcanceltv' and method 'cancelOnclick'");
    target.mcanceltv = Utils.castView(view, R.id.lottery_cancelTV, "field 'mcanceltv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cancelOnclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadbookChoujiangActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLotteryTitle = null;
    target.mLotteryPrice = null;
    target.mLotterySalerNums = null;
    target.mLotteryUsers = null;
    target.mjointv = null;
    target.mcanceltv = null;

    joinView.setOnClickListener(null);
    joinView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
