/*
 * Binds a car discovery fragment's views and click handlers from the inflated layout, then
 * releases them on unbind. The constructor looks up each required view by id, stores it on the
 * target's fields and keeps the six clickable views in this object's own fields. Each of those
 * views gets a debouncing listener that forwards to one of the target's handler methods. unbind
 * must run at most once, after the constructor; it clears the target's fields and detaches every
 * listener.
 */
package com.melvitra.kcwc.cardiscovery.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AutoHeightByWidthRelativeLayout;
import com.melvitra.kcwc.view.swipecard.SwipeFlingAdapterView;

public class BaseCarDiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private BaseCarDiscoveryFragment target;

  /**
   * The six View fields below hold only the clickable views, so unbind can remove their listeners
   * after the target's fields are cleared.
   */
  private View refreshView;

  private View undoView;

  private View dislikeView;

  private View likeView;

  private View favouriteView;

  private View filtrateView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type. The quoted
   * description names the field or method in that error.
   */
  @UiThread
  public BaseCarDiscoveryFragment_ViewBinding(final BaseCarDiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", SwipeFlingAdapterView.class);
    target.noDataImg = Utils.findRequiredViewAsType(source, R.id.noDataImg, "field 'noDataImg'", ImageView.class);
    target.avatarSdv = Utils.findRequiredViewAsType(source, R.id.avatarSdv, "field 'avatarSdv'", SimpleDraweeView.class);
    target.rotateIv = Utils.findRequiredViewAsType(source, R.id.rotateIv, "field 'rotateIv'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AutoHeightByWidthRelativeLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.resetTv = Utils.findRequiredViewAsType(source, R.id.resetTv, "field 'resetTv'", TextView.class);
    // The refresh view fills a field and also has a click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.refreshTv, "field 'refreshTv' and method '_onFreshClick'");
    target.refreshTv = Utils.castView(view, R.id.refreshTv, "field 'refreshTv'", TextView.class);
    refreshView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so _onFreshClick
    // runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target._onFreshClick();
      }
    });
    target.layoutOthers = Utils.findRequiredViewAsType(source, R.id.layout_others, "field 'layoutOthers'", LinearLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    // filtrate_car and filtrate are bound as plain views with no listener; the filter click comes
    // from the separate filtrate_click view.
    target.shaixuanIcon = Utils.findRequiredView(source, R.id.filtrate_car, "field 'shaixuanIcon'");
    target.filtrate = Utils.findRequiredView(source, R.id.filtrate, "field 'filtrate'");
    // The undo, dislike, like, favourite and filter views get only click handlers, with no field
    // on the target.
    view = Utils.findRequiredView(source, R.id.btn_undo_card, "method '_onUndoClick'");
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target._onUndoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dislike, "method '_onDislikeClick'");
    dislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target._onDislikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_button, "method '_onLikeClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target._onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.favourite, "method '_onFavouriteClick'");
    favouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target._onFavouriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrate_click, "method '_onFiltrateCarClick'");
    filtrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target._onFiltrateCarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCarDiscoveryFragment target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first, so that even if a later step throws, a repeat call still reports the bindings
    // as cleared.
    this.target = null;

    target.frame = null;
    target.noDataImg = null;
    target.avatarSdv = null;
    target.rotateIv = null;
    target.loading = null;
    target.emptyTv = null;
    target.resetTv = null;
    target.refreshTv = null;
    target.layoutOthers = null;
    target.emptyRl = null;
    target.shaixuanIcon = null;
    target.filtrate = null;

    // Setting each listener to null drops the anonymous listener's reference to the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    dislikeView.setOnClickListener(null);
    dislikeView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    favouriteView.setOnClickListener(null);
    favouriteView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
  }
}
