/*
 * Binds the views of PublishRoadBookTwoActivity's layout to the activity's fields with
 * ButterKnife, and routes clicks on the close and save buttons to onCloseClicked and
 * onSaveClicked. The two-argument constructor looks up each view by id under a source view. unbind
 * reverses that work and may run only once per binding. Between construction and unbind, the
 * activity's view fields stay non-null.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.MapContainer;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.MyListView;

public class PublishRoadBookTwoActivity_ViewBinding implements Unbinder {
  private PublishRoadBookTwoActivity target;

  /**
   * Held apart from target.closeIb so that unbind can still remove the click listener after the
   * activity's field is nulled.
   */
  private View closeIbView;

  private View saveBtnView;

  @UiThread
  public PublishRoadBookTwoActivity_ViewBinding(PublishRoadBookTwoActivity target) {
    // Binds against the window's decor view, so the activity must already have its content view
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRoadBookTwoActivity_ViewBinding(final PublishRoadBookTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists, so a layout missing closeIb fails at
    // bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.closeIb, "field 'closeIb' and method 'onCloseClicked'");
    target.closeIb = Utils.castView(view, R.id.closeIb, "field 'closeIb'", ImageButton.class);
    closeIbView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    target.allRl = Utils.findRequiredViewAsType(source, R.id.all_rl, "field 'allRl'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.routePlanNumCtv = Utils.findRequiredViewAsType(source, R.id.route_plan_num_ctv, "field 'routePlanNumCtv'", CustomTextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", MyListView.class);
    target.needAttentionEt = Utils.findRequiredViewAsType(source, R.id.need_attention_et, "field 'needAttentionEt'", EditText.class);
    target.needAttentionTv = Utils.findRequiredViewAsType(source, R.id.need_attention_tv, "field 'needAttentionTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    // The save button is looked up under R.id.title_bar_save, not an id named after the field, so
    // this binding depends on that title-bar id being present in the layout.
    view = Utils.findRequiredView(source, R.id.title_bar_save, "field 'saveBtn' and method 'onSaveClicked'");
    target.saveBtn = Utils.castView(view, R.id.title_bar_save, "field 'saveBtn'", ImageButton.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRoadBookTwoActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIb = null;
    target.allRl = null;
    target.mapView = null;
    target.routePlanNumCtv = null;
    target.myListView = null;
    target.needAttentionEt = null;
    target.needAttentionTv = null;
    target.scrollView = null;
    target.mapContainer = null;
    target.saveBtn = null;

    // Listeners are removed after the fields are cleared; the views are reached through the saved
    // references, not through the activity.
    closeIbView.setOnClickListener(null);
    closeIbView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
