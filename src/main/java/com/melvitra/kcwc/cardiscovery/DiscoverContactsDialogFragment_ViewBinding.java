/*
 * Connects DiscoverContactsDialogFragment's views to its fields and routes clicks on the
 * background, contact button and close button to onViewClicked. The constructor fails through
 * Utils if a required view is absent or has the wrong type. unbind undoes the work exactly once:
 * it clears the fields, detaches the three listeners, and throws IllegalStateException if called
 * again.
 */
package com.melvitra.kcwc.cardiscovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class DiscoverContactsDialogFragment_ViewBinding implements Unbinder {
  private DiscoverContactsDialogFragment target;

  /**
   * Each of these view fields holds one click target so unbind can detach its listener later.
   */
  private View view2131297003;

  private View view2131296997;

  private View view2131299791;

  @UiThread
  public DiscoverContactsDialogFragment_ViewBinding(final DiscoverContactsDialogFragment target,
      View source) {
    this.target = target;

    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // iv_bg is both a bound field and a click target, so a single lookup feeds the cast into ivBg
    // and the listener.
    View view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view2131299791 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run
    // onViewClicked twice, for example starting the saler activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param0) {
        target.onViewClicked(param0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onViewClicked'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param0) {
        target.onViewClicked(param0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param0) {
        target.onViewClicked(param0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverContactsDialogFragment target = this.target;
    // Because target is nulled right after this check, a second unbind hits the check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.tvDesc = null;
    target.ivBg = null;

    // Removing the listeners drops their references to the fragment, because each anonymous
    // listener captured target.
    view2131299791.setOnClickListener(null);
    view2131299791 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
  }
}
