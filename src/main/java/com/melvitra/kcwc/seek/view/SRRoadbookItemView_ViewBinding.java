/*
 * Fills SRRoadbookItemView's view, color and dimension fields. The constructor finds eight child
 * views by id, casting seven to their field types, and reads two colors and a pixel size through
 * the source's context. unbind nulls the view fields and the stored target, so it works once and
 * throws when called again.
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

public class SRRoadbookItemView_ViewBinding implements Unbinder {
  private SRRoadbookItemView target;

  @UiThread
  public SRRoadbookItemView_ViewBinding(SRRoadbookItemView target) {
    // The item view passes itself, so lookups search its own inflated layout.
    this(target, target);
  }

  @UiThread
  public SRRoadbookItemView_ViewBinding(SRRoadbookItemView target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description when the id is absent or the
    // view has another class, so any layout change must keep these ids and types.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.labelRecommend = Utils.findRequiredViewAsType(source, R.id.label_recommend, "field 'labelRecommend'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    // Fetched without a type cast, as the divider field is a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color the same way on old and new API levels.
    target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
    target.c_date = ContextCompat.getColor(context, R.color.text_color17);
    // dp4 becomes a whole number of pixels for the cover's corner radius.
    target.img_radius = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  @CallSuper
  public void unbind() {
    SRRoadbookItemView target = this.target;
    // Nulling target just below makes this check reject any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.labelRecommend = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvReadCount = null;
    target.tvCommentCount = null;
    target.tvPraiseCount = null;
    // The int color and radius fields are left as they are.
    target.divider = null;
  }
}
