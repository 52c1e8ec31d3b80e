/*
 * Fills UserDynamicItem's six annotated view fields by id from source, casting each one to its
 * field type, and clears them in unbind. No click listeners are set here; the item assigns its own
 * in bindDynamic. UserDynamicItem.init reaches this class through ButterKnife.bind(this), so
 * target and source are the same view. unbind may run only once.
 */
package com.melvitra.kcwc.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.itemview.PostRootView;

public class UserDynamicItem_ViewBinding implements Unbinder {
  private UserDynamicItem target;

  @UiThread
  public UserDynamicItem_ViewBinding(UserDynamicItem target) {
    this(target, target);
  }

  @UiThread
  public UserDynamicItem_ViewBinding(UserDynamicItem target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException naming the field, so the
    // layout and these fields must change together.
    target.mLayoutDynamic = Utils.findRequiredViewAsType(source, R.id.homecom_dynamic, "field 'mLayoutDynamic'", PostRootView.class);
    target.mShareNumTv = Utils.findRequiredViewAsType(source, R.id.homecom_shareNumTv, "field 'mShareNumTv'", TextView.class);
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.homecom_liketv, "field 'mLikeTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.homecom_commentv, "field 'mCommentTv'", TextView.class);
    target.mVisibleTv = Utils.findRequiredViewAsType(source, R.id.homecom_visibleTv, "field 'mVisibleTv'", TextView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.stick_ll, "field 'mTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDynamicItem target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutDynamic = null;
    target.mShareNumTv = null;
    target.mLikeTv = null;
    target.mCommentTv = null;
    target.mVisibleTv = null;
    target.mTop = null;
  }
}
