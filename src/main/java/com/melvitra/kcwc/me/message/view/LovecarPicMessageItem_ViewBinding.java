/*
 * Binds the three annotated views of a LovecarPicMessageItem by id inside a source view and
 * assigns them to its fields, then nulls them again on unbind. The one-argument constructor uses
 * the item itself as the source view.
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

public class LovecarPicMessageItem_ViewBinding implements Unbinder {
    private LovecarPicMessageItem target;

    @UiThread
    public LovecarPicMessageItem_ViewBinding(LovecarPicMessageItem target) {
        this(target, target);
    }

    @UiThread
    public LovecarPicMessageItem_ViewBinding(LovecarPicMessageItem target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the inflated layout or the view
        // has another type, so binding must follow inflation.
        target.mMsglovecarPicCoverIv = Utils.findRequiredViewAsType(source, R.id.msglovecar_pic_coverIv, "field 'mMsglovecarPicCoverIv'", SimpleDraweeView.class);
        target.mMsglovecarPicTitleTv = Utils.findRequiredViewAsType(source, R.id.msglovecar_pic_titleTv, "field 'mMsglovecarPicTitleTv'", TextView.class);
        target.mMsglovecarPicIntroTv = Utils.findRequiredViewAsType(source, R.id.msglovecar_pic_introTv, "field 'mMsglovecarPicIntroTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LovecarPicMessageItem target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsglovecarPicCoverIv = null;
        target.mMsglovecarPicTitleTv = null;
        target.mMsglovecarPicIntroTv = null;
    }
}
