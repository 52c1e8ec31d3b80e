/*
 * Wires the views of a HomeAdViewItem to its fields and sends clicks on three of them back to it,
 * as ButterKnife binding classes do. The constructor looks up each view by id in source, casts it
 * and stores it on the target. The avatar, nickname and second button also get debounced click
 * listeners, and those three views are kept here so that unbind can detach the listeners. unbind
 * may run only once after construction: it nulls the target's view fields, clears the listeners
 * and throws IllegalStateException if called again.
 */
package com.melvitra.kcwc.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;

public class HomeAdViewItem_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private HomeAdViewItem target;

  /**
   * The avatar, nickname and button views below are held only so that unbind can remove the click
   * listeners it gave them.
   */
  private View avatarView;

  private View nicknameView;

  private View btn2View;

  @UiThread
  public HomeAdViewItem_ViewBinding(HomeAdViewItem target) {
    // Uses the target itself as the view to search, for when the item's own layout holds every id.
    this(target, target);
  }

  @UiThread
  public HomeAdViewItem_ViewBinding(final HomeAdViewItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from source or the view has the wrong type, so a layout change fails at bind time and not
    // later as a null field.
    target.adCloseLl = Utils.findRequiredViewAsType(source, R.id.adclose_ll, "field 'adCloseLl'", RelativeLayout.class);
    View view;
    // The avatar is looked up once and serves both the field and the click handler, which is why
    // the lookup and the cast are split into findRequiredView and castView.
    view = Utils.findRequiredView(source, R.id.homeevent_avatarIv, "field 'homeeventAvatarIv' and method 'onViewClicked'");
    target.homeeventAvatarIv = Utils.castView(view, R.id.homeevent_avatarIv, "field 'homeeventAvatarIv'", AvatarBadgeView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Passes the clicked view on, so the single onViewClicked(View) method serves both the
        // avatar and the nickname.
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeevent_nicknameTv, "field 'homeeventNicknameTv' and method 'onViewClicked'");
    target.homeeventNicknameTv = Utils.castView(view, R.id.homeevent_nicknameTv, "field 'homeeventNicknameTv'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.homeeventTimeTv = Utils.findRequiredViewAsType(source, R.id.homeevent_timeTv, "field 'homeeventTimeTv'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.homeeventCoverIv = Utils.findRequiredViewAsType(source, R.id.homeevent_coverIv, "field 'homeeventCoverIv'", SimpleDraweeView.class);
    target.homeeventTitletv = Utils.findRequiredViewAsType(source, R.id.homeevent_titletv, "field 'homeeventTitletv'", TextView.class);
    target.subtitletv = Utils.findRequiredViewAsType(source, R.id.homeevent_subtitletv, "field 'subtitletv'", TextView.class);
    target.layoutOrgContent = Utils.findRequiredViewAsType(source, R.id.layout_org_content, "field 'layoutOrgContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.homeevent_btn2, "field 'homeeventBtn2' and method 'onViewClicked'");
    target.homeeventBtn2 = Utils.castView(view, R.id.homeevent_btn2, "field 'homeeventBtn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Unlike the other two listeners, this one calls the onViewClicked overload that takes no
        // argument.
        target.onViewClicked();
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdViewItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adCloseLl = null;
    target.homeeventAvatarIv = null;
    target.homeeventNicknameTv = null;
    target.homeeventTimeTv = null;
    target.layoutTop = null;
    target.homeeventCoverIv = null;
    target.homeeventTitletv = null;
    target.subtitletv = null;
    target.layoutOrgContent = null;
    target.homeeventBtn2 = null;
    target.tvDesc = null;

    // Clearing the listeners drops the anonymous classes' references to the target, and the saved
    // views are then released.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
