/*
 * Connects SelectMonthLotteryDialogFragment to its layout. The constructor looks up the required
 * list view and routes a debounced back-button click to onViewClicked. unbind clears the list
 * field and the click listener, and can run only once per binding.
 */
package com.melvitra.kcwc.friend.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SelectMonthLotteryDialogFragment_ViewBinding implements Unbinder {
  private SelectMonthLotteryDialogFragment target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view2131303048;

  @UiThread
  public SelectMonthLotteryDialogFragment_ViewBinding(final SelectMonthLotteryDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no list view of that type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onViewClicked'");
    view2131303048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectMonthLotteryDialogFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    view2131303048.setOnClickListener(null);
    view2131303048 = null;

  }
}
