/*
 * Connects CarSeriesPicViewerActivity's view fields to the views found under a root view. It also
 * sends taps on the avatar, the brief area and the back button to the activity's onViewClicked.
 * The constructor does all lookups and listener setup in one pass. unbind reverses this by
 * clearing the fields and removing the listeners, and it may run only once.
 */
package com.melvitra.kcwc.cardiscovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class CarSeriesPicViewerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CarSeriesPicViewerActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivAvatarView;

  private View layoutBriefView;

  private View btnBackView;

  @UiThread
  public CarSeriesPicViewerActivity_ViewBinding(CarSeriesPicViewerActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSeriesPicViewerActivity_ViewBinding(final CarSeriesPicViewerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with the quoted field name if the id is missing or the view has
    // another type.
    target.phtonbigPageVp = Utils.findRequiredViewAsType(source, R.id.phtonbig_page_vp, "field 'phtonbigPageVp'", ViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The avatar is both a field and a click target, so it is found once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    ivAvatarView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", SimpleDraweeView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_brief, "field 'layoutBrief' and method 'onViewClicked'");
    target.layoutBrief = Utils.castView(view, R.id.layout_brief, "field 'layoutBrief'", RelativeLayout.class);
    layoutBriefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutEvent = Utils.findRequiredViewAsType(source, R.id.layout_event, "field 'layoutEvent'", RelativeLayout.class);
    target.layoutStoreCarUser = Utils.findRequiredViewAsType(source, R.id.layout_store_car_user, "field 'layoutStoreCarUser'", RelativeLayout.class);
    // The back button gets only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSeriesPicViewerActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phtonbigPageVp = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.ivCover = null;
    target.ivVip = null;
    target.tvBrief = null;
    target.tvAddress = null;
    target.tvName = null;
    target.layoutBrief = null;
    target.layoutEvent = null;
    target.layoutStoreCarUser = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target after unbind.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    layoutBriefView.setOnClickListener(null);
    layoutBriefView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
