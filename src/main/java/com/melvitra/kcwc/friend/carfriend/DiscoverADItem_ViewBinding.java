/*
 * A ButterKnife binding class. Its constructor looks up the four annotated views by id under the
 * source view and assigns them to the item's fields. unbind nulls those fields and forgets the
 * target.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class DiscoverADItem_ViewBinding implements Unbinder {
  private DiscoverADItem target;

  @UiThread
  public DiscoverADItem_ViewBinding(DiscoverADItem target) {
    // With a single argument, the target view is also the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public DiscoverADItem_ViewBinding(DiscoverADItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field text is used in that error message.
    target.mAvatarSdvOval = Utils.findRequiredViewAsType(source, R.id.avatarSdv_oval, "field 'mAvatarSdvOval'", OvalImageView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'mHeadLayout'", RelativeLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverADItem target = this.target;
    // A second unbind call throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarSdvOval = null;
    target.mHeadLayout = null;
    target.mNameTv = null;
    target.mDateTv = null;
  }
}
