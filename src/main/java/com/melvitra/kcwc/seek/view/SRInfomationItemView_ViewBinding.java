/*
 * Generated ButterKnife binder for SRInfomationItemView. Its constructor finds each annotated
 * child view under the source view and copies the bg_10 colour and the dp4 pixel size into the
 * target's fields; unbind clears the view fields again.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class SRInfomationItemView_ViewBinding implements Unbinder {
  private SRInfomationItemView target;

  @UiThread
  public SRInfomationItemView_ViewBinding(SRInfomationItemView target) {
    // With one argument, the target view itself is the root searched for its children.
    this(target, target);
  }

  @UiThread
  public SRInfomationItemView_ViewBinding(SRInfomationItemView target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // and the fields must stay in step.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvExhibition = Utils.findRequiredViewAsType(source, R.id.tv_exhibition, "field 'tvExhibition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
    target.img_radius = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  @CallSuper
  public void unbind() {
    SRInfomationItemView target = this.target;
    // A second unbind fails here. The colour and radius ints keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.divider = null;
    target.tvExhibition = null;
    target.tvDate = null;
  }
}
