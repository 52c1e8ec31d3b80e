/*
 * Generated ButterKnife binder for SRMasterSayItemView. Its constructor finds the nine annotated
 * child views under the source view and stores them in the target's fields, then resolves two
 * colours and one pixel size from resources. unbind reverses the view assignments, and only once.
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

public class SRMasterSayItemView_ViewBinding implements Unbinder {
  private SRMasterSayItemView target;

  @UiThread
  public SRMasterSayItemView_ViewBinding(SRMasterSayItemView target) {
    // The single-argument form searches the target view itself for its children.
    this(target, target);
  }

  @UiThread
  public SRMasterSayItemView_ViewBinding(SRMasterSayItemView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws during
    // construction, and the message names the field.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.labelRecommend = Utils.findRequiredViewAsType(source, R.id.label_recommend, "field 'labelRecommend'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.labelUseful = Utils.findRequiredViewAsType(source, R.id.label_useful, "field 'labelUseful'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Colours are read through ContextCompat using the source view's context, so they resolve
    // against that context's resources.
    target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
    target.c_date = ContextCompat.getColor(context, R.color.text_color17);
    target.img_radius = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  @CallSuper
  public void unbind() {
    SRMasterSayItemView target = this.target;
    // Calling unbind twice throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; c_highLight, c_date and img_radius keep their values.
    target.ivPic = null;
    target.labelRecommend = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvReadCount = null;
    target.tvCommentCount = null;
    target.tvPraiseCount = null;
    target.divider = null;
    target.labelUseful = null;
  }
}
