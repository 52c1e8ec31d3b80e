/*
 * Finds the thumbnail and the label of a PostMiddlePortraitPicView by id and assigns them to its
 * fields. unbind nulls both fields and drops the target; it works once, and a repeat call throws
 * IllegalStateException.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class PostMiddlePortraitPicView_ViewBinding implements Unbinder {
  private PostMiddlePortraitPicView target;

  @UiThread
  public PostMiddlePortraitPicView_ViewBinding(PostMiddlePortraitPicView target) {
    this(target, target);
  }

  @UiThread
  public PostMiddlePortraitPicView_ViewBinding(PostMiddlePortraitPicView target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type, naming the field in the message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.labelPic = Utils.findRequiredViewAsType(source, R.id.label_pic, "field 'labelPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMiddlePortraitPicView target = this.target;
    // Makes a second unbind fail, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.labelPic = null;
  }
}
