/*
 * Binds RoadBookSearchActivity's views from a source view into its fields and routes clicks on
 * back and btn_clear_text to the activity's onViewClicked. unbind reverses this by nulling the
 * fields and removing both listeners. The clickable views are kept as fields so that unbind can
 * reach them.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.LoadView;

public class RoadBookSearchActivity_ViewBinding implements Unbinder {
  private RoadBookSearchActivity target;

  private View viewBack;

  private View viewClearText;

  @UiThread
  public RoadBookSearchActivity_ViewBinding(RoadBookSearchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadBookSearchActivity_ViewBinding(final RoadBookSearchActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw IllegalStateException when an id is missing from the source,
    // and the message names the field.
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_text, "method 'onViewClicked'");
    viewClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadBookSearchActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.layoutContent = null;
    target.etSearch = null;
    target.back = null;
    target.rvCommon = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClearText.setOnClickListener(null);
    viewClearText = null;
  }
}
