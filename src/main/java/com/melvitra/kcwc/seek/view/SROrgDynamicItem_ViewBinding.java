/*
 * Connects an SROrgDynamicItem to its child views. The constructor finds three views by id inside
 * the source view, stores them in the target's fields and sends clicks on the button view to the
 * target's onViewClicked. unbind undoes this once, clearing the fields and the button's listener.
 */
package com.melvitra.kcwc.seek.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.itemview.PostEventRootView;

public class SROrgDynamicItem_ViewBinding implements Unbinder {
  private SROrgDynamicItem target;

  /**
   * Held here as well as in the target, so unbind can still remove the click listener after the
   * target's fields are cleared.
   */
  private View homeeventBtnView;

  @UiThread
  public SROrgDynamicItem_ViewBinding(SROrgDynamicItem target) {
    this(target, target);
  }

  @UiThread
  public SROrgDynamicItem_ViewBinding(final SROrgDynamicItem target, View source) {
    this.target = target;

    View view;
    target.homeeventDynamic = Utils.findRequiredViewAsType(source, R.id.homeevent_dynamic, "field 'homeeventDynamic'", PostEventRootView.class);
    // The view is fetched as a plain View first because it both fills homeeventBtn and carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.homeevent_btn, "field 'homeeventBtn' and method 'onViewClicked'");
    target.homeeventBtn = Utils.castView(view, R.id.homeevent_btn, "field 'homeeventBtn'", TextView.class);
    homeeventBtnView = view;
    // ButterKnife's debouncing listener drops a click that lands right after another, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTop = Utils.findRequiredViewAsType(source, R.id.stick_ll, "field 'mTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SROrgDynamicItem target = this.target;
    // target is nulled just below, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeeventDynamic = null;
    target.homeeventBtn = null;
    target.mTop = null;

    homeeventBtnView.setOnClickListener(null);
    homeeventBtnView = null;
  }
}
