/*
 * Binds the child views of SRComprehensivevTopicItemView and its corner-radius dimension from the
 * inflated layout, and unbind clears the view fields again. No click bindings are made here, so
 * unbind has no listeners to detach and leaves img_radius as it is.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class SRComprehensivevTopicItemView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws.
   */
  private SRComprehensivevTopicItemView target;

  @UiThread
  public SRComprehensivevTopicItemView_ViewBinding(SRComprehensivevTopicItemView target) {
    this(target, target);
  }

  @UiThread
  public SRComprehensivevTopicItemView_ViewBinding(SRComprehensivevTopicItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvThread = Utils.findRequiredViewAsType(source, R.id.tv_thread, "field 'tvThread'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // This constructor runs inside ButterKnife.bind, so the value is set before init reads it for
    // setRadius.
    target.img_radius = res.getDimensionPixelSize(R.dimen.dp1);
  }

  @Override
  @CallSuper
  public void unbind() {
    SRComprehensivevTopicItemView target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.divider = null;
    target.tvThread = null;
    target.tvFollow = null;
  }
}
