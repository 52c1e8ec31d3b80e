/*
 * Finds CircleSearchActivity's views by id and sends clicks on the clear and back views to the
 * activity's onClick. It keeps the target and both clickable views so unbind can null the target's
 * bound fields and remove the click listeners.
 */
package com.melvitra.kcwc.play.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

 public class CircleSearchActivity_ViewBinding implements Unbinder {
  private CircleSearchActivity target;

  private View clearTextView;

  private View backView;

  @UiThread
  public CircleSearchActivity_ViewBinding(CircleSearchActivity target) {
    // Searches for every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSearchActivity_ViewBinding(final CircleSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each view is required; the text names the field in the exception thrown when the id is
    // missing.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_text, "field 'mBtnClearText' and method 'onClick'");
    target.mBtnClearText = Utils.castView(view, R.id.btn_clear_text, "field 'mBtnClearText'", ImageView.class);
    clearTextView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so quick taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'mRvCommon'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.circle_emptyTv, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSearchActivity target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mBtnClearText = null;
    target.mBack = null;
    target.mRvCommon = null;
    target.empty = null;

    // The listeners are removed so the views no longer hold a reference to the activity.
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
