/*
 * Links the three @BindView fields of BaseThreeMessageItem to views found by id in the item's own
 * view tree, failing at construction with the field's name if an id is missing or has the wrong
 * type, and nulls the fields on unbind.
 */
package com.melvitra.kcwc.me.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class BaseThreeMessageItem_ViewBinding implements Unbinder {
  private BaseThreeMessageItem target;

  @UiThread
  public BaseThreeMessageItem_ViewBinding(BaseThreeMessageItem target) {
    this(target, target);
  }

  @UiThread
  public BaseThreeMessageItem_ViewBinding(BaseThreeMessageItem target, View source) {
    this.target = target;

    target.mMsglovecarPicCoverIv = Utils.findRequiredViewAsType(source, R.id.msglovecar_pic_coverIv, "field 'mMsglovecarPicCoverIv'", SimpleDraweeView.class);
    target.mMsglovecarPicTitleTv = Utils.findRequiredViewAsType(source, R.id.msglovecar_pic_titleTv, "field 'mMsglovecarPicTitleTv'", TextView.class);
    target.mMsglovecarPicIntroTv = Utils.findRequiredViewAsType(source, R.id.msglovecar_pic_introTv, "field 'mMsglovecarPicIntroTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseThreeMessageItem target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsglovecarPicCoverIv = null;
    target.mMsglovecarPicTitleTv = null;
    target.mMsglovecarPicIntroTv = null;
  }
}
