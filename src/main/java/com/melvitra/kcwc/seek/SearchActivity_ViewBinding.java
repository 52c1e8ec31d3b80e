/*
 * Connects SearchActivity's annotated fields to views under a root view and sends clicks on the
 * back and clear-text buttons to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners, and calling it a second time throws.
 */
package com.melvitra.kcwc.seek;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backView;

  private View clearTextView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The single-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong type, and the quoted
    // description appears in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, so a quick
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    // The clear button has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_clear_text, "method 'onViewClicked'");
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Setting target to null makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.back = null;
    target.rvCommon = null;

    // Removing the listeners stops these views from keeping references to the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
  }
}
