/*
 * Connects each @BindView field of BaseSixMessageItem to the view with the matching id, and clears
 * those fields again on unbind. The constructor that takes only the item uses the item itself as
 * the view tree to search, which is the form ButterKnife.bind(this) in the item leads to. Each
 * lookup fails at once, with a message naming the field, when the id is absent or the view has
 * another type, so a layout change shows up on construction rather than as a later null field.
 */
package com.melvitra.kcwc.me.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;

public class BaseSixMessageItem_ViewBinding implements Unbinder {
  private BaseSixMessageItem target;

  @UiThread
  public BaseSixMessageItem_ViewBinding(BaseSixMessageItem target) {
    this(target, target);
  }

  @UiThread
  public BaseSixMessageItem_ViewBinding(BaseSixMessageItem target, View source) {
    // The target is kept so that unbind can reach the same instance later.
    this.target = target;

    target.mDianzanAvatarIv = Utils.findRequiredViewAsType(source, R.id.dianzan_avatarIv, "field 'mDianzanAvatarIv'", AvatarBadgeView.class);
    target.mDianzanNickNameTV = Utils.findRequiredViewAsType(source, R.id.dianzan_nickNameTV, "field 'mDianzanNickNameTV'", TextView.class);
    target.mComSexIv = Utils.findRequiredViewAsType(source, R.id.com_sexIv, "field 'mComSexIv'", ImageView.class);
    target.mComAgeTv = Utils.findRequiredViewAsType(source, R.id.com_ageTv, "field 'mComAgeTv'", TextView.class);
    target.mComSexLayout = Utils.findRequiredViewAsType(source, R.id.com_sexLayout, "field 'mComSexLayout'", LinearLayout.class);
    target.mDianzanModelIv = Utils.findRequiredViewAsType(source, R.id.dianzan_modelIv, "field 'mDianzanModelIv'", ImageView.class);
    target.mDianzanMasterIv = Utils.findRequiredViewAsType(source, R.id.dianzan_masterIv, "field 'mDianzanMasterIv'", ImageView.class);
    target.mDianzanBrandlogoIv = Utils.findRequiredViewAsType(source, R.id.dianzan_brandlogoTv, "field 'mDianzanBrandlogoIv'", SimpleDraweeView.class);
    target.mDianzanTimeTv = Utils.findRequiredViewAsType(source, R.id.dianzan_timeTv, "field 'mDianzanTimeTv'", TextView.class);
    target.mDianzanAvatarLayout = Utils.findRequiredViewAsType(source, R.id.dianzan_avatarLayout, "field 'mDianzanAvatarLayout'", LinearLayout.class);
    target.mDianzanMiddleFl = Utils.findRequiredViewAsType(source, R.id.dianzan_middleFl, "field 'mDianzanMiddleFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSixMessageItem target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so a field added to one list must be
    // added to the other.
    target.mDianzanAvatarIv = null;
    target.mDianzanNickNameTV = null;
    target.mComSexIv = null;
    target.mComAgeTv = null;
    target.mComSexLayout = null;
    target.mDianzanModelIv = null;
    target.mDianzanMasterIv = null;
    target.mDianzanBrandlogoIv = null;
    target.mDianzanTimeTv = null;
    target.mDianzanAvatarLayout = null;
    target.mDianzanMiddleFl = null;
  }
}
