/*
 * Fills MyEssayItemView's annotated fields. Each view is looked up by id in source and cast to its
 * field type, and img_radius is read as a pixel size from the dp4 dimension in source's resources.
 * MyEssayItemView.init reaches this class through ButterKnife.bind(this), so target and source are
 * the same view. unbind nulls the view fields and may run only once; it leaves img_radius
 * unchanged.
 */
package com.melvitra.kcwc.me.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class MyEssayItemView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private MyEssayItemView target;

  @UiThread
  public MyEssayItemView_ViewBinding(MyEssayItemView target) {
    this(target, target);
  }

  @UiThread
  public MyEssayItemView_ViewBinding(MyEssayItemView target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.labelRecommend = Utils.findRequiredViewAsType(source, R.id.label_recommend, "field 'labelRecommend'", TextView.class);
    // divider only has its visibility changed, so it stays a plain View with no cast.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.labelUseful = Utils.findRequiredViewAsType(source, R.id.label_useful, "field 'labelUseful'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.labelDraft = Utils.findRequiredViewAsType(source, R.id.label_draft, "field 'labelDraft'", TextView.class);

    Context context = source.getContext();
    // getDimensionPixelSize rounds the dimension to whole pixels, and any non-zero size gives at
    // least one pixel. init then passes this value to ivPic.setRadius.
    target.img_radius = context.getResources().getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEssayItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.labelRecommend = null;
    target.divider = null;
    target.labelUseful = null;
    target.tvDate = null;
    target.tvReadCount = null;
    target.tvCommentCount = null;
    target.tvPraiseCount = null;
    target.labelDraft = null;
  }
}
