/*
 * Connects EventMessageItem's six annotated view fields to children of a source view, and releases
 * them again. The constructor looks up each id with findRequiredViewAsType, which throws when a
 * view is missing or of another type and names the field in the message. unbind reverses this
 * once.
 */
package com.melvitra.kcwc.me.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class EventMessageItem_ViewBinding implements Unbinder {
    private EventMessageItem target;

    @UiThread
    public EventMessageItem_ViewBinding(EventMessageItem target) {
        // The item inflates its layout into itself, so it serves as both the target and the view
        // tree searched.
        this(target, target);
    }

    @UiThread
    public EventMessageItem_ViewBinding(EventMessageItem target, View source) {
        this.target = target;


        target.mExternaltime = Utils.findRequiredViewAsType(source, R.id.externaltime, "field 'mExternaltime'", TextView.class);
        target.mMsgstoreAvatarIv = Utils.findRequiredViewAsType(source, R.id.msgstore_avatarIv, "field 'mMsgstoreAvatarIv'", SimpleDraweeView.class);
        target.mMsgstoreTitleTv = Utils.findRequiredViewAsType(source, R.id.msgstore_titleTv, "field 'mMsgstoreTitleTv'", TextView.class);
        target.mMsgstoreDescTv = Utils.findRequiredViewAsType(source, R.id.msgstore_descTv, "field 'mMsgstoreDescTv'", TextView.class);
        target.mMsgstoreCoverIv = Utils.findRequiredViewAsType(source, R.id.msgstore_coverIv, "field 'mMsgstoreCoverIv'", SimpleDraweeView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EventMessageItem target = this.target;
        // target is cleared before the fields are nulled, so a second unbind fails with
        // IllegalStateException instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the item's references to its child views.
        target.mExternaltime = null;
        target.mMsgstoreAvatarIv = null;
        target.mMsgstoreTitleTv = null;
        target.mMsgstoreDescTv = null;
        target.mMsgstoreCoverIv = null;
        target.mLayout = null;
    }
}
