/*
 * Connects a RecommendLabelItemView to its title and clear views and resolves the grey text colour
 * from resources. The constructor fills the target's fields from the source view, taking the
 * colour through ContextCompat with the source's context. unbind later nulls the two view fields
 * and the stored target.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class RecommendLabelItemView_ViewBinding implements Unbinder {
  private RecommendLabelItemView target;

  @UiThread
  public RecommendLabelItemView_ViewBinding(RecommendLabelItemView target) {
    this(target, target);
  }

  @UiThread
  public RecommendLabelItemView_ViewBinding(RecommendLabelItemView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clearTv'", TextView.class);
    Context context = source.getContext();
    // The colour stays in c_text after unbind, since an int field cannot be set to null.
    target.c_text = ContextCompat.getColor(context, R.color.voucher_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendLabelItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.clearTv = null;
  }
}
