/*
 * Binds the annotated fields of PostMiddleCommonSharedLinkView: three child views found by id and
 * two colors resolved from resources. unbind clears the view fields and drops the target; the
 * color ints are left unchanged.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PostMiddleCommonSharedLinkView_ViewBinding implements Unbinder {
  private PostMiddleCommonSharedLinkView target;

  @UiThread
  public PostMiddleCommonSharedLinkView_ViewBinding(PostMiddleCommonSharedLinkView target) {
    // The view serves as its own search root.
    this(target, target);
  }

  @UiThread
  public PostMiddleCommonSharedLinkView_ViewBinding(PostMiddleCommonSharedLinkView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view cannot be cast to the requested
    // type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);


    Context context = source.getContext();
    target.c_white = ContextCompat.getColor(context, R.color.white);
    target.c_grey = ContextCompat.getColor(context, R.color.btn_bg23);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMiddleCommonSharedLinkView target = this.target;
    // Target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
