/*
 * Fills the activity row's view fields by id and resolves its highlight color from resources.
 * unbind later clears the view fields, and a binding can be released only once.
 */
package com.melvitra.kcwc.posting.insertlink.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class InsertLinkActivityItemView_ViewBinding implements Unbinder {
  private InsertLinkActivityItemView target;

  @UiThread
  public InsertLinkActivityItemView_ViewBinding(InsertLinkActivityItemView target) {
    // Searches for the ids inside the target itself.
    this(target, target);
  }

  @UiThread
  public InsertLinkActivityItemView_ViewBinding(InsertLinkActivityItemView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class. The quoted field name goes into that message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExhibition = Utils.findRequiredViewAsType(source, R.id.tv_exhibition, "field 'tvExhibition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);

    // Resolved once, against the source's context. Because it is an int, unbind leaves it as it
    // is.
    target.highlightColor = ContextCompat.getColor(source.getContext(), R.color.bg_10);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsertLinkActivityItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvExhibition = null;
    target.tvDate = null;
  }
}
